/*
 * Presents the main activity. On creation it builds the API proxy and common model, restores the
 * offer-wall state, fills the currency views, broadcasts sound settings and registers the Firebase
 * token once it is fetched. checkWonAndTaskRewardNotifications sums winning and offerwall reward
 * notices from the user model and opens a won dialog or a task-reward dialog, or else tries the
 * offer-wall popup and falls back to showNextDialog. The byte field offerWallState, shared by the
 * lifecycle hooks and tryShowOfferWallPopup, gates that popup: only IGNORED_BY_FINISHING_CALLBACK
 * lets the daily check run.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseNavPresenter;
import com.norterio.fantasyspin.common.NotificationDialogType;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.data.CommonModel;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.event.SettingChangedEvent;
import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.InitConfigs;
import com.norterio.fantasyspin.model.OfferWallConfigParent;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.mvp.model.ModelProxy;
import com.ironsource.mediationsdk.IronSource;

import io.reactivex.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;
import app.session.SessionManager;

import java.util.Calendar;
import java.util.List;

public class MainPresenter extends BaseNavPresenter<MainActivity> {
    /**
     * Bundle key read on creation: true restores the offer-wall state as HANDLED, and false or
     * absent gives IGNORED_BY_FINISHING_CALLBACK.
     */
    private static final String BOOLEAN2 = "BOOLEAN2";
    private Boolean taskRewardShown = false;

    /**
     * Possible values of offerWallState. NONE is only the field's initial value, because
     * onActivityCreate overwrites it.
     */
    public final static byte NONE = 0;

    //已正常處理過
    public final static byte HANDLED = 1;

    public final static byte IGNORED_BY_FINISHING_CALLBACK = 2;

    /**
     * Set right after the popup is shown, which blocks further checks until pause or a restart
     * resets the state.
     */
    public final static byte NO_SURVEY_FOR_TODAY = 3;

    /**
     * When tryShowOfferWallPopup sees this state, it shows the popup in its finished form, moves
     * to HANDLED and still returns false.
     */
    public final static byte SURVEY_HAD_FINISHED = 4;

    /**
     * Becomes true once a non-empty notification list has been processed; after that, winning
     * notices no longer open the won dialog.
     */
    private Boolean isChecked = false;
    private CommonModel commonModel;
    private API api;
    private CompositeDisposable disposable;
    private byte offerWallState = NONE;

    @Override
    @SuppressLint("MissingPermission")
    public void onActivityCreate(Bundle savedInstanceState) {
        disposable = new CompositeDisposable();
        IronSource.setUserId(ModelManager.get().getUserModel().getUserId());
        ModelManager.get().logFeedbackTutorialShowtime();
        isChecked = false;
        api = RemoteProxy.reflect(API.class, this);
        commonModel = ModelProxy.reflect(CommonModel.class);
        // A restored activity keeps HANDLED only if the saved flag says so; every other start path
        // allows the offer-wall check.
        if (savedInstanceState != null) {
            if (!savedInstanceState.getBoolean(BOOLEAN2, false)) {
                offerWallState = IGNORED_BY_FINISHING_CALLBACK;
            } else {
                offerWallState = HANDLED;
            }

            // The flag is removed after it is read, so later reads of this bundle fall back to the
            // default false.
            savedInstanceState.remove(BOOLEAN2);
        } else {
            offerWallState = IGNORED_BY_FINISHING_CALLBACK;
        }

        getContract().initViews();
        // Runs after initViews so the currency views exist before they are filled. The sticky
        // settings event below lets subscribers that register later still receive the current
        // music and sound flags.
        getContract().updateCurrency(ModelManager.get().getUserModel().getToken(),
                ModelManager.get().getUserModel().getChip(),
                ModelManager.get().getUserModel().getTicket(), false);
        //broadcast music and sound effect settings
        EventBus.getDefault().postSticky(new SettingChangedEvent(commonModel.getMusicStatus(), commonModel.getSoundFXStatus()));

        // The token arrives asynchronously, so registration happens in the completion listener and
        // not during onActivityCreate.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            registerFirebaseToken(task);
        });
    }

    /**
     * Does nothing if the token fetch failed.
     */
    private void registerFirebaseToken(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        String firebaseRegistrationId = ModelManager.get().getUserModel().getFirebaseRegistrationId();
        String firebaseToken = task.getResult();
        // The stored id must be non-null because isEmpty is called on it. A fresh token replaces
        // the stored id only when the stored one is empty, so a non-empty stored id is what gets
        // sent.
        if (Utility.isNotEmptyOrNull(firebaseToken) && firebaseRegistrationId.isEmpty()) {
            firebaseRegistrationId = firebaseToken;
        }
        AppLogger.info("firebaseRegistrationId:" + firebaseRegistrationId);
        if (Utility.isNotEmptyOrNull(firebaseRegistrationId)) {

            // The request is sent only when some id is available; on success the callback saves it
            // to the user model.
            RegistrationIdCallback listener = new RegistrationIdCallback(MainPresenter.this, firebaseRegistrationId, ModelManager.get().getUserModel().getUserId());
            listener.send();
        }
    }

    @Override
    public void onActivityDestroy() {
        // The null check lets a repeated destroy call pass without error.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void checkWonAndTaskRewardNotifications() {
        // HANDLED and SURVEY_HAD_FINISHED are kept as they are; every other state is reset so the
        // offer-wall check may run in this pass.
        if (offerWallState == HANDLED || offerWallState == SURVEY_HAD_FINISHED) ;
        else offerWallState = IGNORED_BY_FINISHING_CALLBACK;
        boolean hasNotifications = false, hasWon = false, hasTaskReward = false;
        List<APINotification> notificationsList = ModelManager.get().getUserModel().getNotificationsList();
        int totalChip = 0, totalTicket = 0, totalTaskRewardChip = 0, totalTaskRewardToken = 0;
        if (notificationsList != null) {
            // Example: two winning notices with place chips 100 and 50 and place tokens 1 and 2
            // give showYouWonDialog(150, 3, hasTaskReward).
            for (APINotification dialogMessage : notificationsList) {
                if (dialogMessage.getDialog() == NotificationDialogType.Winning) {
                    hasWon = true;
                    totalChip += dialogMessage.getPlace().getChip();
                    totalTicket += dialogMessage.getPlace().getToken();
                } else {
                    // Non-winning notices count only when their type equals "offerwall"; because
                    // the literal is compared against the type, a null type is just skipped.
                    if ("offerwall".equals(dialogMessage.getType())) {
                        hasTaskReward = true;
                        // A null reward chip or token amount counts as 0.
                        totalTaskRewardChip += dialogMessage.getReward().getChip() != null ? dialogMessage.getReward().getChip() : 0;
                        totalTaskRewardToken += dialogMessage.getReward().getToken() != null ? dialogMessage.getReward().getToken() : 0;
                    }
                }
            }
        }

        AppLogger.debug("checkMyWonAndTaskRewardNotification, isChecked=" + isChecked);
        // On the first pass a null list shows nothing at all, and an empty list leaves isChecked
        // false, so the next call is again a first pass.
        if (!isChecked) {
            // Used only for the log line below.
            hasNotifications = notificationsList == null;
            AppLogger.debug("checkMyWonAndTaskRewardNotification, notificationsList is Null? " + hasNotifications);
            if (notificationsList != null) {
                if (!notificationsList.isEmpty()) {
                    AppLogger.debug("checkMyWonAndTaskRewardNotification, notificationsList size=" + notificationsList.size());
                    isChecked = true;
                }

                if (hasWon) {
                    //有中獎公告的時候跳中獎彈窗
                    getContract().showYouWonDialog(totalChip, totalTicket, hasTaskReward);
                } else if (hasTaskReward) {
                    //沒中獎但是有取得任務獎勵
                    taskRewardShown = true;
                    getContract().showTaskRewardDialog(totalTaskRewardChip, totalTaskRewardToken);
                } else {
                    //都沒有時，嘗試顯示問卷彈窗。若沒有彈窗顯示則彈下一個
                    if (!tryShowOfferWallPopup()) {
                        getContract().showNextDialog();
                    }
                }
            }
        } else {
            // From the second pass on, winning totals are ignored and only task rewards or the
            // offer-wall and next-dialog chain can show.
            if (hasTaskReward) {
                taskRewardShown = true;
                AppLogger.debug("checkMyWonAndTaskRewardNotification, hasTaskReward showTaskReward");
                getContract().showTaskRewardDialog(totalTaskRewardChip, totalTaskRewardToken);
            } else {
                AppLogger.debug("checkMyWonAndTaskRewardNotification, checkNextDialog");
                if (!tryShowOfferWallPopup()) getContract().showNextDialog();
            }
        }
    }

    /**
     * Returns true only when it actually opened the daily popup; false sends callers on to
     * showNextDialog, even when the finished form of the popup was shown. Any exception is logged
     * and treated as false.
     */
    public boolean tryShowOfferWallPopup() {
        try {
            boolean isOfferWallSettingEnable = false;
            InitConfigs initConfigs = ModelManager.get().getInitConfig();
            OfferWallConfigParent offerWallConfigParent = initConfigs.getSurveys();
            // The popup is only considered when the init config has surveys and their Android
            // entry reports isPollfish.
            if (offerWallConfigParent != null && offerWallConfigParent.getAndroid().isPollfish())
                isOfferWallSettingEnable = true;

            if (!isOfferWallSettingEnable) return false;
            if (offerWallState == SURVEY_HAD_FINISHED) {
                offerWallState = HANDLED;
                getContract().showOfferWallPopup(true);
                return false;
            }
            if (offerWallState != IGNORED_BY_FINISHING_CALLBACK) return false;
            AppLogger.info("canDoCheckOfferWallPopup : " + ModelManager.get().getUserModel().getCanDoCheckOfferWallPopup());
            // The popup shows at most once per calendar day. Example: a last check at 10:00 Monday
            // gives 10:00 Tuesday, so at 09:00 Tuesday the check stops, while at 10:01 it goes on.
            // A stored 0 means never checked, and a null value fails on unboxing and ends in the
            // catch.
            Long lastCheckOfferwallPopup = ModelManager.get().getUserModel().getLastCheckOfferwallPopup();
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(lastCheckOfferwallPopup);
            date.add(Calendar.DAY_OF_MONTH, 1);
            if (lastCheckOfferwallPopup != 0 && date.getTimeInMillis() >= Calendar.getInstance().getTimeInMillis()) {
                AppLogger.info("break check reason=[未滿一天，還不需重複顯示]");
                return false;
            }

            //本地餘額造假的話，不彈窗
            Balance balance = ModelManager.get().loadBalance();
            // The chip flag below is cleared before the chip test, so it is cleared even when a
            // high balance then skips the popup.
            if (balance.isFakeBalance()) return false;

            ModelManager.get().getUserModel().putCanDoCheckOfferWallPopup(false);

            // A chip balance of 4000 or more skips the popup without updating the last-check time,
            // so the test runs again on the next call.
            if (balance.getChip() >= 4000) return false;
            // The state and the timestamp are saved before the popup opens, so a second call this
            // session stops at the state check.
            offerWallState = NO_SURVEY_FOR_TODAY;
            ModelManager.get().getUserModel().putLastCheckOfferwallPopup(System.currentTimeMillis());
            getContract().showOfferWallPopup(false);
            return true;
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    @Override
    public void onActivityPause() {
        // Pausing always reopens the check, so returning to the activity can run the daily popup
        // test again.
        offerWallState = IGNORED_BY_FINISHING_CALLBACK;
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // The base resume runs first, then SessionManager's shared instance is told the current
        // user id.
        SessionManager.instance.onResume(ModelManager.get().getUserId(), true, true);
    }
}
