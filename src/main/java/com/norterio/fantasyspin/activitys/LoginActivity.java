/*
 * Landing screen offering Google sign-in, email login and sign-up, and the base class of
 * EmailLoginActivity. initViews inflates the options layout, starts the presenter's access-token
 * tracker, fills the optional how-to-play and token-tip views, and creates the Google sign-in
 * client. Clicks log usage events and open the sign-up or email-login screens, or start Google
 * sign-in. Facebook and Google account details arrive through overridden callbacks and go to
 * LoginPresenter. The public goToMain, goToSignup, showError and showAlert methods navigate or
 * show alerts.
 */
package com.norterio.fantasyspin.activitys;

import android.accounts.Account;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.presenter.LoginPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.AccessToken;
import com.facebook.GraphResponse;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.signup.InputEmailActivity;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.log.UsageCollecter;
import com.norterio.fantasyspin.model.RegisterUser;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import app.overlay.TextOverlay;

import spannable.SpannableBuilder;

@UsingPresenter(singleton = false, value = LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> {

    /**
     * Both fields are bound optionally and stay null in layouts without them, which is why
     * initViews null-checks them.
     */
    @BindView(R.id.ivHowToPlay)
    ImageView ivHowToPlay;
    @BindView(R.id.tvTokenTip)
    FSTextView tvTokenTip;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_login_options);
        ButterKnife.bind(this);

        getPresenter().initAccessTokenTracker();

        if (ivHowToPlay != null) {
            ivHowToPlay.setOnClickListener(this::openHowToPlay);
        }

        if (tvTokenTip != null) {
            SpannableBuilder spannable = new SpannableBuilder();
            // The first line is white in the ms500 font, a newline follows, and the second line
            // uses the overlay's default style.
            spannable.append(new TextOverlay("Use your FREE Chips to enter &", Color.WHITE)
                    .withTypeface(FantasySpinApplication.getTypeface(this, getString(R.string.font_ms500))))
                    .appendText("\n")
                    .append(new TextOverlay("WIN redeemable Tokens for prizes."));
            tvTokenTip.setText(spannable.build());
        }

        // The FSGoogleloginbtn path in onClick relies on this client having been created.
        createGoogleSignInClient();
        UsageCollecter.INSTANCE.collectPage("landing_page");
    }

    private void openHowToPlay(View t) {
        changeActivity(HowToPlayActivity.class, null);
    }

    @OnClick({R.id.FSGoogleloginbtn, R.id.FSLoginbtn, R.id.FSSignupbtn})
    @Optional
    public void onClick(View v) {

        MediaHandler.getInstance().play(MediaHandler.Sound.Click);

        switch (v.getId()) {
            case R.id.FSSignupbtn:
                JSONObject eventDetail = new JSONObject();
                try {
                    eventDetail.putOpt("page_name", "landing_page");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                UsageCollecter.INSTANCE.sendEvent("signup_email_button", null, null, true, eventDetail);
                changeActivity(InputEmailActivity.class, null);
                break;
            case R.id.FSGoogleloginbtn:
                // logoutGoogleApiClient runs first, with toggleGoogleApiClient passed as the step
                // to run after it.
                logoutGoogleApiClient(this::toggleGoogleApiClient);
                break;
            case R.id.FSLoginbtn:
                JSONObject eventLogin = new JSONObject();
                try {
                    eventLogin.putOpt("page_name", "landing_page");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                UsageCollecter.INSTANCE.sendEvent("login_link", null, null, true, eventLogin);
                changeActivity(EmailLoginActivity.class, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFacebookDetailResponse(AccessToken currentAccessToken, JSONObject object, GraphResponse response) {
        // A null object shows an alert. Missing "email" or "name" keys become empty strings
        // through optString, and the login still proceeds.
        if (object != null) {
            String mail = object.optString("email");
            String name = object.optString("name");
            getPresenter().loginWithFacebook(currentAccessToken.getToken(), name, mail);
        } else {
            AlarmUtils.alert(this, getString(R.string.alert_login_facebook_failed), R.string.btn_ok);
        }
    }

    @Override
    public void onGoogleAccountDetailResponse(String mail, String name, Account account) {
        // The Google account's name is passed as the third argument, so account must be non-null.
        getPresenter().loginWithGoogle(mail, name, account.name);
    }

    @Override
    public boolean needStopBMGWhenBack() {
        // Returns true here; EmailLoginActivity overrides this to false.
        return true;
    }

    public void goToMain(boolean isNewUser) {
        // FLAG_ACTIVITY_CLEAR_TOP plus finish removes the login screen, so back from the main
        // screen does not return here.
        changeActivity(MainActivity.class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }

    public void goToSignup(RegisterUser mRU) {
        // The RegisterUser goes under "DATA" as a Parcelable. The sign-up button path opens the
        // same screen with no bundle at all.
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", mRU);
        changeActivity(InputEmailActivity.class, bundle);
    }

    /**
     * showError uses the activity's alert while showAlert uses AlarmUtils; both ignore null or
     * empty messages.
     */
    public void showError(String msg) {
        if (Utility.isNotEmptyOrNull(msg)) {
            alert(msg);
        }
    }

    public void showAlert(String msg) {
        if (Utility.isNotEmptyOrNull(msg)) {
            AlarmUtils.alert(this, msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics screen tracking and the application notification run on every resume.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "Login", "Login");
        FantasySpinApplication.getInstance().onLoginPageResumed();
    }
}
