/*
 * Shows the sport list and a promotion banner, and routes a chosen league to either the currency
 * explainer or tournament selection. The presenter supplies the data: setLeagueStatuses refills
 * the sport list and setPromotions refills the banner and restarts its timer. Two RxJava intervals
 * share the autoScrollDisposable bag. startAutoScroll, called from onResume, adds a 60 s league
 * refresh. resumeAutoScroll adds a 7 s banner advance, and it runs after new promotions arrive and
 * when a touch on the banner ends. onPause disposes the whole bag, and a touch down removes only
 * the banner timer.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.presenter.LeagueStatusPresenter;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.PromotionActions;
import com.norterio.fantasyspin.TutorialManager;
import com.norterio.fantasyspin.TutorialType;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.adapter.HomeBannerAdapter;
import com.norterio.fantasyspin.adapter.PlayNowRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseFragment;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.FantasyUIEvent;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.NavBarShowType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration;
import com.norterio.fantasyspin.custom.views.BannerViewPager;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.interstitial.FSInterstitialActivity;
import com.norterio.fantasyspin.log.UsageCollecter;
import com.norterio.fantasyspin.model.GameData;
import com.norterio.fantasyspin.model.response.GetLeagueStatusResponse;
import com.norterio.fantasyspin.model.response.GetPromotionResponse;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.grasea.grandroid.mvp.UsingPresenter;
import com.kochava.base.Tracker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import app.ui.binding.PlayNowBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

@UsingPresenter(value = LeagueStatusPresenter.class, singleton = false)
public class PlayNowFragment extends BaseFragment<LeagueStatusPresenter, PlayNowBinding> {

    private PlayNowRecyclerAdapter playNowAdapter;
    private HomeBannerAdapter bannerAdapter;
    /**
     * Reassigned each time resumeAutoScroll builds a banner timer, and read only there.
     */
    Observable<Long> bannerInterval;
    /**
     * Holds the 60 s refresh subscription and, while one is running, the 7 s banner subscription.
     * It is null after disposeAutoScroll, so startAutoScroll and resumeAutoScroll create it again
     * on demand.
     */
    private CompositeDisposable autoScrollDisposable;
    /**
     * The current banner subscription. resumeAutoScroll treats null or disposed as "no banner
     * timer running".
     */
    private Disposable bannerDisposable;
    /**
     * Checked by advanceBanner on every tick. It starts true.
     */
    private boolean autoScrollEnabled = true;

    // 尺寸調整: caps the banner height at 0.567 of its width
    private void adjustBannerHeight() {
        // For example, a 1000 px wide container gives 567. A laid-out height of 600 becomes 567,
        // while a height of 400 stays 400, because the next line takes the smaller value.
        int containerHeight = (int) (binding.adContainer.getWidth() * 0.567f);

        ViewGroup.LayoutParams layoutParams = binding.adContainer.getLayoutParams();
        layoutParams.height = Math.min(layoutParams.height, containerHeight);
    }

    private void refreshOnTimer(Long aLong) throws Exception {
        // Runs on each 60 s tick to fetch league statuses again. The presenter then feeds the
        // result back through setLeagueStatuses.
        getPresenter().loadLeagueStatus();
    }

    private void advanceBanner(Long aLong) throws Exception {
        if (autoScrollEnabled && binding.viewPager != null) {
            // Wraps to the first page past the end. With 3 promotions the adapter holds 4 pages (a
            // copy of the first is appended), so from page 3, curPos 4 is not below the count of 4
            // and the pager goes to page 0.
            final int curPos = binding.viewPager.getCurrentItem() + 1;
            final int pos = curPos >= bannerAdapter.getCount() ? 0 : curPos;

            binding.viewPager.setCurrentItem(pos, true);
        }
    }

    /**
     * onViewCreated reads these two keys back and navigates only when both are present.
     */
    public static Bundle createArguments(LeagueType type, Currency currency) {
        Bundle extras = new Bundle();
        extras.putSerializable("KEY", type);
        extras.putSerializable("EXTRA_CURRENCY", currency);
        return extras;
    }

    private void setupBanner() {
        ArrayList<HomeBannerAdapter.ItemObject> bannerList = new ArrayList<>();
        bannerAdapter = new HomeBannerAdapter(getContext(), bannerList) {
            // Returns true when the action was handled here. "shop_fs" is handled only when a host
            // activity exists, while "friend_crew" returns true even without one. Any other action
            // returns false.
            private Boolean handlePromotionClick(final GetPromotionResponse.Promotion item) {
                MediaHandler.getInstance().playClick();

                if (getBaseNavBarActivity() != null && (item.getAction().equals("shop_fs"))) {

                    UsageCollecter.INSTANCE.trackOfferWall("fantasyspinStore");
                    getBaseNavBarActivity().changeActivity(FSInterstitialActivity.class);

                    return true;
                } else if (item.getAction().equals("friend_crew")) {

                    if (getBaseNavBarActivity() != null) {
                        Intent returnIntent = new Intent();
                        // Hands a custom action back to the calling activity as an OK result, then
                        // closes this screen's activity so that caller can react to it.
                        returnIntent.setAction("com.norterio.fantasyspin.action.switchtofriends");
                        getBaseNavBarActivity().setResult(Activity.RESULT_OK, returnIntent);
                        getBaseNavBarActivity().finish();
                    }

                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onItemClick(final ViewHolder holder, final int position, final ItemObject item) {
                // Passes the promotion and the local handler to PromotionActions, which decides
                // how to use handlePromotionClick's result.
                PromotionActions.Companion.handle(getBaseNavBarActivity(), item.getPromotion(), this::handlePromotionClick);
            }
        };

        // The cap needs the container's measured width, so it is applied from a layout listener
        // and not straight away.
        Utility.addOnGlobalLayoutListener(binding.adContainer, this::adjustBannerHeight);

        binding.viewPager.setAdapter(bannerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int state) {
                binding.indicatorView.onPageScrollStateChanged(state);

                // Once a scroll settles on the appended copy of the first promotion, this jumps
                // without animation to the real first page. That makes the wrap from last to first
                // look seamless.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (binding.viewPager.getCurrentItem() == bannerAdapter.getCount() - 1) {
                        binding.viewPager.setCurrentItem(0, false);
                    }
                }
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                // The indicator receives pager positions shifted down by one.
                binding.indicatorView.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(final int position) {
                // The appended copy at the last index is not reported to the indicator, so the
                // indicator only tracks the real promotions.
                if (position != bannerAdapter.getCount() - 1) {
                    binding.indicatorView.onPageSelected(position - 1);
                }
            }
        });

        binding.viewPager.setOffscreenPageLimit(5);

        // A finger on the banner stops its timer, and lifting the finger starts a fresh 7 s count.
        // The refresh timer is not affected.
        binding.viewPager.setOnViewPagerTouchEventListener(new BannerViewPager.OnViewPagerTouchEvent() {
            @Override
            public void onTouchDown() {
                pauseAutoScroll();
            }

            @Override
            public void onTouchUp() {
                resumeAutoScroll();
            }
        });

        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * The league refresh timer and the banner timer share one bag. Disposing it here stops both;
     * pauseAutoScroll stops only the banner timer. The refresh timer's first tick comes after 60 s.
     */
    private void startAutoScroll() {
        // Disposing first means calling this twice does not stack refresh timers. It starts only
        // the refresh timer: the banner timer waits for resumeAutoScroll.
        disposeAutoScroll();
        if (autoScrollDisposable == null) {
            autoScrollDisposable = new CompositeDisposable();
        }
        // No scheduler is set here, so ticks arrive on Observable.interval's default computation
        // scheduler and not on the main thread.
        autoScrollDisposable.add(Observable.interval(60, 60, TimeUnit.SECONDS)
                .subscribe(this::refreshOnTimer));
    }

    /**
     * Stops both timers. The bag is nulled after disposal so the next start or resume creates a
     * new one.
     */
    private void disposeAutoScroll() {
        // Disposing the bag also disposes bannerDisposable. That field is not nulled here, but its
        // isDisposed check lets resumeAutoScroll start a new banner timer later.
        if (autoScrollDisposable != null && !autoScrollDisposable.isDisposed()) {
            autoScrollDisposable.dispose();
            autoScrollDisposable = null;
        }
    }

    @Override
    public void checkTutorialIfNeed() {
        TutorialManager.INSTANCE.showTutorialIfNeeded(this, TutorialType.TYPE_PLAY_NOW);
    }

    @Override
    public GrandroidActivity.UISettingEvent getUISetting() {
        FantasyUIEvent event = new FantasyUIEvent(NavBarShowType.back);
        event.resBg = R.drawable.play_now_bg;
        return event;
    }

    @Override
    public void initViews() {
        ArrayList<PlayNowRecyclerAdapter.ItemObject> items = new ArrayList<>();
        playNowAdapter = new PlayNowRecyclerAdapter(FantasySpinApplication.getAppContext(), items, new PlayNowRecyclerAdapter.SimpleItemConfig()) {
            @Override
            public void onItemClick(final ViewHolder holder, final int position, final ItemObject item) {
                AppLogger.i("OnClick sport");
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                LeagueType  type = item.getLeagueType();
                // Leagues that cannot be played do nothing when tapped: no navigation and no
                // tracking events.
                if (!item.getStatus().isCanPlay())
                    return;

                // Passing a null currency lets navigateToLeague choose between the explainer and
                // tournament selection.
                navigateToLeague(type, null);

            // KOCHAVA SPORT FLOW EVENTS
            String dateString = "dateString";
            // Every tracked league sends the same event name to both trackers. The user's id and
            // name and the current time come from the same objects, and the time is added as a
            // custom field under the "dateString" key.
            LoginResponse.UserAccountDetail userAccountDetail = ModelManager.get().loadUserAccountDetail();
            Calendar calendar = Calendar.getInstance();

            switch(type) {
                case MLB:
                    Tracker.sendEvent(new Tracker.Event("select_mlb")
                    .setUserId(userAccountDetail.getUserId())
                    .setUserName(userAccountDetail.getName())
                    .addCustom(dateString, FormattingUtils.TRACKER_FORMAT.format(calendar.getTime()))
                    .setDate(calendar.getTime()));

                    FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).logEvent("select_mlb", null);
                    break;
                case NBA:
                    Tracker.sendEvent(new Tracker.Event("select_nba")
                    .setUserId(userAccountDetail.getUserId())
                    .setUserName(userAccountDetail.getName())
                    .addCustom(dateString, FormattingUtils.TRACKER_FORMAT.format(calendar.getTime()))
                    .setDate(calendar.getTime()));

                    FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).logEvent("select_nba", null);
                    break;
                case NFL:
                    FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).logEvent("select_nfl", null);

                    Tracker.sendEvent(new Tracker.Event("select_nfl")
                    .setUserId(userAccountDetail.getUserId())
                    .setUserName(userAccountDetail.getName())
                    .addCustom(dateString, FormattingUtils.TRACKER_FORMAT.format(calendar.getTime()))
                    .setDate(calendar.getTime()));

                    break;
                case NHL:
                    Tracker.sendEvent(new Tracker.Event("select_nhl")
                    .setUserId(userAccountDetail.getUserId())
                    .setUserName(userAccountDetail.getName())
                    .addCustom(dateString, FormattingUtils.TRACKER_FORMAT.format(calendar.getTime()))
                    .setDate(calendar.getTime()));

                    FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).logEvent("select_nhl", null);
                    break;
                case PGA:
                    Tracker.sendEvent(new Tracker.Event("select_pga")
                    .setUserId(userAccountDetail.getUserId())
                    .setUserName(userAccountDetail.getName())
                    .addCustom(dateString, FormattingUtils.TRACKER_FORMAT.format(calendar.getTime()))
                    .setDate(calendar.getTime()));

                    FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).logEvent("select_pga", null);
                    break;
                default:
                 break;
            }
            }
        };
        // Spacing is 7 dp, converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new ColorfulDividerItemDecoration((int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 7), 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(playNowAdapter);

        // Runs after the list is wired up. setupBanner creates bannerAdapter, which setPromotions
        // later fills.
        setupBanner();
    }

    public void navigateToLeague(LeagueType type, Currency currency) {
        GameData gameData = new GameData();
        if (type != null)
            gameData.setLeague(type.getLeague());
        if (currency != null)
            gameData.setCurrencyType(currency);
        // An explicit currency always wins. Without one, a user who opted out of the explainer
        // gets CHIPS_AND_TOKENS. For example, (NBA, null) with the opt-out set goes to SubmitTeam,
        // and without it goes to SPCurrencyExplainer.
        if (currency == null && ModelManager.get().getUserModel().getDontShowCurrencyExplainer()) {
            gameData.setCurrencyType(Currency.CHIPS_AND_TOKENS);
        }
        // With no currency chosen, the user is sent to the explainer, and the partly filled
        // gameData goes with it in the arguments.
        if (gameData.getCurrencyType() == null) {
            AppLogger.i("Direct to SPCurrencyExplainer first.");
            Bundle args = SPCurrencyExplainerFragment.Companion.createArguments(gameData);
            getBaseNavBarActivity().changeActivity(FragmentSwitchActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.SPCurrencyExplainer, args));
        } else {
            gameData.setType("classic");
            AppLogger.i("Direct to SubmitTeam.");
            boolean willPresentOfferWall = false;
            // The offer-wall flag is true at most once per first join: firstJoinTournament is
            // cleared here, so later calls pass false. If the offer wall has already been shown,
            // the flag stays false and firstJoinTournament is left unchanged.
            if (ModelManager.get().getUserModel().getFirstJoinTournament() && !ModelManager.get().getUserModel().getFirstJoinOfferWallShown()) {
                ModelManager.get().getUserModel().putFirstJoinTournament(false);
                willPresentOfferWall = true;
            }
            getBaseNavBarActivity().changeActivity(FragmentSwitchActivity.class,
                    FragmentSwitchActivity.buildArguments(FragmentScreen.SubmitTeam, TournamentSelectFragment.Companion.createArguments(gameData, willPresentOfferWall)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops both timers while the fragment is not visible.
        disposeAutoScroll();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches statuses immediately, because the refresh timer started below first fires only
        // after 60 s.
        getPresenter().loadLeagueStatus();

        // Only the refresh timer restarts here. The banner timer comes back when setPromotions or
        // a touch-up calls resumeAutoScroll.
        startAutoScroll();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);

        // Navigation happens only when both keys are set, as createArguments sets them.
        if (getArguments() != null && getArguments().containsKey("KEY")
                && getArguments().containsKey("EXTRA_CURRENCY")) {
            LeagueType type = (LeagueType) getArguments().getSerializable("KEY");
            Currency currency = (Currency) getArguments().getSerializable("EXTRA_CURRENCY");
            // The keys are removed before navigating, so a later onViewCreated that gets this same
            // arguments Bundle does not navigate again.
            getArguments().remove("KEY");
            getArguments().remove("EXTRA_CURRENCY");
            getArguments().remove("TYPE");
            navigateToLeague(type, currency);
        }
    }

    /**
     * Adds the 7 s banner timer only when none is running. Calling it again does not stack timers.
     * Errors are printed, not rethrown.
     */
    public void resumeAutoScroll() {

        if (bannerDisposable == null || bannerDisposable.isDisposed()) {
            if (autoScrollDisposable == null) {
                autoScrollDisposable = new CompositeDisposable();
            }
            bannerInterval = Observable.interval(7, 7, TimeUnit.SECONDS);

            // Ticks are observed on the main thread because advanceBanner changes the ViewPager.
            bannerDisposable = bannerInterval
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::advanceBanner, Throwable::printStackTrace);
            autoScrollDisposable.add(bannerDisposable);
        }
    }

    public void pauseAutoScroll() {

        // Taking the subscription out of the bag leaves only the refresh timer there. Nulling the
        // field makes the next resumeAutoScroll build a new timer.
        if (bannerDisposable != null) {
            if (autoScrollDisposable != null) {
                autoScrollDisposable.remove(bannerDisposable);
            }
            bannerDisposable.dispose();
            bannerDisposable = null;
        }
    }

    public void setLeagueStatuses(final List<GetLeagueStatusResponse.LeagueStatus> statuses) {

        // Keep only statuses whose league is known and add them to the adapter
        playNowAdapter.getList().clear();

        for (final GetLeagueStatusResponse.LeagueStatus status : statuses) {
            // A status whose league value has no matching LeagueType (valueOfByLeague returns
            // null) is dropped from the list.
            LeagueType leagueType = LeagueType.valueOfByLeague(status.getLeague());

            if (leagueType != null) {

                playNowAdapter.getList().add(new PlayNowRecyclerAdapter.ItemObject(leagueType, status));
            }
        }
        // Rebinds the whole list, because the items were cleared and re-added rather than changed
        // in place.
        playNowAdapter.notifyDataSetChanged();
    }

    public void setPromotions(@NotNull final List<? extends GetPromotionResponse.Promotion> promotions) {

        // Add to adapter
        bannerAdapter.getList().clear();

        for (final GetPromotionResponse.Promotion promotion : promotions) {

            bannerAdapter.getList().add(new HomeBannerAdapter.ItemObject(promotion));
        }

        // Add a copy of the first item for infinite scroll
        if (promotions.size() > 1) {
            // With a single promotion no copy is added. The count then stays at 1, so the check
            // below leaves the banner timer off.
            bannerAdapter.getList().add(new HomeBannerAdapter.ItemObject(promotions.get(0)));
        }

        bannerAdapter.notifyDataSetChanged();

        // Pausing first restarts the 7 s count for the new data. The 60 s refresh timer keeps
        // running.
        pauseAutoScroll();

        // The timer runs only when there is more than one page to move between.
        if (bannerAdapter.getCount() > 1) {
            resumeAutoScroll();
        }

        // The indicator count leaves out the appended copy: 3 promotions make 4 pages and 3 dots.
        // A single promotion gives a count of 0.
        binding.indicatorView.setCount(bannerAdapter.getList().size() - 1);
    }
}
