/*
 * Shows the signed-in user's profile and lets it be edited in place: a single edit button toggles
 * editMode, which unlocks the fields, avatar, location and birthday pickers and several dialogs.
 * Account data arrives from ProfilePresenter through onUserDetailLoaded and showAccountDetail.
 * Leaving edit mode checks for changes, validates them and sends a UserProfile back through the
 * presenter. countryCode and stateCode carry the chosen location from the picker dialogs into
 * saveProfile. canGoBack mirrors editMode, so back navigation is held while editing. Reloads from
 * onResume and the settings-dismiss event are skipped during editing, so pending edits are not
 * overwritten.
 */
package com.norterio.fantasyspin.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.SignUpActivity;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.BaseFragment;
import com.norterio.fantasyspin.common.FantasyUIEvent;
import com.norterio.fantasyspin.common.NavBarShowType;
import com.norterio.fantasyspin.common.PasswordManager;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.PickerFactory;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.custom.jsons.Countrys;
import com.norterio.fantasyspin.custom.jsons.States;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.ProfileEditTextLayout;
import com.norterio.fantasyspin.custom.views.ProfileTextView;
import com.norterio.fantasyspin.dialog.AvatarChooseDialog;
import com.norterio.fantasyspin.dialog.FavoriteTeamsDialog;
import com.norterio.fantasyspin.dialog.LinkAccountDialog;
import com.norterio.fantasyspin.event.SettingDialogDismissEvent;
import com.norterio.fantasyspin.model.UserProfile;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.norterio.fantasyspin.model.response.UpdateMemberResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.grasea.grandroid.mvp.UsingPresenter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import presenter.ProfilePresenter;
import org.greenrobot.eventbus.Subscribe;

/**
 * A new ProfilePresenter is used for this fragment rather than a shared one, as singleton is
 * false.
 */
@UsingPresenter(singleton = false, value = ProfilePresenter.class)
public class ProfileFragment extends BaseFragment<ProfilePresenter, Object> {

    @BindView(R.id.FSPPusername)
    ProfileEditTextLayout petNickName;

    @BindView(R.id.FSPPemail)
    ProfileEditTextLayout petEmail;

    @BindView(R.id.FSPPlinkaccts)
    ProfileEditTextLayout petLink;

    @BindView(R.id.FSPPpwd)
    ProfileEditTextLayout petPassword;

    @BindView(R.id.FSPPfavrtteam)
    ProfileEditTextLayout petFavoriteTeams;

    @BindView(R.id.pet_gender)
    ProfileEditTextLayout petGender;

    @BindView(R.id.FSPPstatecountry)
    ProfileTextView ptvLocation;

    @BindView(R.id.FSPPdob)
    ProfileTextView petBirthday;

    @BindView(R.id.profile_layout)
    ScrollView profileLayout;

    @BindView(R.id.tv_udi)
    FSTextView tvUdi;

    @BindView(R.id.iv_title)
    ImageView ivTitle;

    @BindView(R.id.FSPPeditbtn)
    TextView btnSave;

    @BindView(R.id.iv_main_avatar)
    ImageView ivMainAvatar;

    @BindView(R.id.iv_edit_avatar)
    ImageView ivEditAvatar;

    @BindView(R.id.btn_edit_layout)
    View btnEditLayout;

    @BindView(R.id.iv_fb_icon)
    ImageView ivFbIcon;

    @BindView(R.id.iv_google_icon)
    ImageView ivGoogleIcon;

    @BindView(R.id.iv_fs_icon)
    ImageView ivFsIcon;

    /**
     * Loaded once per fragment instance; picker indexes are positions in this list.
     */
    final ArrayList<Countrys.Country> countries = Countrys.getCountries();
    /**
     * Codes sent on save. They are first filled from the loaded account, then replaced by picker
     * choices; a country without states sets stateCode to "-".
     */
    String countryCode;
    String stateCode;
    MaterialNumberPicker countryPicker;
    MaterialNumberPicker statePicker;
    AlertDialog locationDialog;

    /**
     * Layouts whose edit icons updateEditMode toggles as a group.
     */
    @BindViews({R.id.FSPPusername, R.id.pet_gender, R.id.FSPPemail, R.id.FSPPlinkaccts, R.id.FSPPfavrtteam, R.id.FSPPpwd})
    List<ProfileEditTextLayout> profileEditTextLayoutList;

    Boolean editMode = false;
    Boolean avatarChanged = false;
    /**
     * Kept as the negation of editMode by the edit button, and returned by onBackPress.
     */
    boolean canGoBack = true;
    /**
     * At most one of the avatar, favorite-team or link dialogs is tracked; each opener dismisses
     * the previous one first.
     */
    BaseDialogFragment currentDialog;
    /**
     * birthdayFormat is the wire format used in UserProfile and account data, while dateFormat is
     * what the birthday field displays; formatBirthday and showAccountDetail convert between them.
     */
    SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateFormat = Utility.PREMIER_DATE_FORMAT;

    /**
     * The country picker spans indexes 0 to countries.size() - 1 and is built only once. The
     * dialog around it is rebuilt on each call. Confirming passes the picked country to
     * selectCountry, which may open a second dialog for states.
     */
    private void createLocationDialog() {
        if (countryPicker == null) {
            countryPicker = PickerFactory.createNumberPicker(getActivity(), 0, countries.size() - 1, 0, new PickerFactory.OnValueChanged() {
                @Override
                public String getValue(int index) {
                    return getCountryName(index);
                }
            });
        }
        AlertDialog.Builder builder = PickerFactory.createAlertDialog(getActivity(), null);
        builder.setView(countryPicker)
                .setPositiveButton(R.string.alert_btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCountryConfirmed(dialog, which);
                    }
                });
        locationDialog = builder.create();
    }


    /**
     * For a country with states, a fresh state picker opens each time; otherwise the location is
     * settled immediately. Either path writes the label with setText, not setDefaultText.
     */
    private void selectCountry(final Countrys.Country country) {
        final ArrayList<States.State> states = country.getStates();
        if (states.size() > 0) {
            statePicker = PickerFactory.createNumberPicker(getActivity(), 0, states.size() > 0 ? states.size() - 1 : 0, 0, new PickerFactory.OnValueChanged() {
                @Override
                public String getValue(int index) {
                    return getStateName(states, index);
                }
            });
            AlertDialog.Builder builder = PickerFactory.createAlertDialog(getActivity(), null);
            builder.setView(statePicker)
                    .setPositiveButton(R.string.alert_btn_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onStateConfirmed(states, country, dialog, which);
                        }
                    });
            builder.create().show();
        } else {
            stateCode = "-";
            countryCode = country.getCode();
            ptvLocation.setText(country.getName());
        }
    }

    /**
     * Returns true only if every check passes; each failure shows one alert and stops. The
     * birthday is parsed before anything else, so an unparsable birthday reports the birthday
     * alert even when the name or email is also wrong.
     */
    private boolean validateProfile() {
        Calendar currentYear = Calendar.getInstance();
        // The cutoff is now minus 13 years. A birthday later than the cutoff means the user is
        // younger than 13. For example, a birthday one month after the cutoff is rejected, and one
        // a day before it passes.
        currentYear.add(Calendar.YEAR, -13);
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(dateFormat.parse(petBirthday.getEditText()));
            if (petNickName.getEditText().trim().isEmpty()) {
                AlarmUtils.alert(getActivity(), getString(R.string.alert_profile_name_empty), R.string.btn_ok);
                return false;
            } else if (!Utility.isValidEmail(petEmail.getEditText().toString())) {
                AlarmUtils.alert(getActivity(), getString(R.string.alert_profile_email_formating_failed), R.string.btn_ok);
                return false;
            } else if (ptvLocation.getEditText().trim().isEmpty()) {
                AlarmUtils.alert(getActivity(), getString(R.string.alert_profile_country_empty), R.string.btn_ok);
                return false;
            } else if (petBirthday.getEditText().trim().isEmpty()) {
                AlarmUtils.alert(getActivity(), getString(R.string.alert_profile_birthday_empty), R.string.btn_ok);
                return false;
            }else if (currentYear.before(birth)) {
                AlarmUtils.alert(getActivity(), getString(R.string.alert_under_13), R.string.btn_ok);
                return false;
            }
            return true;
        } catch (ParseException e) {
            AppLogger.logException(e);
        }
        // Reached only when parsing the birthday threw.
        AlarmUtils.alert(getActivity(), getString(R.string.alert_profile_birthday_empty), R.string.btn_ok);
        return false;
    }

    private String getCountryName(int index) {
        Countrys.Country country = countries.get(index);
        return country.getName();
    }

    /**
     * countryPicker's value is an index into countries, as both span the same range.
     */
    private void onCountryConfirmed(DialogInterface dialog, int which) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        selectCountry(countries.get(countryPicker.getValue()));
    }

    private static String getStateName(ArrayList<States.State> states, int index) {
        return states.get(index).getName();
    }

    /**
     * Both the label and the code come from the same picked index. For state "Ohio" in "United
     * States" the label is "Ohio, United States"; an empty state name shows the country alone.
     */
    private void onStateConfirmed(ArrayList<States.State> states, Countrys.Country country, DialogInterface dialog, int which) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        String stateName = states.get(statePicker.getValue()).getName();
        stateCode = states.get(statePicker.getValue()).getCode();
        countryCode = country.getCode();
        if (Utility.isNotEmptyOrNull(stateName)) {
            ptvLocation.setText(stateName + ", " + country.getName());
        } else {
            ptvLocation.setText(country.getName());
        }
    }

    private void clearDialog() {
        currentDialog = null;
    }

    /**
     * DatePicker months are zero-based, as Calendar.MONTH is, so month is stored as given. The
     * null check guards against the field being unset when the picker reports back.
     */
    private void onBirthdaySet(DatePicker datePicker, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        if (petBirthday != null) {
            petBirthday.setText(dateFormat.format(c.getTimeInMillis()));
        }

    }

    /**
     * Closing the team dialog reloads favorites through the presenter, so the field reflects
     * changes made there.
     */
    private void onFavoriteTeamsDismissed() {
        getPresenter().loadFavoriteTeams();
        currentDialog = null;
    }

    private void onLinkAccountDismissed() {
        currentDialog = null;
    }

    public void showUpdateResult(UpdateMemberResponse update) {
        if (Utility.isNotEmptyOrNull(update.getMessage()))
            AlarmUtils.alert(getContext(), update.getMessage(), R.string.btn_ok);
    }

    public void onUserDetailLoaded(LoginResponse.UserAccountDetail userAccountDetail) {
        updateEditMode();
        showAccountDetail(userAccountDetail);
    }

    /**
     * Resets the avatar flag so a later save does not send the avatar again unless it is picked
     * again.
     */
    public void onUpdateError(String message) {
        avatarChanged = false;
        if (Utility.isNotEmptyOrNull(message))
            AlarmUtils.alert(getContext(), message, R.string.btn_ok);
    }

    public void clearAvatarChanged() {
        avatarChanged = false;
    }

    /**
     * When only the avatar changed, null is passed in place of a profile. Otherwise every field is
     * sent, with the birthday converted to wire format. That conversion yields "" if the displayed
     * text does not parse.
     */
    public void saveProfile(boolean isProfileChanged) {
        if (isProfileChanged) {
            UserProfile profile = new UserProfile();
            profile.setName(petNickName.getEditText());
            profile.setBirthday(formatBirthday(petBirthday.getEditText()));
            profile.setEmail(petEmail.getEditText());
            profile.setCountry(countryCode);
            profile.setState(stateCode);
            getPresenter().updateProfile(avatarChanged, profile);
        } else {
            getPresenter().updateProfile(avatarChanged, null);
        }
    }

    /**
     * Favorite teams, linked accounts and password use showEditIcon(false), unlike the other
     * layouts. The avatar edit icon's visibility is set inside the loop, so an empty list would
     * leave it as it was.
     */
    public void updateEditMode() {
        if (editMode) {
            btnSave.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnSave.setText(getString(R.string.btn_save));
            ptvLocation.showEditIcon();
            petBirthday.showEditIcon();
        } else {
            btnSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.profile_icon_edit, 0, 0, 0);
            btnSave.setText(getString(R.string.btn_edit));
            ptvLocation.hideEditIcon();
            petBirthday.hideEditIcon();
        }
        for (ProfileEditTextLayout profileEditTextLayout : profileEditTextLayoutList) {
            if (editMode) {
                if ((profileEditTextLayout != petFavoriteTeams) && (profileEditTextLayout != petLink) && (profileEditTextLayout != petPassword)) {
                    profileEditTextLayout.showEditIcon();
                } else {
                    profileEditTextLayout.showEditIcon(false);
                }
                ivEditAvatar.setVisibility(View.VISIBLE);
            } else {
                profileEditTextLayout.hideEditIcon();
                ivEditAvatar.setVisibility(View.INVISIBLE);

            }
        }
    }

    public void setFavoriteTeams(String favoriteTeamNames) {
        petFavoriteTeams.setText(favoriteTeamNames);
    }

    public void showAccountDetail(LoginResponse.UserAccountDetail userAccountDetail) {
        // Grade 0 hides the edit button while keeping its space (INVISIBLE) and removes the icon
        // entirely (GONE).
        btnEditLayout.setVisibility(userAccountDetail.getGrade() == 0 ? View.INVISIBLE : View.VISIBLE);
        ivFsIcon.setVisibility(userAccountDetail.getGrade() == 0 ? View.GONE : View.VISIBLE);

        // A social icon shows only when a linked object exists and holds a non-empty ID for that
        // network.
        ivFbIcon.setVisibility(userAccountDetail.getLinked() != null && Utility.isNotEmptyOrNull(userAccountDetail.getLinked().getFacebook()) ? View.VISIBLE : View.GONE);
        ivGoogleIcon.setVisibility(userAccountDetail.getLinked() != null && Utility.isNotEmptyOrNull(userAccountDetail.getLinked().getGoogle()) ? View.VISIBLE : View.GONE);

        if (Utility.isNotEmptyOrNull(userAccountDetail.getName())) {
            petNickName.setDefaultText(userAccountDetail.getName());
        }

        // The loaded codes are stored so a save without a new location pick resends them.
        stateCode = userAccountDetail.getState();
        countryCode = userAccountDetail.getCountry();

        setLocation(userAccountDetail.getState(), userAccountDetail.getCountry());

        if (Utility.isNotEmptyOrNull(userAccountDetail.getEmail())) {
            // Set only for a non-empty email; the password dialog sends users without one to
            // sign-up instead.
            emailLoaded = true;
            petEmail.setDefaultText(userAccountDetail.getEmail());
        }

        if (Utility.isNotEmptyOrNull(userAccountDetail.getBirthday())) {
            try {
                // Server dates are in birthdayFormat and are shown in dateFormat; a parse failure
                // leaves the field as it was.
                petBirthday.setDefaultText(dateFormat.format(birthdayFormat.parse(userAccountDetail.getBirthday())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A fixed mask, since no password is loaded here.
        petPassword.setDefaultText("********");

    }

    boolean emailLoaded;

    @Override
    public GrandroidActivity.UISettingEvent getUISetting() {
        return new FantasyUIEvent(NavBarShowType.back);
    }

    @Override
    public void initViews() {
        petPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        petEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        petEmail.setMaxLine(1);
        createLocationDialog();
    }

    public boolean hasUnsavedChanges() {
        if (petEmail.isDirty()) return true;
        if (petNickName.isDirty()) return true;
        // An empty location counts as a change, which forces validateProfile to run and report the
        // missing country.
        if (ptvLocation.isDirty() || ptvLocation.getEditText().trim().isEmpty()) return true;
        if (petBirthday.isDirty()) return true;
        return false;
    }

    public void setLocation(String stateCode, String countryCode) {
        // The label is a default text built from codes, whereas picker choices use setText with
        // names.
        ptvLocation.setDefaultText(FormattingUtils.formatLocation(stateCode, countryCode));
    }

    public String formatBirthday(String birthday) {
        try {
            return birthdayFormat.format(dateFormat.parse(birthday));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is the resource ID itself, matching the one given to the avatar dialog
        // in setTargetFragment. Results other than RESULT_OK are ignored.
        if (requestCode == R.integer.request_photo) {
            if (getPresenter() == null) return;
            if (resultCode == Activity.RESULT_OK) {
                if (data.getExtras() != null) {
                    // The picked path comes from the "DATA" extra; without extras the presenter
                    // receives null.
                    String photoPath = data.getExtras().getString("DATA");
                    getPresenter().onPhotoSelected(photoPath);
                } else {
                    getPresenter().onPhotoSelected(null);
                }
            }
        }
    }

    public void onPhotoPathReceived(String photoPath) {
    }

    public void loadAvatarRes(int resId) {
        // Zero is never a valid resource ID, so it is skipped without marking the avatar as
        // changed.
        if (resId == 0) return;
        avatarChanged = true;
        Picasso.get()
                .load(resId)
                .resize(300, 300)
                .into(ivMainAvatar);
    }

    /**
     * Unlike the other loaders, this one leaves avatarChanged untouched.
     */
    public void loadAvatarUrl(String avatarUrl) {
        Picasso.get()
                .load(avatarUrl)
                .resize(300, 300)
                .into(ivMainAvatar);
    }

    public void loadAvatarFile(File file) {
        avatarChanged = true;
        // NO_CACHE skips Picasso's memory cache, so a file rewritten at the same path is decoded
        // again.
        Picasso.get()
                .load(file)
                .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE)
                .resize(300, 300)
                .into(ivMainAvatar);
    }

    @Override
    public Boolean onBackPress() {
        // The return value is read before any button is pressed, so in edit mode this returns
        // false and leaving happens only through the confirm button, which calls finish().
        if (editMode) {
            alert(getString(R.string.alert_lost_profile), R.string.btn_sure,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            canGoBack = true;
                            editMode = false;
                            finish();
                        }
                    }, R.string.alert_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        }
        return canGoBack;
    }

    @OnClick({R.id.btn_edit_layout, R.id.iv_main_avatar, R.id.iv_edit_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit_layout:
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                // Entering edit mode just shows the edit icons. Leaving it saves only when
                // something changed and validation passes. A failed validation flips both flags
                // back, keeping the user in edit mode. With no changes, the view mode is restored
                // without a save. After a successful save request, the icons stay in edit style
                // until updateEditMode runs again, as in onUserDetailLoaded.
                editMode = !editMode;
                canGoBack = !editMode;
                if (editMode) {
                    updateEditMode();
                } else {
                    boolean profileChanged = hasUnsavedChanges();
                    boolean canSave = true;

                    if (profileChanged || avatarChanged) {
                        if (!validateProfile()) {
                            canSave = false;
                            editMode = !editMode;
                            canGoBack = !editMode;
                        }
                    } else {
                        updateEditMode();
                        canSave = false;
                    }

                    if (canSave) {
                        saveProfile(profileChanged);
                    }

                }
                break;
            case R.id.iv_edit_avatar:
            case R.id.iv_main_avatar:
            {
                // Clicks on either avatar view are ignored outside edit mode. The target fragment
                // set here lets the dialog's result come back through onActivityResult.
                if (editMode) {
                    MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                    if (currentDialog != null) {
                        currentDialog.dialogDismiss();
                    }
                    currentDialog = AvatarChooseDialog.newInstance();
                    currentDialog.setTargetFragment(this, R.integer.request_photo);
                    currentDialog.setOnDismissRunnable(new BaseDialogFragment.OnDismissRunnable() {
                        @Override
                        public void run() {
                            clearDialog();
                        }
                    });
                    currentDialog.show(getFragmentManager(), "AvatarChooseDialog");
                }
            }
            break;
        }
    }

    @OnClick(R.id.FSPPdob)
    public void onClickBirthday() {
        if (editMode) {
            if (getContext() == null) return;
            // The picker starts 13 years before today unless the field holds a date. If that date
            // fails to parse, no picker is shown.
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(Calendar.YEAR, myCalendar.get(Calendar.YEAR) - 13);
            try {
                if (Utility.isNotEmptyOrNull(petBirthday.getEditText().trim()))
                    myCalendar.setTime(dateFormat.parse(petBirthday.getEditText().trim()));
            DatePickerDialog dialog = new DatePickerDialog(getContext(), android.app.AlertDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    onBirthdaySet(datePicker, year, month, day);
                }
            }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.FSPPpwd)
    public void onClickChangePassword() {
        if (editMode) {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);

            LinearLayout view = new LinearLayout(getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            // The fields get 16dp of side padding and 8dp top and bottom, converted to pixels for
            // the current display.
            int padding = (int) Utility.dpToPixel(getContext(), 16);
            int paddingBottom = (int) Utility.dpToPixel(getContext(), 8);

            view.setPadding(padding, paddingBottom, padding, paddingBottom);
            final FSEditTextView passwordField = new FSEditTextView(getContext());
            passwordField.setHint(getString(R.string.text_hint_password));
            final FSEditTextView passwordCheckField = new FSEditTextView(getContext());
            passwordCheckField.setHint(getString(R.string.re_enter_password));
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordCheckField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            view.addView(passwordField, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.addView(passwordCheckField, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            passwordField.setTypefaceNormal(FantasySpinApplication.getTypeface(getContext(), getString(R.string.font_system)));
            passwordField.setTypefaceHint(FantasySpinApplication.getTypeface(getContext(), getString(R.string.font_It)));
            passwordCheckField.setTypefaceNormal(FantasySpinApplication.getTypeface(getContext(), getString(R.string.font_system)));
            passwordCheckField.setTypefaceHint(FantasySpinApplication.getTypeface(getContext(), getString(R.string.font_It)));

            AlarmUtils.alertWithView(getContext(), view, "CHANGE PASSWORD", getString(R.string.alert_change_password_msg), R.string.btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A password change needs a loaded email. It also needs both entries to pass
                    // PasswordManager's check; if they fail, its error alert is shown. The name,
                    // email and birthday are sent along with the new password.
                    if (emailLoaded) {
                        if (PasswordManager.INSTANCE.validatedPassword(passwordField.getText().toString(), passwordCheckField.getText().toString())) {
                            final String password = passwordField.getText().toString();
                            UserProfile profile = new UserProfile();
                            profile.setPassword(password);
                            profile.setBirthday(formatBirthday(petBirthday.getEditText()));
                            profile.setEmail(petEmail.getEditText());
                            profile.setName(petNickName.getEditText());
                            getPresenter().changePassword(profile);
                        } else {
                            PasswordManager.INSTANCE.showAlertIfError(getContext(), passwordField.getText().toString(), passwordCheckField.getText().toString());
                        }
                    } else {
                        getBaseNavBarActivity().changeToActivity(SignUpActivity.class, SignUpActivity.createArguments(true, false));
                    }
                }
            }, R.string.alert_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
    }

    @OnClick(R.id.FSPPfavrtteam)
    public void onClickFavoriteTeams() {
        if (editMode) {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            if (currentDialog != null) {
                currentDialog.dialogDismiss();
            }
            currentDialog = FavoriteTeamsDialog.newInstance();
            currentDialog.setOnDismissRunnable(new BaseDialogFragment.OnDismissRunnable() {
                @Override
                public void run() {
                    onFavoriteTeamsDismissed();
                }
            });
            currentDialog.show(getFragmentManager(), "FavoriteTeamsDialog");
        }
    }

    @OnClick(R.id.FSPPlinkaccts)
    public void onClickLinkAccount() {
        if (editMode) {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            if (currentDialog != null) {
                currentDialog.dialogDismiss();
            }
            currentDialog = LinkAccountDialog.newInstance();
            currentDialog.setOnDismissRunnable(new BaseDialogFragment.OnDismissRunnable() {
                @Override
                public void run() {
                    onLinkAccountDismissed();
                }
            });
            currentDialog.show(getFragmentManager(), "LinkAccountDialog");
        }
    }

    @OnClick(R.id.FSPPstatecountry)
    public void onClickLocation() {
        if (editMode) {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            // Built once in initViews; shown only in edit mode.
            locationDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first, then the event bus registration made in onFragmentCreate is
        // undone.
        getPresenter().onDestroyView();
        EventBusHelper.unregisterEventBus(this);
        super.onDestroyView();
    }

    @Override
    protected View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBusHelper.registerEventBus(this);
        // Inflated with no parent, so the root's layout params from XML are not applied against a
        // container. Views must be bound before the presenter starts, as its callbacks write into
        // them.
        View view = inflater.inflate(R.layout.fragment_profile, null);
        ButterKnife.bind(this, view);
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics
                .getInstance(getActivity())
                .setCurrentScreen(getActivity(),"Profile","Profile");
        // Skipped while editing so a reload does not overwrite edits in progress;
        // onSettingDialogDismiss follows the same rule.
        if (!editMode) {
            getPresenter().loadUserDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingDialogDismiss(SettingDialogDismissEvent event) {
        if (!editMode) {
            getPresenter().loadUserDetail();
        }
    }

}
