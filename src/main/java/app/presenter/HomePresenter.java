/*
 * Presenter of the home screen. onFragmentCreate first fills the screen from ModelManager's stored
 * data. It also turns a pending invitation or a fresh registration into a link in the fragment's
 * arguments and checks the timed popups. loadHomeData, which the fragment calls and invitation
 * dialogs trigger on dismiss, sends three API requests. Their replies come back separately to the
 * @Callback methods, which store what they get and redraw. The featured offer is fetched with
 * OkHttp and Gson on an io thread, and its subscription is kept so a newer fetch or destroy can
 * end it.
 */
package app.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.LoginActivity;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.common.BaseFragmentPresenter;
import com.norterio.fantasyspin.common.InvitationManager;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.data.UserModel;
import com.norterio.fantasyspin.fragment.HomeFragment;
import com.norterio.fantasyspin.model.Crew;
import com.norterio.fantasyspin.model.FSDirectConfig;
import com.norterio.fantasyspin.model.InitConfigs;
import com.norterio.fantasyspin.model.response.BaseResponse;
import com.norterio.fantasyspin.model.response.ContainsUserResult;
import com.norterio.fantasyspin.model.response.DefaultResult;
import com.norterio.fantasyspin.model.response.GetFeaturedOfferResponse;
import com.norterio.fantasyspin.model.response.GetUserInvitationsResponse;
import com.norterio.fantasyspin.model.response.InvitationStatusResponse;
import com.norterio.fantasyspin.model.response.LoginResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.fragments.FragmentScreen;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Presenter of the home screen: the profile strip, the widgets, the badges and invitations of the
 * friends and crews page, the featured offer and the home popups. Each resume asks the server
 * again; what was stored last time is shown meanwhile.
 */
public class HomePresenter extends BaseFragmentPresenter<HomeFragment> {

    /**
     * One day in milliseconds (86,400,000), the least time between two apparel popups.
     */
    private static final long ONE_DAY = TimeUnit.DAYS.toMillis(1);

    private API api;
    private Disposable offerRequest;
    /**
     * Set once and never cleared here, so any later doLogout call does nothing.
     */
    private boolean loggingOut = false;

    @Override
    public void onFragmentCreate(Bundle extras, Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
        // Runs before the home cells are built, so the link is already in the arguments when the
        // fragment reads them.
        putPendingLink(extras);
        InitConfigs config = ModelManager.get().getInitConfig();
        // savedInstanceState == null tells the fragment this is a first creation rather than a
        // restore. The two feature flags are false when no init config is stored.
        getContract().initHomeCells(ModelManager.get().getLeaguesFromInit(), savedInstanceState == null,
                config != null && config.isEnableIAP(), config != null && config.isEnablePrizeout());
        showStoredData();
        getContract().checkTutorialIfNeed();
        checkHomePopups();
    }

    /**
     * A friend invitation link waiting in InvitationManager becomes the "friends" link for a guest,
     * and a member registered just now gets the "from_register" link. HomeFragment reads the link
     * from its arguments after this returns.
     */
    private void putPendingLink(Bundle extras) {
        // A link already in the extras wins, and then neither a pending invitation nor the
        // new-user flag is touched.
        if (extras == null || extras.getParcelable("EXTAR_URI") != null) {
            return;
        }
        UserModel userModel = ModelManager.get().getUserModel();
        if (InvitationManager.INSTANCE.hasInvitation(InvitationManager.FLAG_INVITATION_FRIEND)) {
            // Consuming removes the invitation, so for a member it is only logged and no link is
            // set.
            Uri invitation = InvitationManager.INSTANCE.comsumInvitation(InvitationManager.FLAG_INVITATION_FRIEND);
            AppLogger.info("friend invitation: " + invitation);
            if (isGuest()) {
                extras.putParcelable("EXTAR_URI", Uri.parse("fantasySpin://friends"));
            }
        } else if (userModel.getNewUser()) {
            // The flag is cleared when the link is set, so the from_register link is added only
            // once per registration.
            userModel.putNewUser(false);
            extras.putParcelable("EXTAR_URI", Uri.parse("fantasySpin://from_register"));
        }
    }

    /**
     * Grade 0 is a guest account.
     */
    private boolean isGuest() {
        return ModelManager.get().loadUserAccountDetail().getGrade() == 0;
    }

    private void showStoredData() {
        getContract().updateAccountDetail(ModelManager.get().loadUserAccountDetail());
        getContract().showWidgets(ModelManager.get().getWidgetList());
        List<InvitationStatusResponse.Note> notes = ModelManager.get().getCommonModel().getCrewMenuNote();
        // If no notes are stored yet, the crew tips are left as they are.
        if (notes != null) {
            getContract().setCrewTipNotes(notes);
        }
        // Shows the invitations saved from the last getUserInvitations reply; with none stored,
        // the list is empty.
        showInvitations(ModelManager.get().getUserModel().getCurrentInvitations());
    }

    /**
     * The new-app prompt follows the redirect config's period; the apparel popup shows at most once
     * a day while the store link is set.
     */
    private void checkHomePopups() {
        long now = System.currentTimeMillis();
        UserModel userModel = ModelManager.get().getUserModel();
        FSDirectConfig redirect = ModelManager.get().getFSRedirect();
        // Example: with popupPeriodHour 24 and the prompt last shown 10 hours ago, 36,000,000 ms
        // is under 86,400,000 ms, so the prompt stays hidden.
        if (redirect != null && redirect.getPopup()
                && now - userModel.getFiveKLastShowTime() >= TimeUnit.HOURS.toMillis(redirect.getPopupPeriodHour())) {
            // The time is stored before the dialog shows, so a quick re-creation does not show it
            // a second time.
            userModel.putFiveKLastShowTime(now);
            getContract().showMainDialog();
        }
        InitConfigs config = ModelManager.get().getInitConfig();
        if (config != null && config.getLink() != null && config.getLink().getFantasyspinStoreLink() != null
                && now - userModel.getFsApparelLastShowTime() >= ONE_DAY) {
            userModel.putFsApparelLastShowTime(now);
            getContract().showFsApparelDialog();
        }
    }

    /**
     * Called on every resume of the home screen.
     */
    public void loadHomeData() {
        String userId = ModelManager.get().getUserId();
        // The three requests are independent. Their replies may arrive in any order, and each
        // callback stores and shows only its own part.
        api.getInfo(userId, "android");
        api.getInvitationStatus(userId);
        api.getUserInvitations(userId);
        loadFeaturedOffer();
    }

    @Callback("getInfo")
    public void onGetInfo(ContainsUserResult result) {
        if (getContract() == null || result == null) {
            return;
        }
        // A logout reply stops here, before any stored flag, user or balance is changed.
        if (result.isLogout()) {
            // The server ended this session: the dialog's only button logs out.
            getContract().showMessageDialog(result.getMessage());
            return;
        }
        if (!APIHelper.isSuccess(result.getResult())) {
            getContract().onRequestFailed(result.getMessage());
            return;
        }
        UserModel userModel = ModelManager.get().getUserModel();
        userModel.putCanDailySpin(result.isCanDailySpin());
        userModel.putCanVideoReward(result.isCanVideoWall());
        userModel.putCanGambling(result.isCanGambling());
        // -1: the reply does not send the day, and the stored one stays.
        if (result.getDailySpinContinuity() != -1) userModel.putDailySpinContinuity(result.getDailySpinContinuity());
        if (result.getUser() != null) {
            ModelManager.get().updateUserAccountDetail(result.getUser());
            getContract().updateAccountDetail(result.getUser());
        }
        if (result.getBalance() != null) {
            ModelManager.get().updateBalance(result.getBalance());
            // The balance is stored and also posted through EventBusHelper, so listeners outside
            // this screen receive it too.
            EventBusHelper.INSTANCE.updateBalance(result.getBalance());
        }
        ModelManager.get().putWidgetList(result.getWidgets());
        getContract().showWidgets(result.getWidgets());
        // The transfer flow opens only on a changed device. The flag passed says whether phone
        // verification is needed.
        if (result.isDeviceChanged()) {
            getContract().onTransferRequested(result.isNeedPhoneVerification());
        }
    }

    @Callback("getInvitationStatus")
    public void onGetInvitationStatus(InvitationStatusResponse response) {
        if (getContract() == null || response == null || !response.isSuccess()) {
            return;
        }
        ModelManager.get().getCommonModel().putCrewMenuNote(response.getCrewMenuNote());
        getContract().setCrewTipNotes(response.getCrewMenuNote());
        InvitationStatusResponse.Received received = response.getReceived();
        // Crew and tourney invitations share the first badge, and friend invitations take the
        // second. For example, 2 crew and 1 tourney invitations with 4 friend invitations give
        // badges of 3 and 4.
        getContract().updateBadgeCounts(received.getCrewInvitations() + received.getTournamentInvitations(),
                received.getFriendInvitations());
    }

    @Callback("getUserInvitations")
    public void onGetUserInvitations(GetUserInvitationsResponse response) {
        if (getContract() == null || response == null || !response.isSuccess()) {
            return;
        }
        // The reply is stored so the next onFragmentCreate can show it at once through
        // showStoredData.
        ModelManager.get().getUserModel().putCurrentInvitations(response);
        showInvitations(response);
    }

    private void showInvitations(GetUserInvitationsResponse response) {
        List<Crew.TournamentInvitation> invitations = new ArrayList<>();
        // Only received tourney invitations are listed here.
        if (response != null && response.getReceived() != null) {
            invitations.addAll(response.getReceived().getTournamentInvitations());
        }
        getContract().showInvitations(invitations);
    }

    /**
     * The featured offer comes as JSON from the config's link, with the same placeholders as the
     * banner's own link. The fragment posts the result to its main thread.
     */
    private void loadFeaturedOffer() {
        InitConfigs config = ModelManager.get().getInitConfig();
        String link = config != null && config.isEnableFeaturedOffer() && config.getLink() != null
                ? config.getLink().getFeaturedOffer() : null;
        if (link == null) {
            getContract().hideFeaturedOffer();
            return;
        }
        // Each placeholder is replaced wherever it occurs; for example, __PLATFORM__ becomes
        // "android".
        String url = link.replace("__USER_ID__", ModelManager.get().getUserId())
                .replace("__PLATFORM__", "android")
                .replace("__VERSION__", "3.2.0");
        // Disposing the previous fetch first means only the newest one can show or hide the
        // banner.
        if (offerRequest != null) {
            offerRequest.dispose();
        }
        // There is no observeOn, so both handlers run on the io thread.
        offerRequest = Observable.fromCallable(() -> fetchFeaturedOffer(url))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (getContract() == null) return;
                    // A reply without a banner hides the offer, just as a missing link does.
                    if (response.getBanner() != null) {
                        getContract().showFeaturedOffer(response);
                    } else {
                        getContract().hideFeaturedOffer();
                    }
                }, e -> {
                    // A network or parsing error also hides the banner.
                    AppLogger.error(e);
                    if (getContract() != null) getContract().hideFeaturedOffer();
                });
    }

    private static GetFeaturedOfferResponse fetchFeaturedOffer(String url) throws Exception {
        // try-with-resources closes the response after its body is read. A failed call or a body
        // Gson cannot parse throws, which ends in the error handler.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return new Gson().fromJson(response.body().string(), GetFeaturedOfferResponse.class);
        }
    }

    /**
     * The accept button opens the invitation's own dialog, which joins the tourney.
     */
    public void acceptInvitation(Crew.TournamentInvitation invitation) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", invitation);
        app.dialogs.TournamentInvitationContract dialog = new app.dialogs.TournamentInvitationContract();
        dialog.setArguments(args);
        // Dismissing the dialog reloads the home data, so the list and badges pick up the change.
        dialog.setOnDismissRunnable(this::loadHomeData);
        dialog.show(getContract().getChildFragmentManager(), "TournamentInvitation");
    }

    public void declineInvitation(Crew.TournamentInvitation invitation) {
        api.refuseTournamentInvitation(invitation.getId(), ModelManager.get().getUserId());
    }

    @Callback("refuseTournamentInvitation")
    public void onRefuseTournamentInvitation(DefaultResult result) {
        if (getContract() == null) return;
        // A null reply shows no message, but the home data is reloaded either way.
        if (result != null && !result.isSuccess()) {
            getContract().onRequestFailed(result.getMessage());
        }
        loadHomeData();
    }

    /**
     * Ends the session on the server, clears the stored user and starts over at the login screen.
     * The local logout does not wait for, or depend on, the server's answer.
     */
    public void doLogout() {
        if (loggingOut) return;
        loggingOut = true;
        // The logout request reads the user id and registration id before ModelManager.logout
        // clears the stored user. Its reply is only logged.
        api.logout(ModelManager.get().getUserId(), ModelManager.get().getUserModel().getFirebaseRegistrationId());
        // Also ends the Facebook SDK login, so the next login does not reuse that session.
        LoginManager.getInstance().logOut();
        ModelManager.get().logout();
        InvitationManager.INSTANCE.clearAllInvitations();
        if (getContract() != null && getContract().getActivity() != null) {
            // The two flags clear the task, so Back from the login screen cannot return here.
            getContract().getBaseNavBarActivity().changeActivity(LoginActivity.class, null,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }

    @Callback("logout")
    public void onLogout(BaseResponse response) {
        AppLogger.info("logout result: " + (response != null ? response.getResult() : null));
    }

    /**
     * A member registered from a guest account: the welcome reward is shown.
     */
    public void handleFromRegister() {
        getContract().showRewardDialog();
    }

    public void onFacebookTokenAvailable() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) {
            ModelManager.get().getUserModel().putFacebookAccessToken(token.getToken());
            ModelManager.get().getUserModel().putFacebookUserId(token.getUserId());
        }
    }

    /**
     * The offer was opened in the browser: the banner turns into the "offered" message.
     */
    public void onFeaturedOfferOpened() {
        getContract().onFeaturedOfferHiddenDelayed();
    }

    /**
     * The profile asked for before redeeming tokens was completed.
     */
    public void onRedeemProfileCompleted() {
        FantasySpinApplication.getInstance().setRedeemTokenPending(false);
        LoginResponse.UserAccountDetail user = ModelManager.get().loadUserAccountDetail();
        // The pending flag is cleared either way, but the redeem screen opens only if the stored
        // account now counts as a valid token user.
        if (user.isValidTokenUser()) {
            getContract().openRedeemTokens();
        }
    }

    /**
     * The settings dialog marks the user as no longer logging in when "Log out" is chosen there.
     */
    public void onSettingDialogDismissed() {
        // Otherwise the account detail is shown again from storage, picking up anything the dialog
        // stored.
        if (!ModelManager.get().getUserModel().isLogining()) {
            doLogout();
            return;
        }
        getContract().updateAccountDetail(ModelManager.get().loadUserAccountDetail());
    }

    /**
     * Crews are for members; a guest is asked to sign up.
     */
    public void openCrews() {
        if (isGuest()) {
            getContract().showBecomeMemberAlert();
            return;
        }
        getContract().getBaseNavBarActivity().changeActivity(FragmentSwitchActivity.class,
                FragmentSwitchActivity.buildArguments(FragmentScreen.YourCrews, new Bundle()));
    }

    @Override
    @RequestFail
    public void onRequestFailed(String method, Throwable error) {
        // Failed requests are only logged: no network alert is shown, and the screen keeps its
        // stored data.
        AppLogger.error(error);
    }

    @Override
    public void onFragmentResume() {
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onFragmentDestroy() {
        if (offerRequest != null) {
            offerRequest.dispose();
            // Cleared so the field no longer holds the ended subscription.
            offerRequest = null;
        }
    }
}
