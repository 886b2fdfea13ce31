/*
 * Sends a registration id for a user through RegistrationIdRequest and, when the request reports
 * success, stores the id passed back to onSuccess in the user model as the Firebase registration
 * id.
 */
package app.presenter;

import com.norterio.fantasyspin.data.ModelManager;

import app.requests.RegistrationIdRequest;

class RegistrationIdCallback extends RegistrationIdRequest {
    final MainPresenter presenter;

    RegistrationIdCallback(MainPresenter presenter, String registrationId, String userId) {
        super(registrationId, userId);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String registrationId, String userId) {
        ModelManager.get().getUserModel().putFirebaseRegistrationId(registrationId);
    }
}
