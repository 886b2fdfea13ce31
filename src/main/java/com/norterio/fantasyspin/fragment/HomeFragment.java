/*
 * Drives the app's home screen, which has two pages in one ViewFlipper: a main menu of rows and a
 * friends-and-crews page that also lists tournament invitations. HomePresenter calls the public
 * show/update methods to fill the screen: rows and banners, widgets, invitations, badge counts,
 * the featured-offer banner and several prompt dialogs. Taps on rows and widgets open other
 * activities. Request codes tie launches to onActivityResult, and pageIndex decides both the
 * visible page and the nav-bar style. The featured-offer popup is limited to once a day through
 * timestamps in the user model. A notice board dialog is shown only when canShowBoard allows it,
 * and its key is recorded so it shows once.
 */
package com.norterio.fantasyspin.fragment;

import spannable.TextBuilder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentResultListener;

import app.presenter.HomePresenter;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.ProfileLauncher;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.TutorialManager;
import com.norterio.fantasyspin.TutorialType;
import com.norterio.fantasyspin.WidgetActionDispatcher;
import com.norterio.fantasyspin.activitys.DailyFreeSpinActivity;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.PlayNowActivity;
import com.norterio.fantasyspin.activitys.SignUpActivity;
import com.norterio.fantasyspin.activitys.SpinActivity;
import com.norterio.fantasyspin.activitys.StoreActivity;
import com.norterio.fantasyspin.activitys.signup.InputPhoneActivity;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.BaseFragment;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.FantasyUIEvent;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.NavBarShowType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.IntentUtils;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.ProfileViewHolder;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.CareerDialog;
import com.norterio.fantasyspin.dialog.NotEnoughCurrencyDialog;
import com.norterio.fantasyspin.event.SettingDialogDismissEvent;
import com.norterio.fantasyspin.event.UserScoreEvent;
import com.norterio.fantasyspin.fragment.GetFreeChipsFragment;
import com.norterio.fantasyspin.model.Crew;
import com.norterio.fantasyspin.model.GameData;
import com.norterio.fantasyspin.model.League;
import com.norterio.fantasyspin.model.RegisterUser;
import com.norterio.fantasyspin.model.response.Board;
import com.norterio.fantasyspin.model.response.GetFeaturedOfferResponse;
import com.norterio.fantasyspin.model.response.InvitationStatusResponse;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.norterio.fantasyspin.model.response.Widget;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.ui.binding.InviteReceivedRowBinding;

import app.fragments.FragmentScreen;

import com.bumptech.glide.Glide;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import spannable.SpannableBuilder;

import v5.CashPlayUnavailableDialog;
import v5.FeatureOfferDialog;
import v5.FsApparelDialog;
import v5.HomePromptDialog;
import v5.RegisterPromptDialog;
import v5.RewardDialog;
import v5.TransferAccountDialog;

import com.norterio.fantasyspin.dialog.tutorials.TutorialTextDialog;
import x5.PopupDialog;

@UsingPresenter(value = HomePresenter.class, singleton = false)
public class HomeFragment extends BaseFragment<HomePresenter, Object> {

    /**
     * Icons for the home rows, in the same order as the rows array and the main_cell_name and
     * main_cell_desc arrays; initHomeCells indexes all of them with one index, so the three must
     * stay aligned and at least as long as rows.
     */
    final int[] cellIconRes = {R.drawable.ic_home_play, R.drawable.ic_home_tournament, R.drawable.ic_money, R.drawable.ic_home_wallet, R.drawable.ic_home_add_currency, R.drawable.ic_home_crew,
            R.drawable.ic_home_redeem_tokens, R.drawable.ic_home_leaderboard, R.drawable.home_icon3, R.drawable.home_partners};
    /**
     * Icons for the two crew-page rows, in the same order as crewRows and the crew name and
     * description arrays.
     */
    final int[] crewIconRes = {R.drawable.friends_icon, R.drawable.crews_icon};


    /**
     * Wraps the profile header layout; created in onFragmentCreate and used for name, photo,
     * account and score updates.
     */
    ProfileViewHolder profileViewHolder;


    @BindArray(R.array.main_cell_name)
    String[] homeCellNames;
    @BindArray(R.array.main_cell_desc)
    String[] homeCellDescription;
    @BindArray(R.array.main_crew_cell_name)
    String[] crewCellNames;
    @BindArray(R.array.main_crew_cell_desc)
    String[] crewCellDescription;
    /**
     * Ten home rows in a fixed order: index 0 is play, 2 is play for cash, 4 is free chips, 5 is
     * friends and crews, 6 is redeem tokens. initHomeCells, setRowBadgeVisible and
     * onActivityResult refer to rows by these indices.
     */
    @BindViews({R.id.FSHOMEspinLineupsbtn, R.id.FSHOMEmytourneybtn, R.id.btnPlayFsForCash, R.id.btnWallet, R.id.FSHOMEgetfreechipsbtn, R.id.FSHOMEFandCbtn, R.id.FSHOMEredeemtknbtn,
            R.id.FSHOMledrbrdbtn, R.id.FSHOMEcareerbtn, R.id.FSHOMEpartnerbtn})
    RelativeLayout[] rows;
    @BindViews({R.id.FSFCfriends, R.id.FSFCcrews})
    RelativeLayout[] crewRows;
    @BindView(R.id.ivInAppBanner)
    ImageView inAppBanner;
    @BindView(R.id.prizeoutBanner)
    ImageView prizeoutBanner;
    @BindView(R.id.ivCrewTop)
    ImageView ivCrewTop;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.layout_profile)
    View layoutProfile;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvLabel1)
    View tvLabel1;
    @BindView(R.id.tvInvitations)
    FSCompactTextView tvInvitations;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.widgetContainer)
    ConstraintLayout widgetContainer;
    /**
     * Index 0 is the main page and index 1 the friends and crews page; switchPage toggles their
     * visibility, and invitation rows are added into index 1.
     */
    @BindViews({R.id.FSHOMfragMain, R.id.FSHOMfragFriEndCrews})
    ViewGroup[] pageLayouts;


    @BindView(R.id.layoutOffer)
    FrameLayout layoutOffer;
    @BindView(R.id.tvCrewTip)
    FSTextView tvCrewTip;
    /**
     * 1 while the main page shows, 2 for the friends and crews page; getUISetting and onBackPress
     * read it, so it must be set before switchPage is called.
     */
    private int pageIndex = 1;
    /**
     * Looked up by id rather than bound, because Flow is a helper and not a plain view; it lays
     * out the invitation header, the divider and the invitation rows.
     */
    Flow flowInvitations;
    Flow flowWidgets;
    /**
     * Disposed and cleared in onPause through disposeOfferRequest.
     */
    CompositeDisposable offerDisposable;
    boolean initialized = true;
    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so
     * featured-offer changes posted from presenter callbacks run their view work there.
     */
    private Handler mainHandler = new Handler();


    /**
     * Set to rows[5] in initHomeCells; updateBadgeCounts reads it, so badge updates must come
     * after the home cells are initialised.
     */
    RelativeLayout badgeRow;
    @BindView(R.id.layoutOfferMessage)
    ConstraintLayout layoutOfferMessage;
    @BindView(R.id.layoutOfferedMessage)
    ConstraintLayout layoutOfferedMessage;
    /**
     * Non-null while the career dialog is open; this blocks a second one from opening on repeated
     * taps until its dismiss runnable clears it.
     */
    BaseWithPresenterDialogFragment careerDialog;
    PopupDialog activeDialog;

    /**
     * Rows added by the last showInvitations call, kept so the next call can remove them before
     * adding new ones.
     */
    private List<View> invitationViews = new ArrayList<>();
    /**
     * Widget views added by the last showWidgets call, kept for removal on the next call.
     */
    ArrayList<View> widgetViews = new ArrayList<>();

    @Override
    protected View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers get events for
        // the fragment's whole life, even while it is stopped.
        EventBusHelper.registerEventBus(this);
        View view = inflater.inflate(R.layout.fragment_main, null);
        ButterKnife.bind(this, view);
        // Found after binding, because the bound fields do not cover these two Flow helpers.
        flowWidgets = view.findViewById(R.id.flow);
        flowInvitations = view.findViewById(R.id.flowInvitations);
        profileViewHolder = new ProfileViewHolder(layoutProfile, true);

        // The presenter is set up before the deep link is handled, since the from_register link
        // calls into the presenter.
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);

        // A launch URI in the arguments is handled once and then removed by clearExtraUri, so a
        // recreated fragment, which gets the same arguments back, does not act on it again.
        if (getArguments() != null && getArguments().getParcelable("EXTAR_URI") != null) {
            Uri uri = getArguments().getParcelable("EXTAR_URI");
            handleDeepLink(uri);
        }
        // An existing Facebook session is reported to the presenter on every view creation.
        if (AccessToken.getCurrentAccessToken() != null)
            getPresenter().onFacebookTokenAvailable();
        return view;
    }

    /**
     * Used as the dismiss callback of the home tutorial, so the board can appear only after the
     * tutorial closes.
     */
    private void showBoardIfAllowed() {
        if (canShowBoard()) {
            showBoardDialog();
        }
    }

    /**
     * Invitation row buttons only play the click sound and hand the invitation to the presenter;
     * updating the list is up to later showInvitations calls.
     */
    private void onAcceptInvitation(@NonNull Crew.TournamentInvitation inv, View v) {
        MediaHandler.getInstance().playClick();
        getPresenter().acceptInvitation(inv);
    }

    private void onDeclineInvitation(@NonNull Crew.TournamentInvitation inv, View v) {
        MediaHandler.getInstance().playClick();
        getPresenter().declineInvitation(inv);
    }

    /**
     * Placeholders in the offer URL are replaced before it is opened, so a template with
     * __USER_ID__ and __PLATFORM__ becomes one holding the current user id and "android". A null
     * URL does nothing, and the presenter is told the offer was opened only when a URL exists.
     */
    private void onFeaturedOfferClicked(GetFeaturedOfferResponse response, View v) {
        MediaHandler.getInstance().playClick();
        String url = response.getUrl();
        if (url != null) {
            getPresenter().onFeaturedOfferOpened();
            url = url.replace("__USER_ID__", ModelManager.get().getUserId())
                    .replace("__PLATFORM__", "android")
                    .replace("__VERSION__", "3.2.0");
            IntentUtils.INSTANCE.openUrl(requireContext(), url);
        }
    }

    /**
     * Enables the daily popup flag before calling checkFeatureOfferPopup, so an incoming offer can
     * trigger the popup at once, subject to the one-day limit.
     */
    private void showFeaturedOfferBanner(GetFeaturedOfferResponse response) {
        ModelManager.get().getUserModel().putCanShowFeatureOfferPopup(true);
        checkFeatureOfferPopup();
        AppLogger.info("banner= " + response.getButton());
        setOfferRewardText(response.getReward());
        ImageView ivOffer = layoutOfferMessage.findViewById(R.id.ivOffer);
        Glide.with(requireContext()).load(response.getButton().replace("\\/", "/").replace("http://", "https://")).into(ivOffer);
        layoutOffer.setVisibility(View.VISIBLE);
        layoutOfferMessage.setVisibility(View.VISIBLE);
        layoutOfferedMessage.setVisibility(View.GONE);
        // The click listener is set here, and the popup's result handler later reaches the same
        // offer action through layoutOfferMessage.callOnClick.
        layoutOfferMessage.setOnClickListener(v -> onFeaturedOfferClicked(response, v));
    }

    /**
     * Hiding also clears the popup flag, so checkFeatureOfferPopup returns early until a new offer
     * arrives.
     */
    private void hideFeaturedOfferBanner() {
        ModelManager.get().getUserModel().putCanShowFeatureOfferPopup(false);
        layoutOffer.setVisibility(View.GONE);
    }

    private void onInAppBannerClicked(View v) {
        MediaHandler.getInstance().playClick();
        openStore();
    }

    private void onPrizeoutBannerClicked(View v) {
        MediaHandler.getInstance().playClick();
        openRedeemTokens();
    }

    private void clearCareerDialog() {
        careerDialog = null;
    }

    /**
     * Uses the same placeholder substitution as the featured offer, on the offerwall link from the
     * init config; a null link does nothing.
     */
    private void onOfferwallClicked(View v) {
        MediaHandler.getInstance().playClick();
        String url = ModelManager.get().getInitConfig().getLink().getFantasyspinOfferwall();
        if (url != null) {

            url = url.replace("__USER_ID__", ModelManager.get().getUserId())
                    .replace("__PLATFORM__", "android")
                    .replace("__VERSION__", "3.2.0");
            IntentUtils.INSTANCE.openUrl(requireContext(), url);
        }
    }

    /**
     * Switches the offer area to the "offered" message: the banner child is hidden, the popup flag
     * is cleared and a tap opens the offerwall.
     */
    private void showOfferedMessage() {
        ModelManager.get().getUserModel().putCanShowFeatureOfferPopup(false);
        layoutOffer.setVisibility(View.VISIBLE);
        layoutOfferMessage.setVisibility(View.GONE);
        layoutOfferedMessage.setVisibility(View.VISIBLE);
        ((FSTextView) layoutOfferedMessage.findViewById(R.id.tvOfferSub2)).getPaint().setUnderlineText(true);
        layoutOfferedMessage.setOnClickListener(this::onOfferwallClicked);
    }

    /**
     * Ignored when there is no response or it has no banner; otherwise the view work is posted to
     * mainHandler.
     */
    public void showFeaturedOffer(GetFeaturedOfferResponse response) {
        if (response != null && response.getBanner() != null) {
            mainHandler.post(() -> showFeaturedOfferBanner(response));
        }
    }

    public void hideFeaturedOffer() {
        mainHandler.post(this::hideFeaturedOfferBanner);
    }

    /**
     * Fills every home row and crew row from the parallel icon, name and description arrays, then
     * applies row-specific styling and visibility. The cash row (index 2) gets a white arrow, a
     * green background and a two-colour styled description. The redeem row's (index 6) name is
     * enabled according to the init config's token switch.
     */
    public void initHomeCells(ArrayList<League> leagues, boolean isFirstLoad, boolean showInAppBanner, boolean showPrizeoutBanner) {
        new ArrayList<>();
        for (int index = 0; index < rows.length; index++) {
            View row = rows[index];
            if (index == 0) {
                row.setBackgroundResource(R.drawable.home_cell_bg_with_green_line);
            } else if (index == 2) {
                ((ImageView) row.findViewById(R.id.ivArrow)).setColorFilter(Color.WHITE);
                row.setBackgroundResource(R.drawable.home_cell_money_green);
            }
            ((ImageView) row.findViewById(R.id.ivIcon)).setImageResource(cellIconRes[index]);
            FSTextView tvName = row.findViewById(R.id.tvName);
            if (index == 6) {
                tvName.setEnabled(ModelManager.get().getInitConfig().getEnableTokens().getAndroid());
            }
            TextView tvDescription = row.findViewById(R.id.tvDescription);
            tvName.setText(homeCellNames[index]);
            tvDescription.setText(homeCellDescription[index]);
            if (index == 2) {
                tvDescription.setText(TextBuilder.appendStyled(TextBuilder.styled("Spin To Win Now! ", Color.WHITE, null, null, false, null),
                        "Eligibility required", Color.parseColor("#ffc700"), null,
                        FantasySpinApplication.getTypeface(requireContext(),
                                FantasySpinApplication.getInstance().getString(R.string.font_LtIt))).build());
            }
        }
        for (int index = 0; index < crewRows.length; index++) {
            View row = crewRows[index];
            ((ImageView) row.findViewById(R.id.ivIcon)).setImageResource(crewIconRes[index]);
            TextView tvName = row.findViewById(R.id.tvName);
            TextView tvDescription = row.findViewById(R.id.tvDescription);
            tvName.setText(crewCellNames[index]);
            tvDescription.setText(crewCellDescription[index]);
        }
        // Clearing the flipper animations keeps the first page change from animating until
        // switchPage sets them again.
        viewFlipper.setInAnimation(null);
        viewFlipper.setOutAnimation(null);
        badgeRow = rows[5];
        if (canShowBoard()) {
            showBoardDialog();
        }
        // Resets the offer text to a formatted zero reward until a real offer sets its reward.
        setOfferRewardText(0);
        // The cash row is shown only when a redirect config exists and its menuButton flag is
        // true; in every other case, a null config included, it is hidden.
        if (!(ModelManager.get().getFSRedirect() != null && ModelManager.get().getFSRedirect().getMenuButton())) {
            rows[2].setVisibility(View.GONE);
        } else {
            rows[2].setVisibility(View.VISIBLE);
        }
        inAppBanner.setOnClickListener(this::onInAppBannerClicked);
        inAppBanner.setVisibility(showInAppBanner ? View.VISIBLE : View.GONE);
        prizeoutBanner.setOnClickListener(this::onPrizeoutBannerClicked);
        prizeoutBanner.setVisibility(showPrizeoutBanner ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the presenter after the offer is withdrawn; posted like the other offer changes.
     */
    public void onFeaturedOfferHiddenDelayed() {
        this.mainHandler.post(this::showOfferedMessage);
    }

    /**
     * Needs a non-null board; callers go through canShowBoard first, which returns false when the
     * board is null.
     */
    public void showBoardDialog() {
        // Index -1 is the tutorial text dialog's scrollable board layout.
        TutorialTextDialog.newInstance(-1, ModelManager.get().getCommonModel().getBoard().getMessage())
                .show(getFragmentManager(), "BoardDialog");
        // The board key is added to the shown list after showing, so canShowBoard's path without
        // an expiry time rejects the same board from then on.
        ArrayList<String> boardList = ModelManager.get().getCommonModel().getShownBoardKeys();
        boardList.add(ModelManager.get().getCommonModel().getBoard().getKey());
        ModelManager.get().getCommonModel().putShownBoardKeys(boardList);
    }

    public void showRegisterDialog() {
        RegisterPromptDialog dialog = RegisterPromptDialog.Companion.newInstance();
        getBaseNavBarActivity().putDialog(dialog, false);
    }

    /**
     * When a home tutorial is shown, the board check waits for its dismissal; when none is shown,
     * nothing is chained here.
     */
    @Override
    public void checkTutorialIfNeed() {
        BaseDialogFragment dialog = TutorialManager.INSTANCE.showTutorialIfNeeded(this, TutorialType.TYPE_HOME);
        if (dialog != null)
            dialog.setOnDismissRunnable(this::showBoardIfAllowed);
    }

    /**
     * The dialog cannot be cancelled, and its only button runs the presenter's logout, so any
     * message shown here ends in logging out.
     */
    public void showMessageDialog(String message) {
        new AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, this::onLogoutConfirmed)
                .show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        getPresenter().doLogout();
    }

    public void showMainDialog() {
        HomePromptDialog dialog = HomePromptDialog.Companion.newInstance("Main");
        getBaseNavBarActivity().putDialog(dialog, false);
    }

    public void showRewardDialog() {
        RewardDialog dialog = RewardDialog.Companion.newInstance();
        getBaseNavBarActivity().putDialog(dialog, false);
    }

    /**
     * Shown on the child fragment manager, unlike most prompts here, which go through the nav-bar
     * activity's putDialog.
     */
    public void showFsApparelDialog() {
        FsApparelDialog dialog = FsApparelDialog.Companion.newInstance();
        dialog.show(getChildFragmentManager(), "FsApparelDialog");
    }

    /**
     * Dismiss callback for the crew-page tutorial, so the board waits until that tutorial closes.
     */
    private void showBoardIfAllowedAfterCrew() {
        if (canShowBoard()) {
            showBoardDialog();
        }
    }

    @OnClick({
            R.id.FSHOMEgetfreechipsbtn,
            R.id.FSHOMledrbrdbtn,
            R.id.FSHOMEmytourneybtn,
            R.id.FSHOMEspinLineupsbtn,
            R.id.FSHOMEcareerbtn,
            R.id.btnWallet,
            R.id.FSHOMEFandCbtn,
            R.id.FSHOMEredeemtknbtn,
            R.id.FSHOMEpartnerbtn,
            R.id.btnPlayFsForCash,
    })
    public void onClick(View v) {
        // Every bound row plays the click sound first; the cases below then open the matching
        // destination.
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        switch (v.getId()) {
            case R.id.btnWallet:
                // Navigation cases check for an attached activity so a tap arriving after
                // detachment does nothing.
                if (getActivity() != null) {
                    getBaseNavBarActivity().changeActivity(com.norterio.fantasyspin.activitys.FragmentSwitchActivity.class, com.norterio.fantasyspin.activitys.FragmentSwitchActivity.buildArguments(FragmentScreen.WalletSelect, new Bundle()));
                }
                break;
            case R.id.FSHOMledrbrdbtn:
                if (getActivity() != null) {
                    getBaseNavBarActivity().changeActivity(com.norterio.fantasyspin.activitys.FragmentSwitchActivity.class, com.norterio.fantasyspin.activitys.FragmentSwitchActivity.buildArguments(FragmentScreen.LeaderBoard, new Bundle()));
                }
                break;
            case R.id.FSHOMEgetfreechipsbtn:
                if (getContext() != null) {
                    ((BaseActivity) requireActivity())
                            .changeFragmentActivity(StoreActivity.class,
                                    FragmentSwitchActivity.buildArguments(FragmentScreen.GetFreeChips,
                                            GetFreeChipsFragment.Args.of(-1)));
                }
                break;
            case R.id.FSHOMEmytourneybtn:
                if (getActivity() != null) {
                    getBaseNavBarActivity().changeActivity(FragmentSwitchActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.MyTournament, new Bundle()));
                }
                break;
            case R.id.FSHOMEspinLineupsbtn:
                openPlayNow();
                break;
            case R.id.FSHOMEFandCbtn:
                switchToFriendsPage();
                break;
            // Redeem tokens has three outcomes: tokens switched off in the config show the
            // config's message; a valid token user opens redemption directly; anyone else is
            // marked as pending in the application and sent to the profile flow with request 1233,
            // which onActivityResult passes to the presenter.
            case R.id.FSHOMEredeemtknbtn:
                if (getActivity() != null) {
                    if (!ModelManager.get().getInitConfig().getEnableTokens().getAndroid()) {
                        AlarmUtils.alert(requireContext(), ModelManager.get().getInitConfig().getEnableTokens().getMessage(), R.string.btn_ok);
                    } else {
                        if (ModelManager.get().loadUserAccountDetail().isValidTokenUser()) {
                            openRedeemTokens();
                        } else {
                            FantasySpinApplication.getInstance().setRedeemTokenPending(true);
                            ProfileLauncher.INSTANCE.launch(getBaseNavBarActivity(), false, 1233);
                        }
                    }
                }
                break;
            case R.id.FSHOMEpartnerbtn:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-home.example/partners.html")));
                break;
            case R.id.FSHOMEcareerbtn:
                // Opens one career dialog at a time; the dismiss runnable resets careerDialog so
                // the next tap can open a new one.
                if (careerDialog == null && getActivity() != null) {
                    careerDialog = CareerDialog.newInstance();
                    careerDialog.setOnDismissRunnable(this::clearCareerDialog);
                    careerDialog.show(getFragmentManager(), "Career");
                }
                break;
            // Users allowed cash play get the configured link opened, and nothing happens if it is
            // null. Others get the cash-play-unavailable dialog.
            case R.id.btnPlayFsForCash:
                if (ModelManager.get().getUserModel().getCanGambling()) {
                    String path = ModelManager.get().getInitConfig().getLink().getNewFSLinkBtn();
                    if (path == null) {
                        break;
                    }
                    IntentUtils.INSTANCE.openUrl(requireContext(), path);
                } else {
                    CashPlayUnavailableDialog dialog = CashPlayUnavailableDialog.Companion.newInstance();
                    getBaseNavBarActivity().putDialog(dialog, true);
                }
                break;
        }
    }

    /**
     * The friends row opens the Friends screen at tab index 0; the crews row is left to the
     * presenter.
     */
    @OnClick({R.id.FSFCfriends, R.id.FSFCcrews})
    public void onClickCrewItems(View view) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        switch (view.getId()) {
            case R.id.FSFCfriends:
                openFriendsPage(0);
                break;
            case R.id.FSFCcrews:
                getPresenter().openCrews();
                break;
        }
    }

    @OnClick({R.id.layout_profile})
    public void onClickProfile() {
        getBaseNavBarActivity().changeActivity(com.norterio.fantasyspin.activitys.FragmentSwitchActivity.class, com.norterio.fantasyspin.activitys.FragmentSwitchActivity.buildArguments(FragmentScreen.Profile, new Bundle()));
    }

    private void onSignUpConfirmed(DialogInterface dialog, int which) {
        getBaseNavBarActivity().changeActivity(SignUpActivity.class, SignUpActivity.createArguments(true, true));
    }

    /**
     * Runs each time the fragment returns to the front: it refreshes the name, reloads home data
     * and rechecks the offer popup, whose one-day limit stops it from reappearing on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        profileViewHolder.requestNameView();
        loadHomeData();
        checkFeatureOfferPopup();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The returned view is bound again and the version label is hidden on each creation.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        tvVersion.setVisibility(View.GONE);
        return v;
    }

    private void loadHomeData() {
        getPresenter().loadHomeData();
    }

    /**
     * Yes leads to sign-up; No goes to a listener that does nothing, so the alert just closes.
     */
    public void showBecomeMemberAlert() {
        AlarmUtils.alert(getActivity(), getString(R.string.alert_become_member), getString(R.string.btn_yes), this::onSignUpConfirmed, getString(R.string.btn_no), HomeFragment::onAlertDismissed);
    }

    private static void onAlertDismissed(DialogInterface dialog, int which) {
    }

    /**
     * Safe to call repeatedly: after the first dispose the field is null and later calls do
     * nothing.
     */
    public void disposeOfferRequest() {
        if (offerDisposable != null && !offerDisposable.isDisposed()) {
            offerDisposable.dispose();
            offerDisposable = null;
        }
    }

    /**
     * Shows the crew menu note built from the given invitation notes.
     */
    public void setCrewTipNotes(@NotNull List<InvitationStatusResponse.Note> notes) {
        Spannable note = FormattingUtils.getCrewMenuNote(FantasySpinApplication.getInstance(), notes);
        tvCrewTip.setText(note);
    }

    /**
     * @param index 1: main page, 2: friends and crews page
     */
    public void switchPage(int index, boolean animate) {
        scrollView.scrollTo(0, 0);
        ViewGroup.LayoutParams layoutParams = viewFlipper.getLayoutParams();
        switch (index) {
            case 1:
                viewFlipper.setInAnimation(AnimationUtils.loadAnimation(FantasySpinApplication.getInstance(), R.anim.slide_in_left));
                viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(FantasySpinApplication.getInstance(), R.anim.slide_out_right));
                // The flipper's height is fixed only after the incoming page has been laid out;
                // each listener removes itself in its first callback, so it adjusts the height
                // once per switch.
                pageLayouts[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        pageLayouts[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The main page goes back to wrap-content height, which lets the flipper
                        // size itself to whatever that page holds.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        viewFlipper.setLayoutParams(layoutParams);
                        AppLogger.debug("update ViewFlipper height=" + layoutParams.height);
                    }
                });
                // Animations are set before showNext so the flip uses them; with animate false,
                // only the page visibility changes.
                pageLayouts[0].setVisibility(View.VISIBLE);
                if (animate)
                    viewFlipper.showNext();
                pageLayouts[1].setVisibility(View.GONE);
                // This applies the current params right away; the real height arrives later from
                // the layout listener above.
                viewFlipper.setLayoutParams(layoutParams);
                break;
            case 2:
                viewFlipper.setInAnimation(AnimationUtils.loadAnimation(FantasySpinApplication.getInstance(), R.anim.slide_in_right));
                viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(FantasySpinApplication.getInstance(), R.anim.slide_out_left));
                pageLayouts[1].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        pageLayouts[1].getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The friends page gets an exact height taken from its measured height
                        // after layout.
                        layoutParams.height = pageLayouts[1].getHeight();
                        viewFlipper.setLayoutParams(layoutParams);
                        AppLogger.debug("update ViewFlipper height=" + layoutParams.height);
                    }
                });
                pageLayouts[1].setVisibility(View.VISIBLE);
                if (animate)
                    viewFlipper.showNext();
                pageLayouts[0].setVisibility(View.GONE);
                viewFlipper.setLayoutParams(layoutParams);
                // Showing the crew page may start its tutorial, and when it does, the board check
                // is deferred until it is dismissed.
                BaseDialogFragment dialog = TutorialManager.INSTANCE.showTutorialIfNeeded(this, TutorialType.TYPE_HOME_CREW);
                if (dialog != null)
                    dialog.setOnDismissRunnable(this::showBoardIfAllowedAfterCrew);
                break;
        }
        reloadUISetting();
    }

    public void updateAccountDetail(LoginResponse.UserAccountDetail accountDetail) {
        profileViewHolder.updateUserAccountDetail(accountDetail);
    }

    public void setDefaultPhotoUrl(String url) {
        profileViewHolder.loadDefaultPhoto(url);
    }

    public void setDefaultPhotoRes(int res) {
        profileViewHolder.loadDefaultPhoto(res);
    }

    /**
     * The crew row on the main page shows the sum of both counts, and the friends row on the crew
     * page shows only invitations. For example, bfCount 2 and invitationCount 3 give "5" on the
     * crew row and "3" on the friends row. A badge is hidden when its count is 0 or less. The
     * shadow text is always given the same value as the badge text.
     */
    public void updateBadgeCounts(int bfCount, int invitationCount) {
        //crew row badge
        TextView textView = badgeRow.findViewById(R.id.tvBadgeGreen);
        TextView textViewShadow = badgeRow.findViewById(R.id.tvBadgeGreenShadow);
        int totalCount = bfCount + invitationCount;
        textView.setText(String.valueOf(totalCount));
        textViewShadow.setText(String.valueOf(totalCount));
        badgeRow.findViewById(R.id.layoutBadgeGreen).setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
        // Layout is requested again so the badge resizes to fit the new digits.
        badgeRow.findViewById(R.id.tvBadgeGreen).requestLayout();
        badgeRow.findViewById(R.id.tvBadgeGreenShadow).requestLayout();
        //friends row badge
        textView = crewRows[0].findViewById(R.id.tvBadgeGreen);
        textViewShadow = crewRows[0].findViewById(R.id.tvBadgeGreenShadow);
        textView.setText(String.valueOf(invitationCount));
        textViewShadow.setText(String.valueOf(invitationCount));
        crewRows[0].findViewById(R.id.layoutBadgeGreen).setVisibility(invitationCount > 0 ? View.VISIBLE : View.GONE);
        crewRows[0].findViewById(R.id.tvBadgeGreen).requestLayout();
        crewRows[0].findViewById(R.id.tvBadgeGreenShadow).requestLayout();
    }

    public void showNotEnoughChipsDialog() {
        // Any exception from showing, such as showing after the fragment's state is saved, is
        // logged rather than crashing the screen.
        try {
            NotEnoughCurrencyDialog.newInstance("low_chips_tourn").show(getChildFragmentManager(), "NotEnoughCurrencyDialog");
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void displayRewardToast(String alert) {
    }

    /**
     * Replaces all widgets on each call. A null list hides the container, while an empty list
     * leaves it visible with no widgets and an empty Flow.
     */
    public void showWidgets(List<Widget> widgets) {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Old widget views are removed from both the Flow and its container; removal errors are
        // ignored so that clearing always finishes.
        for (View view : widgetViews) {
            try {
                flowWidgets.removeView(view);
                widgetContainer.removeView(view);
            } catch (Exception ignore) {
            }
        }
        widgetViews.clear();
        if (widgets != null) {
            widgetContainer.setVisibility(View.VISIBLE);
            for (Widget widget : widgets) {
                ConstraintLayout widgetLayout = (ConstraintLayout) inflater.inflate(R.layout.view_widget, null, false);
                ((FSTextView) widgetLayout.findViewById(R.id.tvTitle)).setText(widget.getTitle());
                ((FSTextView) widgetLayout.findViewById(R.id.tvAction)).setText(widget.getButton());
                // Only the "clock" icon name gets an image; any other value hides the icon.
                if ("clock".equals(widget.getIcon()))
                    ((ImageView) widgetLayout.findViewById(R.id.ivIcon)).setImageResource(R.drawable.gameselection_icon_clock);
                else
                    ((ImageView) widgetLayout.findViewById(R.id.ivIcon)).setVisibility(View.GONE);
                // A daily spin or video-wall widget whose reward is not available now gets a
                // disabled grey button when it is built.
                if ("daily_spin".equals(widget.getAction())) {
                    boolean dailyAvailable = ModelManager.get().getUserModel().getCanDailySpin();
                    if (!dailyAvailable) {
                        widgetLayout.findViewById(R.id.button).setEnabled(false);
                        widgetLayout.findViewById(R.id.button).setBackgroundResource(R.drawable.grey_btn);
                    }
                } else if ("video_wall".equals(widget.getAction())) {
                    boolean rewardAvailable = ModelManager.get().getUserModel().getCanVideoReward();
                    if (!rewardAvailable) {
                        widgetLayout.findViewById(R.id.button).setEnabled(false);
                        widgetLayout.findViewById(R.id.button).setBackgroundResource(R.drawable.grey_btn);
                    }
                }
                ((FSTextView) widgetLayout.findViewById(R.id.tvNote)).setText(widget.getNote());
                widgetLayout.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                    // Fallback handler given to the dispatcher. It returns true for the three
                    // actions it knows and false for any other action or a null widget. The daily
                    // spin is checked again at tap time, and still returns true when the spin is
                    // not available, without opening anything.
                    private Boolean handleWidgetAction(Widget action) {
                        if (action != null) {
                            switch (action.getAction()) {
                                case "daily_spin":
                                    boolean dailyAvailable = ModelManager.get().getUserModel().getCanDailySpin();
                                    if (getContext() != null && dailyAvailable)
                                        ((BaseActivity) requireActivity()).changeActivityForResult(DailyFreeSpinActivity.class, 11346);
                                    return true;
                                case "video_wall":
                                    if (getContext() != null)
                                        ((BaseActivity) requireActivity()).changeFragmentActivity(FragmentSwitchActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.WatchVideo, new Bundle()));
                                    return true;
                                case "shop_home":
                                    if (getContext() != null)
                                        ((BaseActivity) requireActivity()).changeFragmentActivity(FragmentSwitchActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.Shop, new Bundle()));
                                    return true;
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onClick(View v) {
                        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                        WidgetActionDispatcher.INSTANCE.dispatch((BaseActivity) requireActivity(), widget, this::handleWidgetAction);
                    }
                });
                // Each widget gets a generated id because the Flow refers to its children by id
                // only.
                widgetLayout.setId(View.generateViewId());
                // MATCH_CONSTRAINT width lets the Flow decide each widget's width.
                widgetContainer.addView(widgetLayout, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                widgetViews.add(widgetLayout);
            }
            // Ids go into the Flow in list order, which sets the order the widgets are laid out
            // in.
            int[] ids = new int[widgets.size()];
            for (int i = 0; i < widgetViews.size(); i++) {
                ids[i] = widgetViews.get(i).getId();
            }
            flowWidgets.setReferencedIds(ids);
            flowWidgets.requestLayout();
            ((View) widgetContainer.getParent()).invalidate();
        } else {
            widgetContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the featured-offer popup at most once per day, and only while the popup flag is set. A
     * stored last-check time of 0 means it was never shown, so the popup appears. For example,
     * with a last check at 09:00 one day, a resume at 08:59 the next day is still within one day
     * and returns, while one at 09:01 shows it. The day is added with Calendar in local time.
     */
    public void checkFeatureOfferPopup() {
        if (!ModelManager.get().getUserModel().getCanShowFeatureOfferPopup()) {
            AppLogger.info("checkFeaturePopup [無FeatureOffer]");
            return;
        }


        Long lastReSholdOnStr = ModelManager.get().getUserModel().getLastCheckFeatureOfferPopup();
        Calendar oneDayLater = Calendar.getInstance();
        oneDayLater.setTimeInMillis(lastReSholdOnStr);
        oneDayLater.add(Calendar.DATE, 1);
        if (lastReSholdOnStr != 0 && oneDayLater.getTimeInMillis() >= Calendar.getInstance().getTimeInMillis()) {
            AppLogger.info("checkFeaturePopup [未滿一天，還不需重複顯示]");
            return;
        }

        // The timestamp is stored before the dialog is shown, so the one-day limit holds even if
        // the popup is closed without a choice.
        ModelManager.get().getUserModel().putLastCheckFeatureOfferPopup(System.currentTimeMillis());

        FeatureOfferDialog dialog = FeatureOfferDialog.Companion.newInstance();
        // The listener is tied to this fragment's lifecycle on the parent manager, and an action
        // of 1 replays a tap on the offer banner, which opens the offer URL through the listener
        // set in showFeaturedOfferBanner.
        getParentFragmentManager().setFragmentResultListener("FeatureOfferDialog_ACTION_RESULT", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                AppLogger.info("onFragmentResult requestKey:" + requestKey);
                if (requestKey.equals("FeatureOfferDialog_ACTION_RESULT")) {
                    int action = bundle.getInt("action");
                    if (action == 1) {
                        layoutOfferMessage.callOnClick();
                    }
                }
            }
        });
        getBaseNavBarActivity().putDialog(dialog, false);

    }

    /**
     * An existing account goes straight to phone input with a transfer registration marked as
     * existing; otherwise the transfer dialog explains the next step.
     */
    public void onTransferRequested(boolean exists) {
        if (exists) {
            Bundle bundle = new Bundle();
            RegisterUser register = new RegisterUser();
            register.setType(RegisterUser.Companion.getTYPE_TRANSFER());
            register.setExistsUser(true);
            bundle.putParcelable("DATA", register);
            getBaseNavBarActivity().changeActivity(InputPhoneActivity.class, bundle);
        } else {
            TransferAccountDialog dialog = TransferAccountDialog.Companion.newInstance();
            getBaseNavBarActivity().putDialog(dialog, false);
        }
    }

    /**
     * Rebuilds the invitation list on the crew page. The Flow's id array keeps its first two slots
     * for the divider and header and then adds one per invitation, so 3 invitations give 5 ids.
     * Old rows are always removed first. With no invitations, the header and divider are hidden
     * and the Flow's references are left unchanged.
     */
    public void showInvitations(List<Crew.TournamentInvitation> invitations) {
        final int[] referencedIds = new int[invitations.size() + 2];
        referencedIds[0] = R.id.line;
        referencedIds[1] = R.id.tvInvitations;
        for (View view : invitationViews) {
            try {
                pageLayouts[1].removeView(view);
                flowInvitations.removeView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        invitationViews.clear();
        if (invitations.size() == 0) {
            tvInvitations.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < invitations.size(); i++) {
            View view = createInvitationRow(invitations.get(i));
            referencedIds[i + 2] = view.getId();
            // Rows are added to the crew page's layout itself, since a Flow only positions
            // siblings within the same ConstraintLayout.
            pageLayouts[1].addView(view, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            invitationViews.add(view);
        }
        tvInvitations.setText(TextBuilder.colored(String.valueOf(invitations.size()), Color.WHITE)
                .append(" tourney invites")
                .build());
        flowInvitations.setReferencedIds(referencedIds);
        // Shown once the header and divider are referenced: the Flow passes its visibility on.
        flowInvitations.setVisibility(View.VISIBLE);
        flowInvitations.requestLayout();
    }

    /**
     * A null league gives image resource 0, which leaves the sport icon empty. The generated id
     * lets the Flow reference the row.
     */
    private View createInvitationRow(@NonNull Crew.TournamentInvitation tournamentInvitation) {
        View view = getLayoutInflater().inflate(R.layout.row_invite_received_new, null);
        InviteReceivedRowBinding binding = InviteReceivedRowBinding.bind(view);
        binding.ivSport.setImageResource((tournamentInvitation.getLeague() != null ? Icons.SportIcon.valueOfByLeague(tournamentInvitation.getLeague()).getIconResId() : 0));
        binding.tvName.setText(tournamentInvitation.getCrewName());
        view.setId(View.generateViewId());
        binding.btnAccept.setOnClickListener(v -> onAcceptInvitation(tournamentInvitation, v));
        binding.btnDecline.setOnClickListener(v -> onDeclineInvitation(tournamentInvitation, v));
        return view;
    }

    public void openFriendsPage(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", index);
        if (getActivity() != null) {
            getBaseNavBarActivity().changeActivity(com.norterio.fantasyspin.activitys.FragmentSwitchActivity.class, com.norterio.fantasyspin.activitys.FragmentSwitchActivity.buildArguments(FragmentScreen.Friends, bundle));
        }
    }

    public void openStore() {
        getBaseNavBarActivity().changeActivity(com.norterio.fantasyspin.activitys.FragmentSwitchActivity.class, com.norterio.fantasyspin.activitys.FragmentSwitchActivity.buildArguments(FragmentScreen.Store, new Bundle()));
    }

    public void openRedeemTokens() {
        getBaseNavBarActivity().changeActivity(FragmentSwitchActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.RedeemToken, new Bundle()));
    }

    private void openPlayNow() {
        if (getActivity() != null) {
            // Request 1333 is matched in onActivityResult, where a switchtofriends action flips to
            // the friends page.
            int requestCode = 1333;
            getBaseNavBarActivity().changeActivityForResult(PlayNowActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.PlayNow, new Bundle()), requestCode);
        }
    }

    public void openSelectFriend() {
        if (getActivity() != null) {
            getBaseNavBarActivity().changeActivity(com.norterio.fantasyspin.activitys.FragmentSwitchActivity.class, com.norterio.fantasyspin.activitys.FragmentSwitchActivity.buildArguments(FragmentScreen.SelectFriend, new Bundle()));
        }
    }

    /**
     * A league type with no fragment opens nothing; otherwise the spin screen opens with paid-game
     * arguments built from gameData.
     */
    public void openSpin(@NotNull LeagueType leagueType, @NotNull GameData gameData) {
        FragmentScreen fragment = leagueType.getFragment();
        if (fragment == null) {
            return;
        }
        getBaseNavBarActivity().changeActivity(SpinActivity.class, FragmentSwitchActivity.buildArguments(fragment, BaseSpinFragment.createPaidArgs(gameData)));
    }

    /**
     * Only the "fantasySpin" scheme with the hosts friends or from_register is acted on, and only
     * these clear the stored URI; any other URI stays in the arguments.
     */
    private void handleDeepLink(Uri uri) {
        if ("fantasySpin".equals(uri.getScheme())) {
            if ("friends".equals(uri.getHost())) {
                RegisterPromptDialog dialog = RegisterPromptDialog.Companion.newInstance();
                getBaseNavBarActivity().putDialog(dialog, false);
                clearExtraUri();
            } else if ("from_register".equals(uri.getHost())) {
                getPresenter().handleFromRegister();
                clearExtraUri();
            }
        }
    }

    private void clearExtraUri() {
        if (getArguments() != null) {
            getArguments().remove("EXTAR_URI");
        }
    }

    /**
     * Does nothing when already on the friends page, so repeated taps do not replay the slide
     * animation.
     */
    private void switchToFriendsPage() {
        if (pageIndex == 2) return;
        pageIndex = 2;
        switchPage(pageIndex, true);
    }

    /**
     * The free-chips row's badge is shown as an empty marker with no number.
     */
    public void setRowBadgeVisible(boolean visible) {
        TextView textView = rows[4].findViewById(R.id.tvBadgeGreen);
        TextView textViewShadow = rows[4].findViewById(R.id.tvBadgeGreenShadow);
        textView.setText("");
        textViewShadow.setText("");
        rows[4].findViewById(R.id.layoutBadgeGreen).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * On the friends page, back returns to the main page and the base handling is skipped; on the
     * main page the base handling decides.
     */
    @Override
    public Boolean onBackPress() {
        if (pageIndex == 2) {
            pageIndex = 1;
            switchPage(pageIndex, true);
            return false;
        } else {
            return super.onBackPress();
        }
    }

    @Override
    public GrandroidActivity.UISettingEvent getUISetting() {
        // The main page gets the logo nav bar and the friends page a back nav bar.
        FantasyUIEvent event = new FantasyUIEvent(pageIndex == 1 ? NavBarShowType.logo : NavBarShowType.back);
        event.resBg = R.drawable.play_now_bg;
        return event;
    }

    /**
     * A board with an expiry time is allowed before that time, without the registration-time and
     * shown-key checks. Without an expiry, the account's registration time must be before
     * regtBefore and at or after regtAfter where those are set. For example, with after 500 and
     * before 1000, a regt of 700 passes and 1000 fails. The board also must not have been shown
     * already. In every case, a YouWon dialog or a showing home tutorial blocks it.
     */
    public boolean canShowBoard() {
        Board board = ModelManager.get().getCommonModel().getBoard();
        if (board == null) return false;
        if (board.getUntil() != null) {
            return System.currentTimeMillis() < board.getUntil() &&
                    (getBaseNavBarActivity() != null) && getBaseNavBarActivity().getYouWonDialog() == null &&
                    getFragmentManager() != null && !TutorialManager.INSTANCE.isTutorialShowing(getFragmentManager(), TutorialType.TYPE_HOME) &&
                    !TutorialManager.INSTANCE.isTutorialShowing(getFragmentManager(), TutorialType.TYPE_HOME_CREW);
        }
        long regt = ModelManager.get().loadUserAccountDetail().getRegt();
        AppLogger.info("canshowBoard? before: " + board.getRegtBefore() + ", after: " + board.getRegtAfter() + ", regt: " + regt);
        if (board.getRegtBefore() != null && regt >= board.getRegtBefore()) return false;
        if (board.getRegtAfter() != null && regt < board.getRegtAfter()) return false;
        return (getBaseNavBarActivity() != null) && getBaseNavBarActivity().getYouWonDialog() == null &&
                getFragmentManager() != null && !ModelManager.get().getCommonModel().getShownBoardKeys().contains(board.getKey())
                && !TutorialManager.INSTANCE.isTutorialShowing(getFragmentManager(), TutorialType.TYPE_HOME) &&
                !TutorialManager.INSTANCE.isTutorialShowing(getFragmentManager(), TutorialType.TYPE_HOME_CREW);
    }

    public void refreshView() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The active popup is dismissed before the base onStop runs.
        if (activeDialog != null) {
            activeDialog.dialogDismiss();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterEventBus(this);
    }

    @Override
    public void onPause() {
        // Pending offer work is cancelled before the base pause runs.
        disposeOfferRequest();

        super.onPause();
    }

    /**
     * Delivered on the main thread and only passed on to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingDialogDismiss(SettingDialogDismissEvent event) {
        getPresenter().onSettingDialogDismissed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAccountScoreUpdate(@NonNull UserScoreEvent event) {
        // Events without a score leave the profile header unchanged.
        if (event.getScore() != null)
            profileViewHolder.updateScore(event.getScore());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logged only when a result intent exists; the request-code checks below run even when
        // data is null.
        if (data != null) {
            AppLogger.info("home for result, data=" + data + ", action=" + data.getAction());
        }

        // Each code pairs with a launch elsewhere and counts only with RESULT_OK. 333 replays a
        // tap on the play row (rows[0]) when rows are bound. 1233 tells the presenter that the
        // redeem profile step finished. 1333 switches to friends only when the intent action asks
        // for it. 11346 follows the daily spin with the watch-video screen.
        if (requestCode == 333 && resultCode == Activity.RESULT_OK &&
                rows != null) {
            rows[0].callOnClick();
        } else if (requestCode == 1233 && resultCode == Activity.RESULT_OK) {
            getPresenter().onRedeemProfileCompleted();
        } else if (requestCode == 1333 && resultCode == Activity.RESULT_OK) {
            if (data != null && "com.norterio.fantasyspin.action.switchtofriends".equals(data.getAction())) {
                switchToFriendsPage();
            }
        } else if (requestCode == 11346 && resultCode == Activity.RESULT_OK) {
            getBaseNavBarActivity().changeActivity(FragmentSwitchActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.WatchVideo, new Bundle()));

        }
    }

    /**
     * Builds the offer line as plain text, the formatted coin amount, the currency icon and a
     * trailing phrase, so a coin value of 0 still gives a complete line.
     */
    private void setOfferRewardText(int coin) {
        FSTextView tvOfferSub = layoutOfferMessage.findViewById(R.id.tvOfferSub);

        SpannableBuilder builder = TextBuilder.plain("Get " + FormattingUtils.dfCurrency.format(coin) + " ");
        TextBuilder.appendCurrencyIcon(builder, FantasySpinApplication.getInstance());
        TextBuilder.append(builder, " Free Chips now!");
        tvOfferSub.setText(builder.build());
    }
}
