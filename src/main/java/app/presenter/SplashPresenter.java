/*
 * Runs the splash screen start-up. It makes sure a device UUID exists and records any invitation
 * deep link. Then it either passes a notification intent to the activity, or starts analytics and
 * the base class init. onInitDone logs in with the stored user id, or moves on with the selected
 * league cleared, but only while upToDate is false; autoLogin repeats the same steps. The login
 * callback saves balance, features and account detail, then opens the main screen. userModel and
 * analytics are set in initAnalytics and used by these later callbacks, so initAnalytics must run
 * before them.
 */
package app.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.activitys.SplashActivity;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.common.BasePresenter;
import com.norterio.fantasyspin.common.InvitationManager;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.data.UserModel;
import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.UserFeatures;
import com.norterio.fantasyspin.model.response.BaseResponse;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;
import com.grasea.grandroid.mvp.model.ModelProxy;

import java.util.UUID;

public class SplashPresenter extends BasePresenter<SplashActivity> {

    /**
     * True only when the league map and user id already exist, there is an intent with an action,
     * and the bundle is not null.
     */
    boolean resumeFromIntent = false;

    FirebaseAnalytics analytics;

    UserModel userModel;

    /**
     * Set by onHasUpdate to the opposite of hasUpdate, and read by onInitDone.
     */
    boolean upToDate = false;

    @Override
    public void onActivityCreate(Bundle bundle) {

        String uuid = ModelManager.get().getUUID();
        // The offer-wall flag is reset on every launch.
        ModelManager.get().getGameModel().putCallOfferWallOffer(false);

        // A random UUID is created only when none is stored, so an existing one is kept across
        // launches.
        if (!Utility.isNotEmptyOrNull(uuid)) {
            String newUuid = UUID.randomUUID().toString();
            AppLogger.info("update newUUID=" + newUuid + ", current=" + uuid);
            ModelManager.get().getCommonModel().putUUID(newUuid);
        }

        ModelManager.get().getUserModel().putNewUser(false);

        Intent intent = getContract().getIntent();
        // For example, a launch with a null bundle always gives false, so the analytics and init
        // path runs.
        resumeFromIntent = (ModelManager.get().getCommonModel().getLeagueMap() != null && Utility.isNotEmptyOrNull(ModelManager.get().getUserModel().getUserId())) && intent != null && (intent.getAction() != null & bundle != null);

        // Created before the dynamic-link listener is added, because referUser calls it.
        api = RemoteProxy.reflect(API.class, this);

        if (intent != null) {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(getContract(), new OnSuccessListener<PendingDynamicLinkData>() {
                        private void referUser(String inviterUserId, String firebaseRegistrationId) {
                            String registrationId = ModelManager.get().getUserModel().getFirebaseRegistrationId();
                            // Prefer the stored registration id; use the fresh token only when none is stored.
                            if (Utility.isNotEmptyOrNull(firebaseRegistrationId) && registrationId.isEmpty()) {
                                registrationId = firebaseRegistrationId;
                            }

                            AppLogger.info("inviterUserId:" + inviterUserId + ", firebaseRegistrationId:" + registrationId);

                            // The referral is sent only when some registration id ends up
                            // non-empty.
                            if (Utility.isNotEmptyOrNull(registrationId)) {
                                api.handleReferral(inviterUserId, registrationId);
                            }
                        }

                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                            // Stays null when there is no pending link, which leads to the
                            // saved-invitation branch.
                            Uri deepLink = null;
                            if (pendingDynamicLinkData != null) {
                                deepLink = pendingDynamicLinkData.getLink();
                            }

                            if (deepLink != null) {
                                AppLogger.debug("Got a deepLink=" + deepLink.toString());
                                // The link is saved in ModelManager so that a later launch without
                                // a link can restore it through getSavedInvitation.
                                ModelManager.get().putInvitation(deepLink.toString());

                                InvitationManager invitationManager = InvitationManager.INSTANCE;
                                invitationManager.putInvitation(16, deepLink);

                                String inviterUserId = invitationManager.parseInviterUserId(deepLink);
                                // The messaging token is fetched only when the link carries an
                                // inviter id.
                                if (inviterUserId != null) {
                                    FirebaseMessaging.getInstance().getToken()
                                            .addOnSuccessListener(registrationId -> referUser(inviterUserId, registrationId));
                                }
                            } else {
                                Uri prefUri = getSavedInvitation();
                                if (prefUri != null) {
                                    AppLogger.debug("Got a deepLink from prefs=" + prefUri.toString());
                                    InvitationManager invitationManager = InvitationManager.INSTANCE;
                                    invitationManager.putInvitation(16, prefUri);
                                }
                            }
                        }
                    })
                    .addOnFailureListener(getContract(), new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            AppLogger.logException(e);
                        }
                    });
        } else {
            // Without an intent, the same saved-invitation fallback as the no-link case is used.
            Uri uri = getSavedInvitation();
            if (uri != null) {
                AppLogger.debug("Got a deepLink from prefs=" + uri.toString());
                InvitationManager invitationManager = InvitationManager.INSTANCE;
                invitationManager.putInvitation(16, uri);
            }
        }

        // A notification launch leaves the work to the activity and skips analytics and init here.
        if (resumeFromIntent) {
            getContract().handleNotification(intent.getAction(), bundle);
        } else {
            initAnalytics(bundle);
        }
    }

    /**
     * Returns null when the stored invitation is empty or when parsing throws.
     */
    private Uri getSavedInvitation() {
        if (!ModelManager.get().getInvitation().isEmpty()) {
            try {
                return Uri.parse(ModelManager.get().getInvitation());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    API api;

    public void sendClickPush(String action, String payload) {
        // The proxy is created here if it is missing, so this works even when onActivityCreate has
        // not set it.
        if (api == null)
            api = RemoteProxy.reflect(API.class, this);
        api.clickPush(ModelManager.get().getUserModel().getUserId(), ModelManager.get().getUserModel().getFirebaseRegistrationId(), ModelManager.get().getUUID(), action, payload);
    }

    public void initAnalytics(Bundle bundle) {

        // Cleared here, so the init(true) check below always passes.
        resumeFromIntent = false;
        userModel = ModelProxy.reflect(UserModel.class);

        String userId = ModelManager.get().getUserModel().getUserId();

        analytics = FirebaseAnalytics.getInstance(getContract());
        // 600000 ms gives a ten-minute analytics session timeout.
        analytics.setSessionTimeoutDuration(600000);

        if (Utility.isNotEmptyOrNull(userId)) {
            analytics.setUserId(userId);
        }

        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null);

        getContract().initViews();
        if (!resumeFromIntent)
            init(true);
    }

    @Override
    public void onInitDone(long usedTime, boolean playerListLimited) {
        super.onInitDone(usedTime, playerListLimited);
        // Logs the milliseconds since the usedTime start timestamp.
        AppLogger.info("總共花費:" + (System.currentTimeMillis() - usedTime) + "毫秒");
        String userId = userModel.getUserId();

        if (!upToDate) {
            if (Utility.isNotEmptyOrNull(userId)) {
                AppLogger.info("use uuid=" + ModelManager.get().getUUID());
                api.login(userId, null, null, "android", ModelManager.get().getUUID());
            } else {
                ModelManager.get().getGameModel().putSelectedLeague("");
                // The first argument is false here because userId is empty in this branch.
                getContract().navigateToNext(userModel.isLogining() && Utility.isNotEmptyOrNull(userId), false);
            }
        }
    }

    @Override
    public void onLeagueDataIsEmptyInInit() {
        SplashPresenter.this.getContract().showUnknownError();
    }

    public void autoLogin() {
        String userId = userModel.getUserId();
        if (Utility.isNotEmptyOrNull(userId)) {
            AppLogger.info("use uuid=" + ModelManager.get().getUUID());
            api.login(userId, null, null, "android", ModelManager.get().getUUID());
        } else {
            ModelManager.get().getGameModel().putSelectedLeague("");
            getContract().navigateToNext(userModel.isLogining() && Utility.isNotEmptyOrNull(userId), false);
        }
    }

    @Callback("login")
    public void onLoginResponse(LoginResponse loginResponse) {
        AppLogger.info("login Response");
        int result = loginResponse.getResult();

        if (APIHelper.isSuccess(result)) {
            // Once the device-changed flag is stored as true, later logins do not overwrite it.
            if (!ModelManager.get().getUserModel().getDeviceChanged()) {
                ModelManager.get().getUserModel().putDeviceChanged(loginResponse.isDeviceChanged());
            }
            ModelManager.get().putWidgetList(loginResponse.getWidgets());
            ModelManager.get().putFSDirectConfig(loginResponse.getNewFSRedirect());
            // The user in the response is used without a null check.
            saveLoginState(loginResponse.getUser(), loginResponse.getBalance(), loginResponse.getFeatures(), loginResponse.isCanDailySpin(), loginResponse.isCanGambling(), loginResponse.getUser().isNeedTutorial());
        } else {
            getContract().showMessageThenLogin(loginResponse.getMessage());
        }
    }

    private void saveLoginState(LoginResponse.UserAccountDetail userAccountDetail, Balance balance, UserFeatures userFeatures, boolean dailySpin, boolean gambling, boolean needTutorial) {
        ModelManager.get().updateBalance(balance);
        ModelManager.get().getUserModel().putLoginPosition(1);
        ModelManager.get().getUserModel().putUserFeatures(userFeatures);
        ModelManager.get().getUserModel().putCanDailySpin(dailySpin);
        ModelManager.get().getUserModel().putCanGambling(gambling);

        String userId = userAccountDetail.getUserId();

        // Relies on initAnalytics having set analytics earlier.
        analytics.setUserId(userId);
        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, null);

        AppsFlyerLib.getInstance().logEvent(FantasySpinApplication.getAppContext(), AFInAppEventType.LOGIN, null);

        saveAccountDetail(userAccountDetail);

        // Called last, so all login state is stored before leaving the splash screen.
        getContract().navigateToMain(dailySpin);
    }

    @Callback("handleReferral")
    public void onHandleReferral(BaseResponse baseResponse) {
        AppLogger.debug("handleReferral result:" + baseResponse);
    }

    @Callback("clickPush")
    public void onClickPush(BaseResponse baseResponse) {
        AppLogger.debug("clickPush result:" + baseResponse);
    }

    private void saveAccountDetail(LoginResponse.UserAccountDetail userAccountDetail) {
        ModelManager.get().updateUserAccountDetail(userAccountDetail);
        // The logging-in flag is set only after the account detail is stored.
        userModel.putLogining(true);
    }

    @RequestFail
    public void onRequestFailed(String methodName, Throwable error) {
        AppLogger.logException(error);
        // Shows the network dialog. Pressing its button closes the splash screen.
        getContract().networkNotFound(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getContract().closeScreen();
            }
        });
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

    @Override
    public void onHasUpdate(boolean hasUpdate) {
        // The dialog is shown with the flag whether or not there is an update.
        this.upToDate = !hasUpdate;
        getContract().showUpdateDialog(hasUpdate);
    }

    @Override
    public void onBitmapLoading(int count, int done, boolean isLoadFromCache) {
        // Logs how many bitmaps are still loading. For example, count 10 and done 7 logs 3.
        AppLogger.debug("Keep waiting bitmap loading...last " + (count - done));
    }
}
