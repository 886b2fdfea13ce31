/*
 * Base class for the app's screens: it ties a presenter of type P to the Android lifecycle, and
 * offers dialogs, loading indicators, navigation helpers and Facebook and Google sign-in. For
 * Google, toggleGoogleApiClient starts the sign-in screen, onActivityResult builds an Account from
 * the result, and fetchGoogleAccountId looks up the account id in the background before the single
 * OnSocialMediaResponseListener is told. For Facebook, a callback registered on callbackManager
 * receives the login result that onActivityResult forwards to it, then a Graph request fetches the
 * profile for the same listener. The account, displayName and accountId fields are shared between
 * onActivityResult and the background lookup. calledOtherActivity is set by every navigation
 * helper and cleared in onResume.
 */
package com.norterio.fantasyspin.common;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.DailyFreeSpinActivity;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.LoginActivity;
import com.norterio.fantasyspin.activitys.SignUpActivity;
import com.norterio.fantasyspin.activitys.SplashActivity;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.event.NetworkStatusEvent;
import com.norterio.fantasyspin.event.SettingChangedEvent;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.ironsource.mediationsdk.IronSource;
import com.tapjoy.Tapjoy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * P is the presenter type, and every lifecycle override calls getPresenter() on it without
 * checking for null (onResume checks only before setContract), so a subclass whose presenter is
 * null fails in onCreate.
 */
public class BaseActivity<P extends BasePresenter> extends FSGrandroidActivity<P> {
    /**
     * Request code that toggleGoogleApiClient passes to startActivityForResult; onActivityResult
     * matches it to read the Google sign-in result.
     */
    public static final int RC_SIGN_IN = 9009;
    /**
     * Request code for the consent screen raised by the account-id lookup; when that screen
     * returns, onActivityResult retries fetchGoogleAccountId with the stored account and
     * displayName.
     */
    public static final int REQUEST_PERMISSION = 9010;
    public static final String REQUEST_ACCOUNT = "REQUEST_ACCOUNT";
    /**
     * Set to true in onBackPress and back to false at the end of onResume.
     */
    private boolean isBackPress = false;

    protected void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Delegates to AlarmUtils; any exception from building or showing the dialog is logged and
     * swallowed, so callers never see a failure.
     */
    protected void alert(String message) {
        try {
            AlarmUtils.alert(this, message);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * One-button variant: okDoSomething runs only when the positive button is pressed.
     */
    protected void alert(String message, DialogInterface.OnClickListener okDoSomething) {
        try {
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.btn_yes, okDoSomething)
                    .show();
        } catch (Exception e) {
            AppLogger.error(e);
        }

    }

    /**
     * Two-button variant with fixed yes/no labels; each listener may be null, in which case that
     * button simply closes the dialog.
     */
    protected void alert(final String message, final DialogInterface.OnClickListener okDoSomething,
                         final DialogInterface.OnClickListener notOkDoSomething) {
        try {
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.btn_yes, okDoSomething)
                    .setNegativeButton(R.string.btn_no, notOkDoSomething)
                    .show();
        } catch (Exception e) {
            AppLogger.error(e);
        }

    }

    /**
     * Same as the two-button variant, but the caller supplies string resource ids for both button
     * labels.
     */
    protected void alert(final String message, final int yesMessageId,
                         final DialogInterface.OnClickListener okDoSomething,
                         final int noMessageId,
                         final DialogInterface.OnClickListener notOkDoSomething) {
        try {
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(yesMessageId, okDoSomething)
                    .setNegativeButton(noMessageId, notOkDoSomething)
                    .show();
        } catch (Exception e) {
            AppLogger.error(e);
        }

    }

    /**
     * Unlike the other alert overloads, this one has no try/catch, so exceptions from show() reach
     * the caller.
     */
    protected void alertWithView(View view, String title, String message, DialogInterface.OnClickListener okDoSomething,
                                 DialogInterface.OnClickListener notOkDoSomething) {
        new AlertDialog.Builder(this)
                .setView(view)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.btn_yes, okDoSomething)
                .setNegativeButton(R.string.btn_no, notOkDoSomething)
                .show();
    }

    public void onNetworkNotConnected() {

    }

    /**
     * Receives the non-zero network type carried by NetworkStatusEvent; empty here, so subclasses
     * override it to react.
     */
    public void onNetworkConnected(int networkType) {

    }

    public void onRequestFailed(String error) {

    }

    /**
     * 是否隱藏底下的虛擬鍵
     */
    public boolean isHideNavigation() {
        // Returning true makes hideSystemUI apply the immersive flags in onCreate and on every
        // window focus change.
        return false;
    }

    /**
     * 是否要在不是 task root 時先 finish
     */
    public boolean isNeedCheckTaskRoot() {
        // Returning true makes onCreate finish the activity when it is not the task root and its
        // intent has no URI scheme.
        return false;
    }

    public boolean disableBMG() {
        return false;
    }

    public boolean needStopBMGWhenBack() {
        return false;
    }

    int currentApiVersion;

    /**
     * Calls hideSystemUI on every focus change, gain or loss, so the flags are set again each time
     * focus shifts; nothing happens unless isHideNavigation returns true.
     */
    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        hideSystemUI();
    }

    private void hideSystemUI() {
        if (isHideNavigation()) {
            currentApiVersion = Build.VERSION.SDK_INT;

            // The LAYOUT flags let content lay out as if the bars were absent, so the view does
            // not resize when they hide; the HIDE_NAVIGATION and FULLSCREEN flags remove the
            // navigation and status bars.
            final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;

            // Immersive sticky mode only works on android 4.4+
            if (Build.VERSION.SDK_INT >= 19) {
                // Adding IMMERSIVE_STICKY on API 19 and above lets a swipe show the bars only
                // briefly, without clearing the hide flags.
                getWindow().getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }
    }

    private void showSystemUI() {
        // Keeps the three layout flags but drops the hide flags, so the bars return while the
        // content layout stays the same.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    /**
     * 取得 Google 帳號
     * 1.先取出 email、accountId
     * 2.在拿去查資料庫 google id、google name
     *
     * @param account
     * @param displayName
     */
    @SuppressLint("NewApi")
    private void fetchGoogleAccountId(final Account account, final String displayName) {
        // GoogleAuthUtil.getAccountId blocks, so it runs in doInBackground; the Boolean outcome is
        // handled on the main thread in onPostExecute.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // Stores into the shared accountId field, which onPostExecute then reads and
                    // passes on.
                    accountId = GoogleAuthUtil.getAccountId(BaseActivity.this, account.name);
                    AppLogger.info("displayName:" + displayName + ",account.name:" + account.name +
                            "\naccountId:" + accountId);
                    return true;
                } catch (UserRecoverableAuthException userAuthEx) {
                    // Start the user recoverable action using the intent returned by
                    // getIntent()
                    userAuthEx.printStackTrace();
                    // The user must grant access first: the returned intent is started with
                    // REQUEST_PERMISSION, and onActivityResult calls fetchGoogleAccountId again.
                    // This attempt still returns false, so the listener first gets a failure.
                    startActivityForResult(userAuthEx.getIntent(), REQUEST_PERMISSION);
                } catch (IOException transientEx) {
                    // IO, auth, argument and null-pointer errors are only printed; control falls
                    // through to return false.
                    transientEx.printStackTrace();
                } catch (GoogleAuthException authEx) {
                    authEx.printStackTrace();
                } catch (IllegalArgumentException illEx) {
                    illEx.printStackTrace();
                } catch (NullPointerException nullEx) {
                    nullEx.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // On success the overridable onGoogleAccountDetailResponse reports the result; on
                // failure the listener, if set, gets isSuccess false with null id, name and
                // account.
                if (result) {
                    onGoogleAccountDetailResponse(accountId, displayName, account);
                } else {
                    if (onSocialMediaResponseListener != null) {
                        onSocialMediaResponseListener.onGoogleAccountDetailResponse(false, null, null, null);
                    }
                }
            }
        }.execute();
    }

    /**
     * 判斷是否用 Tapjoy
     */
    private boolean isTapjoyAccept() {
        // Returns false for the daily free spin, splash, sign-up and login activities (and,
        // through instanceof, their subclasses), and true for every other subclass.
        if (this instanceof DailyFreeSpinActivity) {
            return false;
        } else if (this instanceof SplashActivity) {
            return false;
        } else if (this instanceof SignUpActivity) {
            return false;
        } else if (this instanceof LoginActivity) {
            return false;
        }

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStatusChanged(NetworkStatusEvent event) {
        // A network type of 0 means no connection; any other value is passed to
        // onNetworkConnected.
        if (event.getNetworkType() != 0) {
            onNetworkConnected(event.getNetworkType());
        } else {
            onNetworkNotConnected();
        }
    }

    public void onGetNotificationsFailed(String errorMessage) {

    }

    public void onGetNotificationsSuccess(List<APINotification> apiNotificationList) {
    }

    @Override
    public boolean onBackPress() {
        // Records the back press before delegating to the superclass; onResume clears the flag.
        isBackPress = true;
        return super.onBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A second instance that is not the task root and was not opened with a URI scheme
            // finishes at once. The return skips the activity registration, the ProgressDialog and
            // presenter creation, so pd stays null for that instance.
            if (isNeedCheckTaskRoot() && !isTaskRoot()) {
                if (getIntent().getScheme() == null) {
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
            // A failure in this check is logged, and setup continues as if the check had passed.
            AppLogger.error(e);
        }

        hideSystemUI();

        // Registers this activity class with the application; onDestroy removes it again.
        FantasySpinApplication.getInstance().addActivity(getClass());
        if (savedInstanceState != null) {
            // The presenter receives saved state before onActivityCreate; onRestoreInstanceState
            // later passes the same bundle to it again.
            getPresenter().onRestoreInstanceState(savedInstanceState);
        }
        // showLoadingDialog only shows when pd is non-null, so the loading dialog works only after
        // this line has run.
        pd = new ProgressDialog(this);
        // The extras may be null when the launching intent carried none.
        getPresenter().onActivityCreate(getIntent().getExtras());
    }

    public void initViews() {

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        getPresenter().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getPresenter().onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        // Cleared on return to this screen; every navigation helper and the startActivity
        // overrides set it back to true.
        calledOtherActivity = false;

        // Reattaches this activity as the presenter's contract when none is set; onDestroy sets it
        // to null.
        if (getPresenter() != null && getPresenter().getContract() == null) {
            getPresenter().setContract(this);
        }
        super.onResume();
        getPresenter().onActivityResume();

        // IronSource gets the user id only when it is neither null nor empty; onResume and onPause
        // here are paired with IronSource's own resume and pause calls.
        String userId = ModelManager.get().getUserModel().getUserId();
        if (Utility.isNotEmptyOrNull(userId)) {
            IronSource.setUserId(userId);
        }
        IronSource.onResume(this);

        isBackPress = false;
    }

    @Override
    public void onEventMainThread(GrandroidActivity.UISettingEvent event) {

        // Only FantasyUIEvent instances are kept in currentEvent; other UI setting events are
        // ignored.
        if (event instanceof FantasyUIEvent) {
            currentEvent = (FantasyUIEvent) event;
        }
    }

    public void onLoadingDialogCanceled() {
        // Forwards a cancel of the loading dialog to the most recent fragment, only when it is a
        // BaseFragment.
        if (getLastFragment() != null && getLastFragment() instanceof BaseFragment) {
            ((BaseFragment) getLastFragment()).onLoadingDialogCanceled();
        }
    }

    public void hideLoadingDialog() {
        // Dismisses pd, the dialog from showLoadingDialog; the separate mProgressDialog from
        // showLoading is handled by hideLoading.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the superclass's onPause, and IronSource after it.
        getPresenter().onActivityPause();
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Order of teardown: the dispose hook, the presenter's destroy callback, unregistering
        // from the application, the superclass, and finally clearing the presenter's contract.
        dispose();
        getPresenter().onActivityDestroy();

        FantasySpinApplication.getInstance().removeActivity(getClass());
        super.onDestroy();

        getPresenter().setContract(null);

    }

    public void dispose() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, or a failed sign-in result, is reported to the listener
        // as a failure with null fields.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                AppLogger.info("data:" + data.getExtras().toString());
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    AppLogger.info("ServerAuthCode: " + acct.getServerAuthCode());

                    // The account is built from the sign-in email with the Google account type and
                    // kept in a field, so the REQUEST_PERMISSION retry can reuse it.
                    account = new Account(acct.getEmail(),
                            GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);

                    displayName = acct.getDisplayName();
                    fetchGoogleAccountId(account, displayName);
                } else {
                    AppLogger.info("google login failed");
                    if (onSocialMediaResponseListener != null) {
                        onSocialMediaResponseListener.onGoogleAccountDetailResponse(false, null, null, null);
                    }
                }
            } else {
                AppLogger.info("google login failed");
                if (onSocialMediaResponseListener != null) {
                    onSocialMediaResponseListener.onGoogleAccountDetailResponse(false, null, null, null);
                }

            }
        } else if (requestCode == REQUEST_PERMISSION) {
            //GooglePlus 要求權限後回來的
            fetchGoogleAccountId(account, displayName);
        } else if (callbackManager != null) {
            //Facebook 回來的
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Facebook
    CallbackManager callbackManager;

    /**
     * Wires a Facebook LoginButton to the shared callbackManager with the email, public_profile
     * and user_friends read permissions.
     */
    public void setupFacebookSdk(LoginButton facebookSdkLoginButton) {

        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        facebookSdkLoginButton.setReadPermissions("email", "public_profile", "user_friends");
        facebookSdkLoginButton.registerCallback(callbackManager, getRegisterCallback());

    }

    /**
     * Login without a button: registers the callback from getRegisterCallback on the shared
     * LoginManager, then starts login with the same three permissions. The result reaches
     * callbackManager through onActivityResult.
     */
    public void facebookLogin() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        List<String> loginPermissions = new ArrayList<>();
        loginPermissions.add("email");
        loginPermissions.add("public_profile");
        loginPermissions.add("user_friends");
        LoginManager.getInstance().registerCallback(callbackManager, getRegisterCallback());
        LoginManager.getInstance().logInWithReadPermissions(this, loginPermissions);
    }

    public void getFacebookEmail(final AccessToken accessToken) {
        // Graph "me" request for the logged-in user; the callback forwards the JSON and the raw
        // response to onFacebookDetailResponse.
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new GraphRequest.GraphJSONObjectCallback() {

                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        AppLogger.debug(response.toString());
                        onFacebookDetailResponse(accessToken, object, response);
                    }

                });
        Bundle parameters = new Bundle();
        // Asks only for the id, name and email fields of the user.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();

    }

    public void onFacebookLoginCancel() {
        if (onSocialMediaResponseListener != null) {
            onSocialMediaResponseListener.onFacebookLoginCanceled();
        }
    }

    /**
     * Empty hook; the callback from getRegisterCallback still shows a generic alert after calling
     * it.
     */
    public void onFacebookLoginError(FacebookException error) {

    }

    public void onFacebookDetailResponse(AccessToken accessToken, JSONObject object, GraphResponse response) {
        if (onSocialMediaResponseListener != null) {
            // Always reports success; the JSON object and response are passed on unchecked.
            onSocialMediaResponseListener.onFacebookDetailResponse(true, accessToken, object, response);
        }
    }

    public void onGoogleAccountDetailResponse(String accountId, String displayName, Account account) {
        if (onSocialMediaResponseListener != null) {
            onSocialMediaResponseListener.onGoogleAccountDetailResponse(true, accountId, displayName, account);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingChanged(SettingChangedEvent e) {
    }

    public FacebookCallback getRegisterCallback() {
        // Success starts the profile request with the new access token, cancel goes to the
        // listener, and error calls the hook and then shows an alert.
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getFacebookEmail(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                onFacebookLoginCancel();
            }

            @Override
            public void onError(FacebookException error) {
                onFacebookLoginError(error);

                alert("Facebook login error.");
            }
        };
    }

    GoogleSignInClient mGoogleApiClient;
    String accountId;
    Account account;
    String displayName;
    /**
     * A single listener; the setter replaces any earlier one, and while it is null, all sign-in
     * results are dropped.
     */
    private OnSocialMediaResponseListener onSocialMediaResponseListener;

    public interface OnSocialMediaResponseListener {
        void onFacebookLoginCanceled();

        void onFacebookDetailResponse(boolean isSuccess, final AccessToken accessToken, JSONObject object, GraphResponse response);

        void onGoogleAccountDetailResponse(boolean isSuccess, String accountId, String displayName, Account myAccount);
    }

    public void setOnSocialMediaResponseListener(OnSocialMediaResponseListener onSocialMediaResponseListener) {
        this.onSocialMediaResponseListener = onSocialMediaResponseListener;
    }


    /**
     * Builds the client only once. It requests email, profile, id, a server auth code and an id
     * token, both for the same web client id resource; false means a refresh token is not forced.
     */
    public void createGoogleSignInClient() {
        if (mGoogleApiClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .requestId()
                    .requestServerAuthCode(getString(R.string.default_web_client_id), false)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .build();
            mGoogleApiClient = GoogleSignIn.getClient(this, gso);
        }
    }

    /**
     * Makes sure the client exists, then starts Google's sign-in screen; the result returns to
     * onActivityResult under RC_SIGN_IN.
     */
    public void toggleGoogleApiClient() {
        createGoogleSignInClient();
        Intent signInIntent = mGoogleApiClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void logoutGoogleApiClient() {
        logoutGoogleApiClient(null);
    }

    /**
     * Signs out through the client, first creating one if needed, so sign-out runs even when
     * sign-in never happened here. The optional runnable runs once sign-out completes.
     */
    public void logoutGoogleApiClient(final Runnable sigOutComplete) {
        AppLogger.info("logout Google");

        if (mGoogleApiClient != null) {
            AppLogger.info("logout Google star");
            mGoogleApiClient.signOut()
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            AppLogger.info("SignOut onComplete");
                            if (sigOutComplete != null) {
                                sigOutComplete.run();
                            }
                        }
                    });

        } else {
            AppLogger.info("logout Google after create a new client.");
            createGoogleSignInClient();
            mGoogleApiClient.signOut()
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            AppLogger.info("SignOut onComplete");
                            if (sigOutComplete != null) {
                                sigOutComplete.run();
                            }
                        }
                    });
        }
    }

    public void showLoading() {
        // Hides any dialog already showing before creating a new one, so only one mProgressDialog
        // is on screen at a time.
        hideLoading();
        mProgressDialog = Utility.showLoadingDialog(this);
    }

    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    /**
     * Last FantasyUIEvent received by onEventMainThread.
     */
    FantasyUIEvent currentEvent;
    private ProgressDialog mProgressDialog = null;


    public void updateProgressInInit(int total, int done, boolean isLoadFromCache) {
    }

    public void networkNotFound() {
        // Shows the network-not-found message with a single OK button.
        AlarmUtils.alert(this, getString(R.string.msg_network_not_found), R.string.btn_ok);
    }

    public void networkNotFound(final DialogInterface.OnClickListener listener) {
        AlarmUtils.alert(this, getString(R.string.msg_network_not_found), R.string.btn_ok, listener);
    }

    public void changeActivity(Class<? extends Activity> activity) {
        changeActivity(activity, null, 0);
    }

    public void changeActivityForResult(Class<? extends Activity> activity, int requestCode) {
        changeActivityForResult(activity, null, 0, requestCode);
    }


    public void changeActivity(Class<? extends Activity> activity, Bundle bundle) {
        changeActivity(activity, bundle, 0);
    }

    public void changeActivityForResult(Class<? extends Activity> activity, Bundle b, int requestCode) {
        changeActivityForResult(activity, b, 0, requestCode);
    }

    /**
     * setFlags replaces all flags, so the default intentFlag of 0 leaves the intent with none.
     */
    public void changeActivity(Class<? extends Activity> activity, Bundle b, int intentFlag) {
        calledOtherActivity = true;
        Intent intent = new Intent(this, activity);
        intent.setFlags(intentFlag);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }

    public void changeActivityForResult(Class<? extends Activity> activity, Bundle b, int intentFlag, int requestCode) {
        calledOtherActivity = true;
        Intent intent = new Intent(this, activity);
        intent.setFlags(intentFlag);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivityForResult(intent, requestCode);
    }

    public void changeFragmentActivity(Class<? extends FragmentSwitchActivity> activity, Bundle b) {
        changeFragmentActivity(activity, b, 0);
    }

    public void changeFragmentActivity(Class<? extends FragmentSwitchActivity> activity, Bundle b, int intentFlag) {
        calledOtherActivity = true;
        Intent intent = new Intent(this, activity);
        intent.setFlags(intentFlag);
        if (b != null) {
            intent.putExtras(b);
        }

        startActivity(intent);
    }

    public void changeToActivity(Class activity, Bundle bundle) {
        changeToActivity(activity, bundle, 0);
    }

    /**
     * Flags are applied only when non-zero, which has the same result on a new intent as
     * setFlags(0).
     */
    public void changeToActivity(Class activity, Bundle bundle, int flag) {
        calledOtherActivity = true;
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (flag != 0) {
            intent.setFlags(flag);
        }
        startActivity(intent);
    }

    public void changeToActivityForResult(Class activity, Bundle bundle, int flag, int requestCode) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (flag != 0) {
            intent.setFlags(flag);
        }
        startActivityForResult(intent, requestCode);
    }

    public void changeToActivityForResult(Class activity, Bundle bundle, int requestCode) {
        changeToActivityForResult(activity, bundle, 0, requestCode);
    }

    /**
     * True once this activity has started another one through any helper here or either
     * startActivity override; onResume resets it.
     */
    private boolean calledOtherActivity = false;

    /**
     * Both startActivity overrides set the flag, so direct calls from outside the helpers are
     * recorded too.
     */
    @Override
    public void startActivity(Intent intent) {
        calledOtherActivity = true;
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        calledOtherActivity = true;
        super.startActivity(intent, options);
    }

    public void showLoadingDialog(String message) {
        showLoadingDialog(message, false);
    }

    ProgressDialog pd;

    /**
     * Shows pd only when the activity is not finishing, pd exists and it is not already showing. A
     * null message falls back to the default loading text. isCancel is unboxed, so a null value
     * throws inside the try and is logged. Cancelling calls onLoadingDialogCanceled.
     */
    public void showLoadingDialog(String msg, Boolean isCancel) {
        try {
            if (!isFinishing() && pd != null && !pd.isShowing()) {
                if (msg == null) {
                    msg = getString(R.string.msg_loading);
                }
                pd.setCancelable(isCancel);
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onLoadingDialogCanceled();
                    }
                });
                pd.setMessage(msg);
                pd.show();
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

}
