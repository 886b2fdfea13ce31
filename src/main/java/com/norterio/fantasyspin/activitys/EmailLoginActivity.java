/*
 * Email-and-password sign-in screen built on the login options screen it extends. initViews
 * inflates its own layout, binds views, and turns the forgot-password and contact texts into
 * tappable items whose handlers open the reset screen or an external support page. One onClick
 * handles the back, clear-field and login buttons, and plays a click sound first each time. For
 * login it checks the email and then the password, and only when both pass does it record
 * analytics and hand the credentials to the presenter's loginWithAccount.
 */
package com.norterio.fantasyspin.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.presenter.LoginPresenter;

import app.overlay.OverlayItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.common.utils.ViewUtils;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.log.UsageCollecter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import spannable.SpannableBuilder;

import spanevents.ClickEventInfo;

@UsingPresenter(singleton = false, value = LoginPresenter.class)
public class EmailLoginActivity extends LoginActivity {

    /**
     * All five fields are required: the binder throws if the layout lacks any of them or holds the
     * wrong view type.
     */
    @BindView(R.id.FSloginemailtxt)
    AppCompatEditText etEmail;
    @BindView(R.id.FSloginpwdtxt)
    AppCompatEditText etPassword;
    @BindView(R.id.FSloginfgpwdbtn)
    AppCompatTextView tvForgot;
    @BindView(R.id.FSlogincsbtn)
    AppCompatTextView tvContact;
    @BindView(R.id.tvTitle)
    FSTextView tvTitle;

    /**
     * This override does not call super.initViews, so the parent's access-token tracker, Google
     * sign-in client, optional views and landing-page tracking are never set up on this screen.
     */
    @Override
    public void initViews() {
        // setContentView must run before ButterKnife.bind, because binding looks views up in the
        // inflated layout; reversed, every required lookup would throw.
        setContentView(R.layout.activity_email_login);
        ButterKnife.bind(this);
        ViewUtils.INSTANCE.renderGradientText(tvTitle);

        SpannableBuilder spannable = new SpannableBuilder();
        // The item is built with the handler as a method reference, and its label comes from the
        // view's current text, so the wording stays whatever the layout defines.
        OverlayItem forgotOverlay = new OverlayItem(tvForgot, this::openForgotPassword).enable();
        forgotOverlay.setLabel(tvForgot.getText().toString());
        forgotOverlay.withColumns(-1);
        forgotOverlay.withDepth(-1);
        spannable.append(forgotOverlay);
        tvForgot.setText(spannable.build());

        SpannableBuilder spannableContact = new SpannableBuilder();
        OverlayItem contactOverlay = new OverlayItem(tvContact, this::openContactSupport).enable();
        contactOverlay.setLabel("Customer Support");
        contactOverlay.withColumns(-1);
        contactOverlay.withDepth(-1);
        // The built text reads "Contact Customer Support"; only the "Customer Support" part
        // carries openContactSupport, while "Contact " is appended as plain text.
        spannableContact.appendText("Contact ").append(contactOverlay);
        tvContact.setText(spannableContact.build());

        UsageCollecter.INSTANCE.collectPage("login");
    }

    /**
     * Both handlers ignore their TextView and ClickEventInfo arguments; the parameters exist only
     * so the method reference fits the OverlayItem constructor.
     */
    private void openForgotPassword(TextView textView, ClickEventInfo clickEventInfo) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        // No extras are passed; the reset screen collects its own email.
        changeActivity(ForgotPasswordActivity.class, null);
    }

    private void openContactSupport(TextView textView, ClickEventInfo clickEventInfo) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        // ACTION_VIEW with an https Uri hands the page to whatever app on the device handles web
        // links, outside this app.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://support.example/#contact-us-form"));
        this.startActivity(intent);
    }

    /**
     * This overrides LoginActivity.onClick, so clicks wired by the parent binder also land here,
     * and ids not listed in this switch only play the sound. FSloginbtn here is a different id
     * from the parent's FSLoginbtn.
     */
    @Override
    @OnClick({R.id.FSloginbtn, R.id.ivLeft, R.id.ivDelete1, R.id.ivDelete2})
    @Optional
    public void onClick(View v) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);

        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivDelete1:
                etEmail.setText("");
                break;
            case R.id.ivDelete2:
                etPassword.setText("");
                break;
            case R.id.FSloginbtn:
                // Order matters: the email must be non-empty and well formed before the password
                // is even read. For an empty email, alert_email_failed is shown and the password
                // field is never examined.
                String rpwd, email = etEmail.getText().toString();
                if (Utility.isNotEmptyOrNull(email) && Utility.isValidEmail(email)) {

                    rpwd = etPassword.getText().toString();
                    if (Utility.isNotEmptyOrNull(rpwd)) {

                        // Both the Firebase event and the usage event fire before the request is
                        // sent, so they count login attempts, not successful logins.
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                        firebaseAnalytics.logEvent( "login_member_click", null);

                        JSONObject eventDetail = new JSONObject();
                        try {
                            // putOpt with a literal key and a string value does not throw; the
                            // catch only satisfies the checked JSONException.
                            eventDetail.putOpt("page_name", "login");
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        UsageCollecter.INSTANCE.sendEvent( "login_button", null, null, true, eventDetail);
                        // The call returns immediately; the presenter handles the outcome, and
                        // nothing here waits for it.
                        getPresenter().loginWithAccount(email, rpwd);
                    } else
                        alert(getString(R.string.alert_text_empty_without_your, "your password"));
                } else
                    alert(getString(R.string.alert_email_failed));
                break;
        }
    }

    /**
     * Returns false, whereas LoginActivity returns true for the same flag.
     */
    @Override
    public boolean needStopBMGWhenBack() {
        return false;
    }
}
