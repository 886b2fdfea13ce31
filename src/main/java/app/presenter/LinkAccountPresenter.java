/*
 * Manages a dialog where the user links or unlinks social accounts and can log out. The account
 * rows are built from the stored account details and rebuilt after each successful link or unlink.
 * Link and unlink requests go through a remote proxy whose results arrive at annotated callback
 * methods. pendingAccount records which account the single outstanding request concerns, blocks
 * new requests while set, and is cleared by each response and failure handler. Logout runs its own
 * synchronous call on a background task and restarts the app through the dialog when done.
 */
package app.presenter;

import android.os.AsyncTask;
import android.os.Bundle;

import com.facebook.login.LoginManager;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.common.BaseNavBarActivity;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.AccountInfo;
import com.norterio.fantasyspin.model.response.BaseResponse;
import com.norterio.fantasyspin.model.response.ContainsUserResult;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import com.norterio.fantasyspin.dialog.LinkAccountDialog;

public class LinkAccountPresenter extends BaseDialogPresenter<LinkAccountDialog> {
    API api;
    /**
     * Set before a link or unlink request is sent and read by the response handlers to know which
     * account the result belongs to; null means no request is outstanding.
     */
    Icons.LinkAccount pendingAccount;

    @Override
    public void onDialogResume() {

    }

    @Override
    public void onDialogPause() {

    }

    @Override
    public void onDialogCreate(Bundle arguments) {

    }

    @Override
    public void onDialogDestroy() {

    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        // api is only created here, so the link and unlink methods work only after the dialog view
        // has been created.
        api = RemoteProxy.reflect(API.class, this);
        getContract().initViews();
        loadAccountList();
    }

    /**
     * Wipes the locally stored id and token for the given account, and for Facebook also logs out
     * of the Facebook SDK; other enum values change nothing.
     */
    private void clearAccountCredentials(Icons.LinkAccount account) {
        switch (account) {
            case Facebook:
                ModelManager.get().getUserModel().putFacebookUserId("");
                ModelManager.get().getUserModel().putFacebookAccessToken("");
                LoginManager.getInstance().logOut();
                break;
            case Google:
                ModelManager.get().getUserModel().putGoogleAccountId("");
                ModelManager.get().getUserModel().putGoogleAccessToken("");
                break;
        }
    }

    /**
     * Non-null while a logout is running, which makes repeated logout calls return early; reset
     * when the task finishes or is cancelled.
     */
    AsyncTask<Void, Void, Void> logoutTask;

    public void logout() {
        if (logoutTask != null) return;

        logoutTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The call is run synchronously with execute(), which is why it sits inside
                // doInBackground rather than using the callback proxy.
                Call<BaseResponse> call = RemoteProxy.reflect(API.class, LinkAccountPresenter.this).logout(ModelManager.get().getUserModel().getUserId(), ModelManager.get().getUserModel().getFirebaseRegistrationId());
                try {
                    Response<BaseResponse> result = call.execute();
                    BaseResponse response = result.body();
                    // The local session is cleared only when the server accepted the logout and
                    // returned a body; an IOException or an unsuccessful response leaves it in
                    // place.
                    if (result.isSuccessful() && response != null) {
                        LoginManager.getInstance().logOut();
                        ModelManager.get().logout();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs on the main thread after the background work whatever its outcome, so the
                // restart happens even if the server call failed.
                getContract().logoutAndRestart();
                logoutTask = null;
            }

            @Override
            protected void onCancelled(Void aVoid) {
                super.onCancelled(aVoid);
                logoutTask = null;
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                logoutTask = null;
            }
        }.execute();
    }


    /**
     * Builds one AccountInfo row per listed account, holding its name, whether it counts as linked
     * and its link bonus as text, then hands the rows to the dialog.
     */
    public void loadAccountList() {
        ArrayList<AccountInfo> accountList = new ArrayList<>();
        LoginResponse.UserAccountDetail user = ModelManager.get().loadUserAccountDetail();
        // A grade of 0 is taken to mean the tutorial is not finished; the FantasySpin row shows
        // this as its linked state.
        boolean isTutorialCompleted = user.getGrade() != 0;

        Icons.LinkAccount[] accounts = Icons.LinkAccount.values();
        for (int i = 0; i < accounts.length; i++) {
            // only the first three account types are listed
            if (i == 3) break;
            Icons.LinkAccount account = accounts[i];
            // Of the first three enum constants, Facebook gets no row.
            if (account == Icons.LinkAccount.Facebook) continue;

            if (account == Icons.LinkAccount.FantasySpin) {
                accountList.add(new AccountInfo(account.getAccountName(), isTutorialCompleted, String.valueOf(account.getLinkBonus())));
            } else {
                // if the user is never linked with his social account before, his linked attribute is null
                if (user.getLinked() != null) {
                    switch (account) {
                        case Facebook:
                            accountList.add(new AccountInfo(account.getAccountName(), Utility.isNotEmptyOrNull(user.getLinked().getFacebook()), String.valueOf(account.getLinkBonus())));
                            break;
                        case Google:
                            accountList.add(new AccountInfo(account.getAccountName(), Utility.isNotEmptyOrNull(user.getLinked().getGoogle()), String.valueOf(account.getLinkBonus())));
                            break;
                    }
                } else {
                    // Without a linked record every social account row is shown as not linked.
                    accountList.add(new AccountInfo(account.getAccountName(), false, String.valueOf(account.getLinkBonus())));
                }
            }
        }

        getContract().showAccounts(accountList);
    }


    /**
     * Sends the Google token and id with a null Facebook id; ignored while another request is
     * pending. The reply lands in onLinkSocialMediaResponse or onRequestLinkFailed.
     */
    public void linkGoogle(String email, String token, String googleId) {
        if (pendingAccount != null) return;

        pendingAccount = Icons.LinkAccount.Google;
        api.linkSocialMedia(
                ModelManager.get().getUserModel().getUserId(),
                token,
                null,
                googleId,
                email
        );
    }

    /**
     * Mirror of linkGoogle with the Facebook id in the Facebook slot and a null Google id.
     */
    public void linkFacebook(String email, String token, String facebookId) {
        if (pendingAccount != null) return;

        pendingAccount = Icons.LinkAccount.Facebook;
        api.linkSocialMedia(
                ModelManager.get().getUserModel().getUserId(),
                token,
                facebookId,
                null,
                email
        );
    }

    /**
     * Sends the stored email and linked Google id; user.getLinked() is dereferenced directly, so
     * the account must already have a linked record.
     */
    public void unlinkGoogle() {
        if (pendingAccount != null) return;

        LoginResponse.UserAccountDetail user = ModelManager.get().loadUserAccountDetail();
        pendingAccount = Icons.LinkAccount.Google;

        api.unlinkSocialMedia(
                ModelManager.get().getUserModel().getUserId(),
                user.getEmail(),
                null,
                user.getLinked().getGoogle()
        );
    }

    /**
     * Same as unlinkGoogle but passes the linked Facebook id and a null Google id.
     */
    public void unlinkFacebook() {
        if (pendingAccount != null) return;

        LoginResponse.UserAccountDetail user = ModelManager.get().loadUserAccountDetail();
        pendingAccount = Icons.LinkAccount.Facebook;

        api.unlinkSocialMedia(
                ModelManager.get().getUserModel().getUserId(),
                user.getEmail(),
                user.getLinked().getFacebook(),
                null
        );
    }

    /**
     * Clearing pendingAccount lets the user retry after a failed link.
     */
    @RequestFail("linkSocialMedia")
    public  void onRequestLinkFailed(String method, Throwable tr) {
        getContract().networkNotFound();
        pendingAccount = null;
    }

    @RequestFail("unlinkSocialMedia")
    public  void onRequestUnlinkFailed(String method, Throwable tr) {
        // The host activity is cast to BaseNavBarActivity to hide its loading dialog, so this
        // dialog has to be shown from such an activity.
        BaseNavBarActivity activity = (BaseNavBarActivity) getContract().getActivity();
        activity.hideLoadingDialog();
        getContract().networkNotFound();
        pendingAccount = null;
    }

    @Callback("linkSocialMedia")
    public void onLinkSocialMediaResponse(ContainsUserResult response) {
        if (response.isSuccess()) {
            if (response.getUser() != null) {
                ModelManager.get().updateUserAccountDetail(response.getUser());
            }

            // pendingAccount still names the account here because it is cleared only at the end of
            // the method.
            getContract().onLinkSuccess(pendingAccount);
            loadAccountList();
        }
        // error:
        else {
            getContract().onLinkError(pendingAccount, response.getMessage());
        }

        // Cleared after both outcomes so the next link or unlink is accepted.
        pendingAccount = null;

    }

    @Callback("unlinkSocialMedia")
    public void onUnlinkSocialMediaResponse(ContainsUserResult response) {
        if (response.isSuccess()) {
            if (response.getUser() != null) {
                ModelManager.get().updateUserAccountDetail(response.getUser());
            }

            // Local credentials are wiped only after the server confirmed the unlink.
            clearAccountCredentials(pendingAccount);

            getContract().onUnlinkSuccess(pendingAccount);
            // Signing out of the matching provider is left to the dialog.
            if (pendingAccount == Icons.LinkAccount.Facebook) {
                getContract().facebookLogout();
            } else if (pendingAccount == Icons.LinkAccount.Google) {
                getContract().googleLogout();
            }
            loadAccountList();
        }
        // error:
        else {
            getContract().onUnlinkResult(pendingAccount, response.getMessage());
        }

        // The loading dialog is hidden on both success and error.
        BaseNavBarActivity activity = (BaseNavBarActivity) getContract().getActivity();
        activity.hideLoadingDialog();

        pendingAccount = null;
    }



}
