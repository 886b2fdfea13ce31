/*
 * Sends the email typed on the forgot password screen to the server and turns the reply into a
 * result message, an error message or a network alert. The API proxy is made in onActivityCreate,
 * so requestPasswordReset has to come after it.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.activitys.ForgotPasswordActivity;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BasePresenter;
import com.norterio.fantasyspin.model.response.DefaultResult;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

/**
 * Sends the password reset request for the email typed on the forgot password screen.
 */
public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordActivity> {
    API api;

    @Override
    public void onActivityCreate(Bundle bundle) {
        api = RemoteProxy.reflect(API.class, this);
        if (getContract() != null) {
            getContract().initViews();
        }
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityDestroy() {

    }

    public void requestPasswordReset(String email) {
        api.forgotPassword(email);
    }

    @Callback("forgotPassword")
    public void onForgotPasswordResponse(DefaultResult result) {
        if (getContract() == null) {
            return;
        }
        // Once the view is present, the loading dialog is hidden on every path before the result
        // is looked at.
        getContract().hideLoadingDialog();
        // A null result is treated as a network problem, not as a refusal by the server.
        if (result == null) {
            getContract().networkNotFound();
            return;
        }
        if (result.isSuccess()) {
            getContract().showResetResult(result.getMessage());
        } else {
            getContract().onRequestFailed(result.getMessage());
        }
    }

    @RequestFail
    public void onRequestFailed(String name, Throwable t) {
        // A failure is logged with the request name and then shown as a network alert.
        AppLogger.i("method Name:" + name + "\n " + t.toString());
        if (getContract() != null) {
            getContract().hideLoadingDialog();
            getContract().networkNotFound();
        }
    }
}
