package com.norterio.fantasyspin.activitys;

import android.os.Bundle;

import app.presenter.SignUpPresenter;

import com.norterio.fantasyspin.activitys.signup.InputEmailActivity;
import com.norterio.fantasyspin.activitys.signup.SignBaseActivity;
import com.grasea.grandroid.mvp.UsingPresenter;

/**
 * Sign-up for a guest who becomes a member: the email step of the sign-up flow, opened from home
 * or the profile.
 */
@UsingPresenter(singleton = false, value = SignUpPresenter.class)
public class SignUpActivity extends InputEmailActivity {

    /**
     * @param shortFlow skips the birthday and location steps
     * @param goHome    opens home after signing up; otherwise goes back to the screen that opened
     *                  the sign-up
     */
    public static Bundle createArguments(boolean shortFlow, boolean goHome) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SignBaseActivity.EXTRA_SHORT_FLOW, shortFlow);
        bundle.putBoolean(SignBaseActivity.EXTRA_GO_HOME, goHome);
        return bundle;
    }
}
