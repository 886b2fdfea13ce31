/*
 * Connects ProfileFragment's view fields to views in its inflated layout and attaches click
 * listeners that forward to the fragment's handler methods. Each view that gets a listener is also
 * kept in a private field of this class. unbind needs those fields to detach the listeners after
 * the fragment's own fields have been nulled. A required view that is missing, or of the wrong
 * type, makes the constructor throw. unbind works only once. profileEditTextLayoutList gathers six
 * views that are also bound to single fields, so those views are referenced twice.
 */
package com.norterio.fantasyspin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.ProfileEditTextLayout;
import com.norterio.fantasyspin.custom.views.ProfileTextView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * These eight fields duplicate the clickable views so unbind can clear their listeners
   * independently of the fragment's fields.
   */
  private View btnEditLayoutListenerView;

  private View ivMainAvatarView;

  private View ptvLocationView;

  private View petBirthdayView;

  private View petLinkView;

  private View petFavoriteTeamsView;

  private View petPasswordView;

  private View ivEditAvatarView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.FSPPeditbtn, "field 'btnSave'", TextView.class);
    View view;
    // The message names both the field and the handler, so a missing view reports which binding
    // failed. The view is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.btn_edit_layout, "field 'btnEditLayout' and method 'onClick'");
    target.btnEditLayout = view;
    btnEditLayoutListenerView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so rapid
    // double taps do not run the handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // btnEditLayout, ivMainAvatar and ivEditAvatar all call the same onClick, and the passed
        // view is what lets it tell them apart.
        target.onClick(v);
      }
    });
    target.tvUdi = Utils.findRequiredViewAsType(source, R.id.tv_udi, "field 'tvUdi'", FSTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_avatar, "field 'ivMainAvatar' and method 'onClick'");
    // Looks the view up first and then casts it, so the same untyped reference can receive the
    // listener below.
    target.ivMainAvatar = Utils.castView(view, R.id.iv_main_avatar, "field 'ivMainAvatar'", ImageView.class);
    ivMainAvatarView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.petNickName = Utils.findRequiredViewAsType(source, R.id.FSPPusername, "field 'petNickName'", ProfileEditTextLayout.class);
    view = Utils.findRequiredView(source, R.id.FSPPstatecountry, "field 'ptvLocation' and method 'onClickLocation'");
    target.ptvLocation = Utils.castView(view, R.id.FSPPstatecountry, "field 'ptvLocation'", ProfileTextView.class);
    ptvLocationView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Location, birthday, link, favorite-team and password handlers take no arguments, so each
        // is bound to exactly one view.
        target.onClickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.FSPPdob, "field 'petBirthday' and method 'onClickBirthday'");
    target.petBirthday = Utils.castView(view, R.id.FSPPdob, "field 'petBirthday'", ProfileTextView.class);
    petBirthdayView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthday();
      }
    });
    target.petGender = Utils.findRequiredViewAsType(source, R.id.pet_gender, "field 'petGender'", ProfileEditTextLayout.class);
    target.petEmail = Utils.findRequiredViewAsType(source, R.id.FSPPemail, "field 'petEmail'", ProfileEditTextLayout.class);
    view = Utils.findRequiredView(source, R.id.FSPPlinkaccts, "field 'petLink' and method 'onClickLinkAccount'");
    target.petLink = Utils.castView(view, R.id.FSPPlinkaccts, "field 'petLink'", ProfileEditTextLayout.class);
    petLinkView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinkAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.FSPPfavrtteam, "field 'petFavoriteTeams' and method 'onClickFavoriteTeams'");
    target.petFavoriteTeams = Utils.castView(view, R.id.FSPPfavrtteam, "field 'petFavoriteTeams'", ProfileEditTextLayout.class);
    petFavoriteTeamsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavoriteTeams();
      }
    });
    view = Utils.findRequiredView(source, R.id.FSPPpwd, "field 'petPassword' and method 'onClickChangePassword'");
    target.petPassword = Utils.castView(view, R.id.FSPPpwd, "field 'petPassword'", ProfileEditTextLayout.class);
    petPasswordView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangePassword();
      }
    });
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profileLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_avatar, "field 'ivEditAvatar' and method 'onClick'");
    target.ivEditAvatar = Utils.castView(view, R.id.iv_edit_avatar, "field 'ivEditAvatar'", ImageView.class);
    ivEditAvatarView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivFsIcon = Utils.findRequiredViewAsType(source, R.id.iv_fs_icon, "field 'ivFsIcon'", ImageView.class);
    target.ivFbIcon = Utils.findRequiredViewAsType(source, R.id.iv_fb_icon, "field 'ivFbIcon'", ImageView.class);
    target.ivGoogleIcon = Utils.findRequiredViewAsType(source, R.id.iv_google_icon, "field 'ivGoogleIcon'", ImageView.class);
    // Collects username, gender, email, linked accounts, favorite teams and password in that
    // order. Each lookup throws rather than returning null, so the null filter never shortens the
    // list below six.
    target.profileEditTextLayoutList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.FSPPusername, "field 'profileEditTextLayoutList'", ProfileEditTextLayout.class),
        Utils.findRequiredViewAsType(source, R.id.pet_gender, "field 'profileEditTextLayoutList'", ProfileEditTextLayout.class),
        Utils.findRequiredViewAsType(source, R.id.FSPPemail, "field 'profileEditTextLayoutList'", ProfileEditTextLayout.class),
        Utils.findRequiredViewAsType(source, R.id.FSPPlinkaccts, "field 'profileEditTextLayoutList'", ProfileEditTextLayout.class),
        Utils.findRequiredViewAsType(source, R.id.FSPPfavrtteam, "field 'profileEditTextLayoutList'", ProfileEditTextLayout.class),
        Utils.findRequiredViewAsType(source, R.id.FSPPpwd, "field 'profileEditTextLayoutList'", ProfileEditTextLayout.class));
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Nulling target first makes any later unbind call fail instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference held by the fragment, including the list, so the fragment no
    // longer points into the discarded layout.
    target.ivTitle = null;
    target.btnSave = null;
    target.btnEditLayout = null;
    target.tvUdi = null;
    target.ivMainAvatar = null;
    target.petNickName = null;
    target.ptvLocation = null;
    target.petBirthday = null;
    target.petGender = null;
    target.petEmail = null;
    target.petLink = null;
    target.petFavoriteTeams = null;
    target.petPassword = null;
    target.profileLayout = null;
    target.ivEditAvatar = null;
    target.ivFsIcon = null;
    target.ivFbIcon = null;
    target.ivGoogleIcon = null;
    target.profileEditTextLayoutList = null;

    // The saved references are used here because the fragment's fields were already nulled above.
    // Removing the listeners stops any later click from calling into the fragment.
    btnEditLayoutListenerView.setOnClickListener(null);
    btnEditLayoutListenerView = null;
    ivMainAvatarView.setOnClickListener(null);
    ivMainAvatarView = null;
    ptvLocationView.setOnClickListener(null);
    ptvLocationView = null;
    petBirthdayView.setOnClickListener(null);
    petBirthdayView = null;
    petLinkView.setOnClickListener(null);
    petLinkView = null;
    petFavoriteTeamsView.setOnClickListener(null);
    petFavoriteTeamsView = null;
    petPasswordView.setOnClickListener(null);
    petPasswordView = null;
    ivEditAvatarView.setOnClickListener(null);
    ivEditAvatarView = null;
  }
}
