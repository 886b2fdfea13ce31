package app.requests;

import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.model.response.BaseResponse;

/**
 * Binds this device's push registration id to a user on the server. Subclasses hear of the
 * success; a failure is only logged, so the next start tries again.
 */
public abstract class RegistrationIdRequest {
    private final String registrationId;
    private final String userId;

    protected RegistrationIdRequest(String registrationId, String userId) {
        this.registrationId = registrationId;
        this.userId = userId;
    }

    public void send() {
        RemoteProxy.reflect(API.class, this).pushRegister(userId, registrationId);
    }

    @Callback("pushRegister")
    public void onPushRegisterResponse(BaseResponse response) {
        if (response != null && response.isSuccess()) {
            onSuccess(registrationId, userId);
        } else {
            AppLogger.info("pushRegister failed: " + (response != null ? response.getMessage() : null));
        }
    }

    @RequestFail
    public void onRequestFailed(String method, Throwable error) {
        AppLogger.error(error);
    }

    public abstract void onSuccess(String registrationId, String userId);
}
