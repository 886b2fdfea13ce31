/*
 * Runs the login screen for Facebook, Google and account/password sign-in, and sends each request
 * through a proxied API whose answers come back to the @Callback methods named after the request,
 * with failures going to onRequestFailed. The loginInProgress flag stops a second login from
 * starting while one is pending, and socialParams carries the provider data from the login call to
 * its response. A successful response goes through finishLogin and saveLoginState into the user
 * model and then to the main screen. A social response that needs registration opens signup
 * instead. onActivityCreate must run first because it sets api and userModel.
 */
package app.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.activitys.LoginActivity;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.common.BasePresenter;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.data.UserModel;
import com.norterio.fantasyspin.log.FSEvent;
import com.norterio.fantasyspin.log.UsageCollecter;
import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.RegisterUser;
import com.norterio.fantasyspin.model.UserFeatures;
import com.norterio.fantasyspin.model.response.ContainsUserResult;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;
import com.grasea.grandroid.mvp.model.ModelProxy;
import com.kochava.base.Tracker;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginActivity> {
    /**
     * Holds provider data keyed "Facebook", "Facebook_Email", "Facebook_Name" and
     * "Facebook_User_ID", or the four "Google" keys. It is cleared at the start of every login, so
     * it only ever holds one provider, and it is read again when the response arrives.
     */
    HashMap<String, String> socialParams = new HashMap<>();
    /**
     * True only while an account/password login is pending, so a failed login response knows to
     * clear the stored account name.
     */
    Boolean accountLogin;
    Boolean guestRegistering;
    /**
     * Set when a login starts. It is cleared by every response callback, by onRequestFailed, and
     * by attemptSocialLogin when the provider data is incomplete.
     */
    boolean loginInProgress = false;
    UserModel userModel;
    com.facebook.AccessTokenTracker accessTokenTracker;
    API api;

    public LoginPresenter() {
        this.loginInProgress = false;
        this.guestRegistering = false;
        this.accountLogin = false;
    }


    @Override
    public void onActivityCreate(Bundle bundle) {
        // Each activity creation stores a new device UUID, the MD5 of the current millisecond
        // time. Every later login request sends this UUID.
        ModelManager.get().getUserModel().putUUID(FormattingUtils.md5(String.valueOf(System.currentTimeMillis())));
        userModel = ModelProxy.reflect(UserModel.class);
        userModel.putFacebookNickName("");
        // Binds responses for this API to the @Callback methods on this presenter by request name.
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
        // The tracker is only created by initAccessTokenTracker, so it may still be null here.
        if (accessTokenTracker != null)
            accessTokenTracker.stopTracking();
    }


    /**
     * Writes the balance, the login position 2, the user id and the spin and gambling flags to the
     * model, and reports the login to Firebase and AppsFlyer. The login state is saved before
     * goToMain so that the main screen opens with the account detail and tokens already stored.
     */
    private void finishLogin(LoginResponse.UserAccountDetail user, Balance balance, UserFeatures userFeatures, boolean canDailySpin, boolean canGambling, boolean gotoTutorial) {
        ModelManager.get().updateBalance(balance);
        ModelManager.get().getUserModel().putLoginPosition(2);
        String userId = user.getUserId();
        ModelManager.get().getUserModel().putUserId(userId);
        ModelManager.get().getUserModel().putCanDailySpin(canDailySpin);
        ModelManager.get().getUserModel().putCanGambling(canGambling);
        if (getContract() != null) {
            FirebaseAnalytics.getInstance(getContract()).setUserId(userId);
            FirebaseAnalytics.getInstance(getContract()).logEvent("login", null);
        }
        AppsFlyerLib.getInstance().logEvent(FantasySpinApplication.getInstance(), "af_login", null);
        saveLoginState(user);

        if (getContract() != null) {
            getContract().goToMain(canDailySpin);
        }
    }

    /**
     * Checks Facebook before Google. After an account login socialParams is empty, so only the
     * account detail and the logging-in flag are stored.
     */
    private void saveLoginState(LoginResponse.UserAccountDetail user) {
        ModelManager.get().updateUserAccountDetail(user);
        userModel.putLogining(true);
        if (socialParams.containsKey("Facebook")) {
            userModel.putFacebookAccessToken(socialParams.get("Facebook"));
            userModel.putFacebookUserId(socialParams.get("Facebook_User_ID"));
        } else if (socialParams.containsKey("Google")) {
            userModel.putGoogleAccessToken(socialParams.get("Google"));
            userModel.putGoogleAccountId(socialParams.get("Google_Account_ID"));
        }

        FantasySpinApplication.getInstance().onUserLogin();
    }

    /**
     * Keeps the stored Facebook token in step with the SDK, storing the new token or "" when the
     * token is removed. onActivityDestroy stops this tracker.
     */
    public void initAccessTokenTracker() {
        accessTokenTracker = new com.facebook.AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken accessToken, AccessToken t1) {
                if (t1 != null) {
                    AppLogger.i("onCurrentAccessTokenChanged");
                    userModel.putFacebookAccessToken(t1.getToken());
                } else {
                    userModel.putFacebookAccessToken("");
                }
            }
        };
    }

    /**
     * Uses whichever provider's data is complete, checking Facebook first. For example, if
     * loginWithFacebook is called with an empty mail and there are no Google keys, neither branch
     * matches, so the flag is reset and an alert is shown.
     */
    private void attemptSocialLogin() {

        String facebookAccessToken = socialParams.get("Facebook");
        String facebookUserName = socialParams.get("Facebook_Name");
        String facebookMail = socialParams.get("Facebook_Email");
        if (facebookAccessToken == null)
            facebookAccessToken = (AccessToken.getCurrentAccessToken() != null ? AccessToken.getCurrentAccessToken().getToken() : null);
        String googleIdToken = socialParams.get("Google");
        String googleAccountId = socialParams.get("Google_Account_ID");
        String googleEmail = socialParams.get("Google_Email");
        String googleDisplayName = socialParams.get("Google_Name");
        if (Utility.isNotEmptyOrNull(facebookAccessToken) && Utility.isNotEmptyOrNull(facebookUserName) && Utility.isNotEmptyOrNull(facebookMail)) {
            String facebookUserId = AccessToken.getCurrentAccessToken().getUserId();
            // The Facebook user id is saved here so that saveLoginState and the registration path
            // can read it after the response.
            socialParams.put("Facebook_User_ID", facebookUserId);
            AppLogger.i("use uuid=" + ModelManager.get().getUUID());
            api.socialLogin(facebookUserId, null, facebookUserName, facebookMail, "android", ModelManager.get().getUUID());
        } else if (Utility.isNotEmptyOrNull(googleIdToken) && Utility.isNotEmptyOrNull(googleAccountId) && Utility.isNotEmptyOrNull(googleEmail) && Utility.isNotEmptyOrNull(googleDisplayName)) {
            AppLogger.i("use uuid=" + ModelManager.get().getUUID());
            api.socialLogin(null, googleAccountId, googleDisplayName, googleEmail, "android", ModelManager.get().getUUID());
        } else {
            loginInProgress = false;
            if (getContract() != null) {
                getContract().hideLoadingDialog();
                getContract().showAlert("");
            }
        }
    }

    public void loginWithFacebook(String token, String name, String mail) {
        if (loginInProgress) return;
        loginInProgress = true;
        this.socialParams.clear();
        this.socialParams.put("Facebook", token);
        this.socialParams.put("Facebook_Email", mail);
        this.socialParams.put("Facebook_Name", name);
        guestRegistering = false;
        accountLogin = false;
        if (getContract() != null) {
            getContract().showLoadingDialog("Game Loading...");
        }
        attemptSocialLogin();
    }


    public void loginWithGoogle(String token, String name, String mail) {
        if (loginInProgress) return;
        loginInProgress = true;
        this.socialParams.clear();
        guestRegistering = false;
        accountLogin = false;

        // The value stored under "Google" is only checked for presence. The token parameter is
        // sent to the server as the Google account id.
        this.socialParams.put("Google", "Google_Fake_Token");
        this.socialParams.put("Google_Account_ID", token);
        this.socialParams.put("Google_Email", mail);
        this.socialParams.put("Google_Name", name);

        if (getContract() != null) {
            getContract().showLoadingDialog("Game Loading...");
        }
        attemptSocialLogin();
    }

    public void loginWithAccount(String account, String password) {
        if (loginInProgress) return;
        loginInProgress = true;
        this.socialParams.clear();
        guestRegistering = false;
        accountLogin = true;
        // The account is stored before the request is sent, and onLoginResponse clears it again if
        // the login fails.
        userModel.putUserAccount(account);

        if (getContract() != null) {
            getContract().showLoadingDialog(null);
        }
        api.login(null, account, password, "android", ModelManager.get().getUUID());
    }

    @Callback("login")
    public void onLoginResponse(LoginResponse response) {
        if (getContract() != null) {
            getContract().hideLoadingDialog();
        }
        // Cleared before the result is handled so that the user can retry after a failure.
        loginInProgress = false;
        if (APIHelper.isSuccess(response.getResult())) {
            // The device-changed flag is sticky: it is only written while false, so once it is
            // true no later login resets it.
            if (!ModelManager.get().getUserModel().getDeviceChanged())
                ModelManager.get().getUserModel().putDeviceChanged(response.isDeviceChanged());
            ModelManager.get().putWidgetList(response.getWidgets());
            ModelManager.get().putFSDirectConfig(response.getNewFSRedirect());

            finishLogin(response.getUser(), response.getBalance(), response.getFeatures(), response.isCanDailySpin(), response.isCanGambling(), response.getUser().isNeedTutorial());

        } else {
            if (accountLogin) {
                userModel.putUserAccount("");
                accountLogin = false;
            }
            if (getContract() != null) {
                getContract().showAlert(response.getMessage());
            }
        }
    }


    @Callback("socialLogin")
    public void onSocialLogin(LoginResponse response) {
        if (getContract() != null) {
            getContract().hideLoadingDialog();
        }
        this.loginInProgress = false;
        if (response.isSuccess()) {
            // A non-null register type means the server has just created the account. Type 2 is
            // reported as "facebook" and any other value as "google".
            if (response.getRegisterType() != null) {
                AppsFlyerLib.getInstance().logEvent(FantasySpinApplication.getInstance(), "af_complete_registration", null);
                Calendar c = Calendar.getInstance();
                Tracker.sendEvent(new Tracker.Event(8)
                        .setUserId(response.getUser().getUserId())
                        .setUserName(response.getUser().getName())
                        .setRegistrationMethod(response.getRegisterType() == 2 ? "facebook" : "google")
                        .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(c.getTime()))
                        .setDate(c.getTime()));
            }
            if (!ModelManager.get().getUserModel().getDeviceChanged())
                ModelManager.get().getUserModel().putDeviceChanged(response.isDeviceChanged());

            // Social logins always pass true for the tutorial argument, unlike account login,
            // which uses the user's own flag.
            finishLogin(response.getUser(), response.getBalance(), response.getFeatures(), response.isCanDailySpin(), response.isCanGambling(), true);

        } else if (response.isNeedRegister()) {
            AppLogger.i("register member failed:" + response.message);

            RegisterUser registerUser = new RegisterUser();
            if (socialParams.containsKey("Facebook")) {
                registerUser.setFbId(socialParams.get("Facebook_User_ID"));
                registerUser.setUserName(socialParams.get("Facebook_Name"));
                String mail = socialParams.get("Facebook_Email");
                if (TextUtils.isEmpty(mail)) {
                    mail = registerUser.getFbId() + "@facebook.com";
                }
                registerUser.setEmail(mail);
                userModel.putFacebookNickName(socialParams.get("Facebook_Name"));
                JSONObject jobject = new JSONObject();
                try {
                    jobject.putOpt("page_name", "landing_page");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UsageCollecter.INSTANCE.sendEvent("signup_facebook_button", null, null, true, jobject);
                getContract().goToSignup(registerUser);
            } else if (socialParams.containsKey("Google")) {
                registerUser.setGoogleId(socialParams.get("Google_Account_ID"));
                registerUser.setUserName(socialParams.get("Google_Name"));
                registerUser.setEmail(socialParams.get("Google_Email"));
                JSONObject jobject = new JSONObject();
                try {
                    jobject.putOpt("page_name", "landing_page");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UsageCollecter.INSTANCE.sendEvent("signup_google_button", null, null, true, jobject);
                getContract().goToSignup(registerUser);
            }


        } else {
            getContract().showAlert(response.getMessage());
        }
    }


    @Callback("registerGuest")
    @Deprecated
    public void onRegisterGuestResponse(ContainsUserResult result) {
        if (getContract() != null) {
            getContract().hideLoadingDialog();
        }
        this.guestRegistering = false;
        this.loginInProgress = false;

        if (result.isSuccess()) {
            if (getContract() != null) {
                FirebaseAnalytics.getInstance(getContract()).logEvent(FSEvent.PLAY_AS_GUEST, null);
            }
            AppsFlyerLib.getInstance().logEvent(FantasySpinApplication.getInstance(), "af_complete_registration", null);
            Calendar c = Calendar.getInstance();
            Tracker.sendEvent(new Tracker.Event(8)
                    .setUserId(result.getUser().getUserId())
                    .setUserName(result.getUser().getName())
                    .setRegistrationMethod("guest")
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(c.getTime()))
                    .setDate(c.getTime()));

            // The guest path uses the same finishing steps as the login paths, with "guest" as the
            // registration method.
            finishLogin(result.getUser(), result.getBalance(), result.getFeatures(), result.isCanDailySpin(), result.isCanGambling(), true);

        } else {
            AppLogger.i("register member failed:" + result.message);
            if (getContract() != null) {
                getContract().showError(result.getMessage());
            }
        }
    }

    @RequestFail
    public void onRequestFailed(String name, Throwable t) {
        AppLogger.i("method Name:" + name + "\n " + t.toString());
        this.loginInProgress = false;
        if (getContract() != null) {
            getContract().hideLoadingDialog();
            getContract().networkNotFound();
        }
    }
}
