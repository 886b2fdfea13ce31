/*
 * Password-reset screen. The user types an email and submits it with the button or the Enter key,
 * and both paths end in sendResetEmail. That method logs an event and hides the keyboard. If the
 * field is non-empty it shows a loading dialog and asks ForgotPasswordPresenter to request the
 * reset; otherwise it alerts. onRequestFailed and showResetResult display outcomes as dialogs, and
 * the OK button on a result closes the screen. Every exit through finish first sets the
 * application's returnFromForgotPassword flag.
 */
package com.norterio.fantasyspin.activitys;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.presenter.ForgotPasswordPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.common.utils.ViewUtils;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.log.UsageCollecter;
import com.grasea.grandroid.mvp.UsingPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@UsingPresenter(singleton = false, value = ForgotPasswordPresenter.class)
public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordPresenter> {

    @BindView(R.id.editText)
    FSEditTextView tvEmail;
    @BindView(R.id.button)
    FSTextView tvEnter;
    @BindView(R.id.tvTitle)
    FSTextView tvTitle;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        ViewUtils.INSTANCE.renderGradientText(tvTitle);
        // A method reference to handleKey serves as the View.OnKeyListener.
        tvEmail.setOnKeyListener(this::handleKey);
        UsageCollecter.INSTANCE.collectPage("reset_password");
    }

    // Pressing Enter in the email field submits the reset request
    private boolean handleKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN triggers, so the paired ACTION_UP does not send a second request;
        // returning true consumes the down event.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
            Utility.hideKeyboard(tvEmail);
            sendResetEmail();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestFailed(String msg) {
        // A null or empty message shows no dialog.
        if (!TextUtils.isEmpty(msg))
            AlarmUtils.alert(this, msg, R.string.btn_ok);
    }

    @Override
    public void finish() {
        // The flag is set before super.finish on every exit, including the back arrow and the
        // result dialog.
        FantasySpinApplication.getInstance().setReturnFromForgotPassword(true);
        super.finish();
    }

    public void showResetResult(String msg) {
        // Only a non-empty message opens the dialog; with an empty one the screen stays open and
        // nothing is shown.
        if (Utility.isNotEmptyOrNull(msg)) {
            AlarmUtils.alert(this, msg, R.string.btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FantasySpinApplication.getInstance().setReturnFromForgotPassword(true);
                    ForgotPasswordActivity.this.finish();
                }
            });
        }
    }

    @OnClick({R.id.button, R.id.ivDelete, R.id.ivLeft})
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            sendResetEmail();
        } else if (v.getId() == R.id.ivDelete) {
            tvEmail.setText("");
        } else if (v.getId() == R.id.ivLeft) {
            this.finish();
        }
    }

    private void sendResetEmail() {
        JSONObject eventDetail = new JSONObject();
        try {
            // The shared "page_name" key holds the button name on this screen.
            eventDetail.putOpt("page_name", "reset_password_button");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // The event is logged before validation, so empty submissions are counted too.
        UsageCollecter.INSTANCE.sendEvent("reset_password_button", null, null, true, eventDetail);
        Utility.hideKeyboard(tvEmail);
        // Only emptiness is checked here; unlike the email login screen, no email format check is
        // made.
        if (Utility.isNotEmptyOrNull(tvEmail.getText().toString())) {
            // The loading dialog is shown before the presenter request starts.
            showLoadingDialog(getString(R.string.msg_loading));
            getPresenter().requestPasswordReset(tvEmail.getText().toString());
        } else {
            // An empty field reuses the invalid-email message.
            AlarmUtils.alert(this, getString(R.string.alert_email_failed), R.string.btn_ok);
        }
    }
}
