/*
 * Shows the member's profile and lets the user switch into an edit mode to change name, email,
 * location, birthday, avatar, password, favourite teams and linked accounts. The presenter loads
 * the account, and onAccountDetailLoaded fills each row's default text. The edit button flips
 * editMode. When edit mode is left, the rows' dirty flags plus avatarChanged decide whether
 * validateInput runs and whether submitProfile hands a UserProfile to the presenter. Every picker
 * and dialog opened from this screen checks editMode first. The country and state pickers
 * overwrite countryCode and stateCode, which submitProfile later sends, and the update callbacks
 * clear avatarChanged.
 */
package app.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.presenter.ProfilePresenter;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.FantasySpinApplication;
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
import com.norterio.fantasyspin.custom.views.ProfileEditTextLayout;
import com.norterio.fantasyspin.event.SettingDialogDismissEvent;
import com.norterio.fantasyspin.model.UserProfile;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.norterio.fantasyspin.model.response.UpdateMemberResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.grasea.grandroid.mvp.UsingPresenter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.ui.binding.FragmentProfileBinding;

import com.norterio.fantasyspin.dialog.LinkAccountDialog;
import app.dialogs.AvatarChooseDialog;
import com.norterio.fantasyspin.dialog.FavoriteTeamsDialog;

/**
 * Binds ProfilePresenter to this fragment; getPresenter() returns it throughout.
 */
@UsingPresenter(value = ProfilePresenter.class, singleton = false)
public class ProfileFragment extends BaseFragment<ProfilePresenter, FragmentProfileBinding> {
    /**
     * Rows that updateEditState switches between view and edit look together. initViews fills it,
     * so updateEditState must not run before initViews.
     */
    List<ProfileEditTextLayout> editLayouts;

    /**
     * The single dialog fragment currently opened from this screen. Opening a new one dismisses
     * the old one first, and each dismiss callback sets this back to null.
     */
    BaseDialogFragment dialogFragment;

    /**
     * True while the form is editable. It gates every picker and dialog, and it stops onResume and
     * onSettingDialogDismiss from reloading the profile over unsaved edits.
     */
    Boolean editMode = false;
    /**
     * Set when an avatar is shown from a resource or a file, and cleared by onUpdateSucceeded or
     * onUpdateError. It counts as a change on save even when no text row is dirty.
     */
    Boolean avatarChanged = false;
    /**
     * Returned by onBackPress. The edit button keeps it equal to !editMode, so back is held while
     * editing.
     */
    boolean allowBack = true;
    /**
     * Server-side birthday format. formatBirthday and showAccountDetails convert between it and
     * displayDateFormat; for example, a server value "2000-01-31" is parsed here and then
     * re-formatted for display.
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat displayDateFormat = Utility.PREMIER_DATE_FORMAT;

    /**
     * countryPicker is built once and indexes straight into countries. statePicker is rebuilt for
     * each country that has states.
     */
    MaterialNumberPicker countryPicker, statePicker;
    AlertDialog countryDialog;
    final ArrayList<Countrys.Country> countries = Countrys.getCountries();
    /**
     * Codes that submitProfile sends. They are seeded from the account detail and overwritten by
     * picker confirmations. A country without states sets stateCode to "-".
     */
    String countryCode;
    String stateCode;
    /**
     * Becomes true once an account detail carries an email and is never reset here. Without it,
     * the password dialog sends the user to sign-up instead of updating.
     */
    boolean hasEmail;

    @Override
    public GrandroidActivity.UISettingEvent getUISetting() {
        return new FantasyUIEvent(NavBarShowType.back);
    }

    @Override
    public void initViews() {
        editLayouts = new ArrayList<>();
        editLayouts.add(binding.usernameLayout);
        editLayouts.add(binding.genderLayout);
        editLayouts.add(binding.emailLayout);
        editLayouts.add(binding.linkAccountsLayout);
        editLayouts.add(binding.favoriteTeamsLayout);
        editLayouts.add(binding.passwordLayout);
        binding.passwordLayout.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.emailLayout.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        binding.emailLayout.setMaxLine(1);

        binding.editLayout.setOnClickListener(this::onClick);
        binding.editAvatarView.setOnClickListener(this::onClick);
        binding.mainAvatarView.setOnClickListener(this::onClick);
        binding.stateCountryView.setOnClickListener(this::onCountryClick);
        binding.favoriteTeamsLayout.setOnClickListener(this::onFavoriteTeamsClick);
        binding.linkAccountsLayout.setOnClickListener(this::onLinkAccountClick);
        binding.passwordLayout.setOnClickListener(this::onPasswordClick);
        binding.dobView.setOnClickListener(this::onBirthdayClick);

        // Built here so showCountryDialog can simply show it. The picker inside is created only if
        // countryPicker is still null.
        createCountryDialog();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == R.integer.request_photo) {
            if (getPresenter() == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                if (data.getExtras() != null) {
                    getPresenter().setAvatarPath(data.getExtras().getString("DATA"));
                } else {
                    getPresenter().setAvatarPath(null);
                }
            }
        }
    }


    @Override
    public Boolean onBackPress() {
        if (editMode) {
            alert(getString(R.string.alert_lost_profile),
                  R.string.btn_sure,
                  new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialogInterface, int i) {
                          allowBack = true;
                          editMode = false;
                          finish();
                      }
                  },
                  R.string.alert_btn_cancel,
                  new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialogInterface, int i) {
                      }
                  });
        }
        return allowBack;
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_avatar:
            // Both avatar views open the chooser, but only in edit mode. Any open dialog is
            // dismissed first so only one is tracked in dialogFragment.
            case R.id.iv_main_avatar: {
                if (editMode) {
                    MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                    if (dialogFragment != null) {
                        dialogFragment.dialogDismiss();
                    }
                    dialogFragment = AvatarChooseDialog.newInstance();
                    // The target and request code make the chooser's result arrive in
                    // onActivityResult.
                    dialogFragment.setTargetFragment(this, R.integer.request_photo);
                    dialogFragment.setOnDismissRunnable(() -> onAvatarDialogDismiss());
                    dialogFragment.show(getFragmentManager(), "AvatarChooseDialog");
                }
                break;
            }
            case R.id.btn_edit_layout: {
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                // Entering edit mode only switches the UI. Leaving it first checks for form or
                // avatar changes.
                editMode = !editMode;
                allowBack = !editMode;
                if (editMode) {
                    updateEditState();
                } else {
                    boolean isFormChange = hasUnsavedChanges();
                    boolean isChanges = isFormChange || avatarChanged;
                    // When input fails validation, the toggle is reverted so the user stays in
                    // edit mode with back still blocked. The validation alert explains why.
                    if (isChanges && !validateInput()) {
                        editMode = !editMode;
                        allowBack = !editMode;
                        return;
                    }
                    // With changes, submitProfile sends them and the button keeps its save look
                    // until updateEditState is called again, for example by onAccountDetailLoaded.
                    // Without changes, only the UI returns to view mode.
                    if (isChanges) {
                        submitProfile(isFormChange);
                    } else {
                        updateEditState();
                    }
                }
                break;
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to Firebase Analytics, then reloads the profile unless editing, so
        // returning to this screen does not overwrite edits in progress.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        firebaseAnalytics.setCurrentScreen(getActivity(), "Profile", "Profile");

        if (!editMode) {
            getPresenter().loadProfile();
        }

    }


    @Override
    public void onDestroyView() {
        // Drops any avatar file picked in the presenter and stops receiving event-bus events
        // before the view is torn down.
        getPresenter().clearAvatarFile();
        EventBusHelper.unregisterEventBus(this);
        super.onDestroyView();
    }

    /**
     * Fragment 產生自 ViewBinding 註解的 View 後，會觸發此 method
     */
    @Override
    public void onViewCreated(@NonNull @NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);
    }

    //===================== Event Bus =====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingDialogDismiss(SettingDialogDismissEvent event) {
        // Main-thread event-bus handler that uses the same reload-unless-editing rule as onResume.
        if (!editMode) {
            getPresenter().loadProfile();
        }

    }


    /**
     * Only the email, name, location and birthday rows are checked. The gender, password,
     * favourite-teams and linked-account rows never count. An empty location also counts as a
     * change, so saving a profile with no location always reaches validateInput, which then
     * rejects it.
     */
    public boolean hasUnsavedChanges() {
        if (binding.emailLayout.isDirty()) {
            return true;
        } else if (binding.usernameLayout.isDirty()) {
            return true;
        } else if (binding.stateCountryView.isDirty() || binding.stateCountryView.getEditText().trim().isEmpty()) {
            return true;
        } else if (binding.dobView.isDirty()) {
            return true;
        }
        return false;
    }

    public void setLocation(String location, String country_code) {
        // The state goes in as the location part, and the formatted pair becomes the row's default
        // text.
        binding.stateCountryView.setDefaultText(FormattingUtils.formatLocation(location, country_code));
    }

    /**
     * Turns display-format text into the server format. Unparsable text, including an empty
     * string, logs the stack trace and yields "" instead of throwing.
     */
    public String formatBirthday(String birtday) {
        try {
            return apiDateFormat.format(displayDateFormat.parse(birtday));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void showAvatarResource(int resId) {
        // Resource id 0 means there is nothing to show, so avatarChanged is left as it was.
        // Otherwise the avatar is marked changed and loaded at 300x300.
        if (resId == 0) {
            return;
        }
        avatarChanged = true;
        Picasso.get()
                .load(resId)
                .resize(300, 300)
                .into(binding.mainAvatarView);
    }

    /**
     * Does not set avatarChanged, so showing the avatar from a URL never triggers a save by
     * itself.
     */
    public void showAvatarUrl(String url) {
        Picasso.get()
                .load(url)
                .resize(300, 300)
                .into(binding.mainAvatarView);
    }

    public void showAvatarFile(File file) {
        avatarChanged = true;
        // Skips Picasso's memory cache, so a new image written to the same file is read fresh
        // rather than served from an earlier copy.
        Picasso.get()
                .load(file)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .resize(300, 300)
                .into(binding.mainAvatarView);
    }

    public void onAvatarLoadError(String msg) {

    }

    public void showBirthdayPicker() {
        // Only opens in edit mode with a live context. The picker starts at the current birthday,
        // or, when the field is empty, at today's day and month 13 years back. Unparsable birthday
        // text logs the error and opens no picker.
        if (editMode && getContext() != null) {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.YEAR, today.get(Calendar.YEAR) - 13);
            try {
                if (Utility.isNotEmptyOrNull(binding.dobView.getEditText().trim())) {
                    today.setTime(displayDateFormat.parse(binding.dobView.getEditText().trim()));
                }

                // Uses the dark holo dialog theme. Its month is zero-based like Calendar.MONTH, so
                // the values pass straight through.
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(getContext(), android.app.AlertDialog.THEME_HOLO_DARK, (view, year, month, dayOfMonth) -> onDateSet(view, year, month, dayOfMonth), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the picked year, zero-based month and day onto a fresh Calendar and writes it back in
     * display format. This makes the same text that validateInput and formatBirthday later parse.
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (binding.dobView != null) {
            binding.dobView.setText(displayDateFormat.format(c.getTimeInMillis()));
        }
    }

    /**
     * Builds two masked password fields inside a vertical layout padded by 16dp at the sides and
     * 8dp at top and bottom. Both fields use the system font for text and the italic font for
     * hints, and they are shown inside an alert.
     */
    public void showChangePasswordDialog() {
        if (!editMode) {
            return;
        }
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding((int) Utility.dpToPixel(getContext(),16), (int) Utility.dpToPixel(getContext(),8), (int) Utility.dpToPixel(getContext(),16), (int) Utility.dpToPixel(getContext(),8));

        final FSEditTextView new_password = new FSEditTextView(getContext());
        new_password.setHint(getString(R.string.text_hint_password));
        final FSEditTextView re_enter_password = new FSEditTextView(getContext());
        re_enter_password.setHint(getString(R.string.re_enter_password));
        new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        re_enter_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        linearLayout.addView(new_password, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(re_enter_password, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        new_password.setTypefaceNormal(FantasySpinApplication.getTypeface(getContext(), getString(R.string.font_system)));
        new_password.setTypefaceHint(FantasySpinApplication.getTypeface(getContext(), getString(R.string.font_It)));

        re_enter_password.setTypefaceNormal(FantasySpinApplication.getTypeface(getContext(), getString(R.string.font_system)));
        re_enter_password.setTypefaceHint(FantasySpinApplication.getTypeface(getContext(), getString(R.string.font_It)));

        AlarmUtils.alertWithView(
                getContext(),
                linearLayout,
                "CHANGE PASSWORD",
                getString(R.string.alert_change_password_msg),
                R.string.btn_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A member without an email cannot update the password here and is sent to
                        // sign-up instead. Otherwise, when the two entries pass the password
                        // check, the new password is sent with the current name, email and
                        // birthday. Failing entries show the password error alert.
                        if (!hasEmail) {
                            getBaseNavBarActivity()
                                    .changeToActivity(SignUpActivity.class, SignUpActivity.createArguments(true, false));
                        } else if (PasswordManager.INSTANCE
                                .validatedPassword(new_password.getText()
                                        .toString(), re_enter_password.getText()
                                        .toString())) {
                            String password = new_password.getText()
                                    .toString();
                            UserProfile userProfile = new UserProfile();
                            userProfile.setPassword(password);
                            // Country and state are left unset on this profile, unlike
                            // submitProfile.
                            userProfile.setBirthday(formatBirthday(binding.dobView.getEditText()));
                            userProfile.setEmail(binding.emailLayout.getEditText());
                            userProfile.setName(binding.usernameLayout.getEditText());
                            getPresenter().updateProfile(userProfile);
                        } else {
                            PasswordManager.INSTANCE
                                    .showAlertIfError(getContext(),
                                            new_password.getText()
                                                    .toString(),
                                            re_enter_password.getText()
                                                    .toString());
                        }
                    }
                },
                R.string.alert_btn_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * Replaces any open dialog with the favourite-teams dialog. When it is dismissed, the
     * presenter refreshes favourites and the tracked dialog is cleared.
     */
    public void showFavoriteTeamsDialog() {
        if (!editMode) {
            return;
        }
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        if (dialogFragment != null) {
            dialogFragment.dialogDismiss();
        }
        dialogFragment = FavoriteTeamsDialog.newInstance();
        dialogFragment.setOnDismissRunnable(() -> onFavoriteTeamsDismiss());
        dialogFragment.show(getFragmentManager(), "FavoriteTeamsDialog");
    }

    /**
     * Same replace-and-track pattern as favourite teams, but dismissing it only clears the tracked
     * dialog.
     */
    public void showLinkAccountDialog() {
        if (!editMode) {
            return;
        }
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        if (dialogFragment != null) {
            dialogFragment.dialogDismiss();
        }
        dialogFragment = LinkAccountDialog.newInstance();
        dialogFragment.setOnDismissRunnable(() -> onLinkAccountDismiss());

        dialogFragment.show(getFragmentManager(), "LinkAccountDialog");
    }

    public void showCountryDialog() {
        // Shows the country dialog built in initViews. It is shown, not rebuilt, so the wheel
        // keeps its last position between openings.
        if (!editMode) {
            return;
        }
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        countryDialog.show();
    }

    private void onCountryClick(View v) {
        showCountryDialog();
    }

    private void onFavoriteTeamsClick(View v) {
        showFavoriteTeamsDialog();
    }

    private void onLinkAccountClick(View v) {
        showLinkAccountDialog();
    }

    private void onPasswordClick(View v) {
        showChangePasswordDialog();
    }

    private void onAvatarDialogDismiss() {
        dialogFragment = null;
    }

    private void onFavoriteTeamsDismiss() {
        getPresenter().refreshFavorites();
        dialogFragment = null;
    }

    private void onLinkAccountDismiss() {
        dialogFragment = null;
    }

    private void onBirthdayClick(View v) {
        showBirthdayPicker();
    }


    /**
     * The wheel runs from 0 to countries.size() - 1 and starts at 0, with labels from
     * getCountryName. For example, with 5 countries the values 0 to 4 map to countries.get(0) to
     * countries.get(4). Confirming passes the selected Country to selectCountry.
     */
    private void createCountryDialog() {

        if (countryPicker == null) {
            countryPicker = PickerFactory.createNumberPicker(
                    getActivity(),
                    0,
                    countries.size() - 1,
                    0,
                    this::getCountryName);
        }

        countryDialog = PickerFactory.createAlertDialog(getActivity(), null)
                .setView(countryPicker)
                .setPositiveButton(R.string.alert_btn_confirm, this::onCountryConfirm)
                .create();

    }

    private String getCountryName(int index) {
        return countries.get(index)
                .getName();
    }

    private void selectCountry(final Countrys.Country country) {
        // A country with states opens a second picker, and the codes are stored only when a state
        // is confirmed. A country without states immediately sets stateCode to "-", stores its
        // code and shows just its name.
        final ArrayList<States.State> states = country.getStates();
        if (states.size() > 0) {

            // Built anew per country because its range and labels come from that country's state
            // list.
            statePicker = PickerFactory.createNumberPicker(
                    getActivity(),
                    0,
                    states.size() > 0 ? states.size() - 1 : 0,
                    0,
                    (index) -> getStateName(states, index));

            AlertDialog.Builder builder = PickerFactory.createAlertDialog(getActivity(), null);

            builder.setView(statePicker)
                    .setPositiveButton(R.string.alert_btn_confirm,
                                       (dialog, id) -> onStateConfirm(states, country, dialog, id));

            builder.create()
                    .show();
        } else {
            stateCode = "-";
            countryCode = country.getCode();
            binding.stateCountryView.setText(country.getName());
        }
    }

    /**
     * Checks name, email format, location, birthday and then age, in that order. The first failure
     * shows its alert and returns false. The birthday is parsed before any check, so empty or
     * malformed birthday text goes to the catch block and shows the birthday-empty alert even when
     * another field is also wrong.
     */
    private boolean validateInput() {
        try {
            // The cut-off is the current moment minus 13 years, and a birthday after it is
            // rejected. The parsed birthday has no time of day, so someone born exactly 13 years
            // ago today passes, while someone turning 13 tomorrow is rejected.
            Calendar under13 = Calendar.getInstance();
            under13.add(Calendar.YEAR, -13);
            Calendar birthday = Calendar.getInstance();

            birthday.setTime(displayDateFormat.parse(binding.dobView.getEditText()));

            if (binding.usernameLayout.getEditText()
                    .trim()
                    .isEmpty()) {
                AlarmUtils.alert(getActivity(), getString(R.string.alert_profile_name_empty), R.string.btn_ok);
                return false;
            } else if (!Utility.isValidEmail(binding.emailLayout.getEditText()
                                                     .toString())) {
                AlarmUtils.alert(getActivity(), getString(R.string.alert_profile_email_formating_failed), R.string.btn_ok);
                return false;
            } else if (binding.stateCountryView.getEditText()
                    .trim()
                    .isEmpty()) {
                AlarmUtils.alert(getActivity(), getString(R.string.alert_profile_country_empty), R.string.btn_ok);
                return false;
            } else if (binding.dobView.getEditText()
                    .trim()
                    .isEmpty()) {
                AlarmUtils.alert(getActivity(), getString(R.string.alert_profile_birthday_empty), R.string.btn_ok);
                return false;
            } else if (under13.before(birthday)) {
                AlarmUtils.alert(getActivity(), getString(R.string.alert_under_13), R.string.btn_ok);
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            AppLogger.logException(e);
            AlarmUtils.alert(getActivity(), getString(R.string.alert_profile_birthday_empty), R.string.btn_ok);
            return false;
        }
    }

    /**
     * Label callback for the state wheel, turning a wheel index into that state's name.
     */
    private static String getStateName(ArrayList items, int index) {
        return ((States.State) items.get(index)).getName();
    }

    private void onCountryConfirm(DialogInterface dialog, int id) {
        MediaHandler.getInstance()
                .play(MediaHandler.Sound.Click);
        // The wheel value is used directly as an index into countries, matching the 0-based range
        // set in createCountryDialog.
        selectCountry(countries.get(countryPicker.getValue()));
    }

    private void onStateConfirm(
            final ArrayList<States.State> states,
            final Countrys.Country country,
            DialogInterface dialog,
            int i) {
        MediaHandler.getInstance()
                .play(MediaHandler.Sound.Click);
        // Takes the state at the state wheel's value and stores its code with the country's code.
        // The row shows "State, Country", or only the country when the state's name is empty.
        String stateName = states.get(statePicker.getValue())
                .getName();
        stateCode = states.get(statePicker.getValue())
                .getCode();
        countryCode = country.getCode();

        if (Utility.isNotEmptyOrNull(stateName)) {
            binding.stateCountryView.setText(stateName + ", " + country.getName());
        } else {
            binding.stateCountryView.setText(country.getName());
        }
    }


    public void onUpdateMemberResult(UpdateMemberResponse updateMemberResponse) {
        // Shows the server's message only when one is present. A response without a message shows
        // nothing.
        if (Utility.isNotEmptyOrNull(updateMemberResponse.getMessage())) {
            AlarmUtils.alert(getContext(), updateMemberResponse.getMessage(), R.string.btn_ok);
        }
    }


    public void onAccountDetailLoaded(LoginResponse.UserAccountDetail accountDetail) {
        // Resets buttons and edit icons to match the current editMode before the fields are
        // refilled.
        updateEditState();
        showAccountDetails(accountDetail);
    }

    public void onUpdateError(String message) {
        // Clears avatarChanged, so a later save does not count the avatar again unless another one
        // is picked.
        avatarChanged = false;
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(getContext(), message, R.string.btn_ok);
        }
    }

    public void onUpdateSucceeded() {
        avatarChanged = false;
    }

    /**
     * @param formChange is the fragments edit text change to validate
     */
    public void submitProfile(boolean formChange) {
        // With form changes, sends name, server-format birthday, email and the stored country and
        // state codes. Otherwise the presenter gets null for the profile, together with
        // avatarChanged.
        if (formChange) {
            UserProfile userProfile = new UserProfile();

            userProfile.setName(binding.usernameLayout.getEditText());
            userProfile.setBirthday(formatBirthday(binding.dobView.getEditText()));
            userProfile.setEmail(binding.emailLayout.getEditText());
            userProfile.setCountry(countryCode);
            userProfile.setState(stateCode);
            getPresenter().saveProfile(avatarChanged, userProfile);
        } else {
            getPresenter().saveProfile(avatarChanged, null);
        }

    }

    public void updateEditState() {
        // In edit mode, the button loses its icon and reads save, and the location and birthday
        // rows show edit icons. Out of edit mode, the edit icon and label return and those icons
        // hide.
        if (editMode) {
            binding.editButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.editButton.setText(getString(R.string.btn_save));
            binding.stateCountryView.showEditIcon();
            binding.dobView.showEditIcon();

        } else {
            binding.editButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.profile_icon_edit, 0, 0, 0);
            binding.editButton.setText(getString(R.string.btn_edit));
            binding.stateCountryView.hideEditIcon();
            binding.dobView.hideEditIcon();
        }
        // In edit mode, the favourite-teams, linked-account and password rows get
        // showEditIcon(false) while the text rows get the plain edit icon. The avatar overlay's
        // visibility is set inside this loop, so it relies on editLayouts having been filled by
        // initViews.
        for (ProfileEditTextLayout layout : editLayouts) {
            if (editMode) {
                if (layout != binding.favoriteTeamsLayout
                        && layout != binding.linkAccountsLayout
                        && layout != binding.passwordLayout) {
                    layout.showEditIcon();
                } else {
                    layout.showEditIcon(false);
                }
                binding.editAvatarView.setVisibility(View.VISIBLE);
            } else {
                layout.hideEditIcon();
                binding.editAvatarView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setPasswordMask(String string) {
        binding.favoriteTeamsLayout.setText(string);
    }

    /**
     * Fills the screen from a loaded account. Name, email and birthday are written only when
     * non-empty, so an empty value keeps the row's previous text. Location and the two codes are
     * always overwritten, even with empty values.
     */
    public void showAccountDetails(LoginResponse.UserAccountDetail accountDetail) {
        // Grade 0 hides the edit button but keeps its space (INVISIBLE) and removes the icon view
        // entirely (GONE). Any other grade shows both.
        binding.editLayout.setVisibility(accountDetail.getGrade() == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.fsIconView.setVisibility(accountDetail.getGrade() == 0 ? View.GONE : View.VISIBLE);
        // Each social icon shows only when a linked record exists and its id for that service is
        // non-empty.
        binding.facebookIconView.setVisibility(
                accountDetail.getLinked() != null && Utility.isNotEmptyOrNull(accountDetail.getLinked()
                                                                                      .getFacebook()) ? View.VISIBLE : View.GONE);
        binding.googleIconView.setVisibility(
                accountDetail.getLinked() != null && Utility.isNotEmptyOrNull(accountDetail.getLinked()
                                                                                      .getGoogle()) ? View.VISIBLE : View.GONE);

        if (Utility.isNotEmptyOrNull(accountDetail.getName())) {
            binding.usernameLayout.setDefaultText(accountDetail.getName());
        }

        stateCode = accountDetail.getState();
        countryCode = accountDetail.getCountry();
        setLocation(accountDetail.getState(), accountDetail.getCountry());

        if (Utility.isNotEmptyOrNull(accountDetail.getEmail())) {
            hasEmail = true;
            binding.emailLayout.setDefaultText(accountDetail.getEmail());
        }
        if (Utility.isNotEmptyOrNull(accountDetail.getBirthday())) {
            try {
                // The server date is converted to display format. A parse failure logs the error
                // and keeps the previous text.
                binding.dobView.setDefaultText(displayDateFormat.format(apiDateFormat.parse(accountDetail.getBirthday())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // The password is never shown, so a fixed eight-character mask stands in as the row's
        // text.
        binding.passwordLayout.setDefaultText("********");
    }

}
