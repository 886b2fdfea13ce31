/*
 * Supplies LegalDialog's row labels and runs account deletion as an RxJava call on the io
 * scheduler, with results observed on the main thread. The Disposable field blocks a second
 * deletion while one is pending and lets onDialogDestroy cancel it. On success it logs out of
 * Facebook, clears the stored model and invitations, then asks the dialog to restart the app. On
 * refusal or error it hides the loading view and reports the problem.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.common.InvitationManager;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.LegalDialog;
import com.facebook.login.LoginManager;
import com.grasea.grandroid.api.RemoteProxy;

import java.util.Arrays;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the legal settings: the rows LegalDialog opens by position, and the deletion of
 * the account, after which the stored user is cleared and the app starts over.
 */
public class LegalPresenter extends BaseDialogPresenter<LegalDialog> {

    private Disposable deleting;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        getContract().initViews();
        // The order matches the positions LegalDialog handles.
        getContract().showItems(Arrays.asList("Home page", "Privacy policy", "Terms of use", "Contact us", "Delete account"));
    }

    public void deleteAccount() {
        if (deleting != null) return;
        getContract().showLoading();
        // Here the API is used as a reactive stream rather than through annotated callbacks, so no
        // receiver is passed to the proxy.
        deleting = RemoteProxy.reflect(API.class, null)
                .deleteAccount(ModelManager.get().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Cleared first, so another deletion can be started even when the dialog has
                    // gone away.
                    deleting = null;
                    // If the dialog is gone by the time the answer arrives, none of the local
                    // logout steps below run.
                    if (getContract() == null) return;
                    getContract().hideLoading();
                    if (response.isSuccess()) {
                        LoginManager.getInstance().logOut();
                        ModelManager.get().logout();
                        InvitationManager.INSTANCE.clearAllInvitations();
                        // The local session, stored model and invitations are all cleared before
                        // the restart is requested.
                        getContract().logoutAndRestart();
                    } else {
                        getContract().onRequestFailed(response.getMessage());
                    }
                }, e -> {
                    // Cleared first here as well, so a retry is possible after a transport error.
                    deleting = null;
                    AppLogger.error(e);
                    if (getContract() != null) {
                        getContract().hideLoading();
                        getContract().networkNotFound();
                    }
                });
    }

    @Override
    public void onDialogPause() {
    }

    @Override
    public void onDialogResume() {
    }

    @Override
    public void onDialogDestroy() {
        if (deleting != null) {
            // Disposing stops the subscription, so neither lambda runs after the dialog is
            // destroyed.
            deleting.dispose();
            deleting = null;
        }
    }
}
