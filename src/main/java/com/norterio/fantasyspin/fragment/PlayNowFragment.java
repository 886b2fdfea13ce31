/*
 * Shows the list of playable leagues above a looping promotion banner. The presenter fills both
 * through setLeagueStatuses and setPromotions. Tapping a playable league sends the user either to
 * the currency explainer or to team submission, and records a selection event with Tracker and
 * Firebase. Two timers share fragment state. A 60-second data refresh runs between onResume and
 * onPause, and a 7-second banner auto-scroll is started by setPromotions and finger release and
 * stopped by touch-down and onDestroyView. Arguments built by createArguments trigger one
 * immediate navigation when the view is created and are then removed.
 */
package com.norterio.fantasyspin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.PromotionClickHandler;
import com.norterio.fantasyspin.R;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.fragments.FragmentScreen;

import presenter.PlayNowPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

@UsingPresenter(singleton = false, value = PlayNowPresenter.class)
public class PlayNowFragment extends BaseFragment<PlayNowPresenter, Object> {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.adContainer)
    RelativeLayout adContainer;
    @BindView(R.id.indicatorView)
    com.rd.PageIndicatorView indicatorView;
    @BindView(R.id.viewPager)
    com.norterio.fantasyspin.custom.views.BannerViewPager viewPager;

    Unbinder unbinder;
    private PlayNowRecyclerAdapter leagueAdapter;
    private HomeBannerAdapter bannerAdapter;

    /**
     * Holds the refresh timer. It is null whenever no refresh is scheduled, so a new container is
     * made on each start.
     */
    private CompositeDisposable disposables;
    /**
     * Holds the banner timer. Null means auto-scroll is stopped, and startBannerAutoScroll relies
     * on that null check to avoid running two timers at once.
     */
    private CompositeDisposable bannerDisposables;
    Observable<Long> bannerTimer;

    private boolean autoScrollEnabled = true;

    @Override
    public void checkTutorialIfNeed() {
        TutorialManager.INSTANCE.showTutorialIfNeeded(this, TutorialType.TYPE_PLAY_NOW);

    }

    @Override
    protected View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_now, null);

        unbinder = ButterKnife.bind(this, view);
        // The presenter gets its create call before any navigation from the arguments happens.
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);
        if (getArguments() != null) {
            // Both keys must be present, so a Bundle with only one of them causes no navigation.
            if (getArguments().containsKey("KEY") && getArguments().containsKey("EXTRA_CURRENCY")) {
                LeagueType leagueType = (LeagueType) getArguments().getSerializable("KEY");
                Currency currencyType = (Currency) getArguments().getSerializable("EXTRA_CURRENCY");
                // The keys are removed from the fragment's own arguments. When the view is created
                // again, for example on returning to this screen, the fragment does not navigate
                // to the league a second time.
                getArguments().remove("KEY");
                getArguments().remove("EXTRA_CURRENCY");
                getArguments().remove("TYPE");
                navigateToLeague(leagueType, currencyType);
            }
        }

        return view;
    }

    @Override
    public GrandroidActivity.UISettingEvent getUISetting() {
        FantasyUIEvent setting = new FantasyUIEvent(NavBarShowType.back);
        setting.resBg = R.drawable.play_now_bg;
        return setting;
    }

    /**
     * Builds the Bundle that onFragmentCreate looks for. Either value may be null, and
     * navigateToLeague handles both nulls.
     */
    public static Bundle createArguments(LeagueType leagueType, Currency currencyType) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY", leagueType);
        arguments.putSerializable("EXTRA_CURRENCY", currencyType);
        return arguments;
    }


    /**
     * Chooses the destination from the currency. If the caller gave one, it is used as is. If not,
     * and the user opted out of the explainer, CHIPS_AND_TOKENS is used. Otherwise the currency
     * stays null and the explainer opens first. Example: a tap with currency null and the opt-out
     * false opens SPCurrencyExplainer, while the same tap with the opt-out true goes to SubmitTeam
     * with CHIPS_AND_TOKENS.
     */
    public void navigateToLeague(LeagueType leagueType, Currency currencyType) {

        GameData context = new GameData();

        // A null league leaves GameData's league unset but still navigates.
        if (leagueType != null) {
            context.setLeague(leagueType.getLeague());
        }

        if (currencyType != null) {
            context.setCurrencyType(currencyType);
        }

        if (currencyType == null && ModelManager.get().getUserModel().getDontShowCurrencyExplainer()) {
            context.setCurrencyType(Currency.CHIPS_AND_TOKENS);
        }

        if (context.getCurrencyType() == null) {
            AppLogger.i("Direct to SPCurrencyExplainer first.");
            Bundle bundle = CurrencyExplainerHelper.Companion.newBundle(context);
            getBaseNavBarActivity().changeActivity(FragmentSwitchActivity.class,
                    FragmentSwitchActivity.buildArguments(FragmentScreen.SPCurrencyExplainer, bundle));
        } else {
            // The type is set only on the SubmitTeam path, not on the explainer path.
            context.setType("classic");
            AppLogger.i("Direct to SubmitTeam.");
            boolean showShopFantasyBucks = false;
            // The shop offer shows at most once per first-join flag. The first qualifying
            // navigation clears getFirstJoinTournament, so the next one passes false even though
            // the offer-wall flag is unchanged.
            if (ModelManager.get().getUserModel().getFirstJoinTournament()
                    && !ModelManager.get().getUserModel().getFirstJoinOfferWallShown()) {
                showShopFantasyBucks = true;
                ModelManager.get().getUserModel().putFirstJoinTournament(false);
            }

            getBaseNavBarActivity().changeActivity(FragmentSwitchActivity.class,
                    FragmentSwitchActivity.buildArguments(FragmentScreen.SubmitTeam,
                            SubmitTeamHelper.Companion.newBundle(context, showShopFantasyBucks)));
        }
    }


    @Override
    public void initViews() {
        ArrayList<PlayNowRecyclerAdapter.ItemObject> leagueItems = new ArrayList<>();
        // The list starts empty and is filled later by setLeagueStatuses, which reuses the
        // adapter's own list.
        leagueAdapter = new PlayNowRecyclerAdapter(FantasySpinApplication.getAppContext(), leagueItems, new PlayNowRecyclerAdapter.SimpleItemConfig()) {
            @Override
            public void onItemClick(ViewHolder viewHolder, int i, ItemObject item) {
                AppLogger.i("OnClick sport");
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                LeagueType leagueType = item.getLeagueType();
                // The click sound plays even for leagues that cannot be played. For those it
                // returns before navigating or logging anything.
                if (!item.getStatus().isCanPlay()) return;
                navigateToLeague(leagueType, null);
                LoginResponse.UserAccountDetail userAccountDetail = ModelManager.get().loadUserAccountDetail();
                // One Calendar instance feeds both the formatted dateString and setDate, so the
                // two always match.
                Calendar instance = Calendar.getInstance();
                // Each listed league sends the same-named event to Tracker and to Firebase. A
                // league type without a case logs nothing.
                switch (leagueType) {
                    case NHL:
                        Tracker.sendEvent(new Tracker.Event("select_nhl")
                                .setUserId(userAccountDetail.getUserId())
                                .setUserName(userAccountDetail.getName())
                                .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(instance.getTime()))
                                .setDate(instance.getTime()));

                        FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).logEvent("select_nhl", null);
                        break;
                    case MLB:
                        Tracker.sendEvent(new Tracker.Event("select_mlb")
                                .setUserId(userAccountDetail.getUserId())
                                .setUserName(userAccountDetail.getName())
                                .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(instance.getTime()))
                                .setDate(instance.getTime()));

                        FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).logEvent("select_mlb", null);
                        break;
                    case PGA:
                        Tracker.sendEvent(new Tracker.Event("select_pga")
                                .setUserId(userAccountDetail.getUserId())
                                .setUserName(userAccountDetail.getName())
                                .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(instance.getTime()))
                                .setDate(instance.getTime()));

                        FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).logEvent("select_pga", null);
                        break;
                    case NFL:
                        FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).logEvent("select_nfl", null);
                        Tracker.sendEvent(new Tracker.Event("select_nfl")
                                .setUserId(userAccountDetail.getUserId())
                                .setUserName(userAccountDetail.getName())
                                .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(instance.getTime()))
                                .setDate(instance.getTime()));
                        break;
                    case NBA:
                        Tracker.sendEvent(new Tracker.Event("select_nba")
                                .setUserId(userAccountDetail.getUserId())
                                .setUserName(userAccountDetail.getName())
                                .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(instance.getTime()))
                                .setDate(instance.getTime()));

                        FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).logEvent("select_nba", null);
                        break;
                }
            }
        };
        // Sets a 7dp gap between league rows, converted to pixels for the current screen density.
        recycler.addItemDecoration(new ColorfulDividerItemDecoration((int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 7), 0));
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(leagueAdapter);
        setupBanner();
    }

    private void setupBanner() {
        ArrayList<HomeBannerAdapter.ItemObject> items = new ArrayList<>();
        bannerAdapter = new HomeBannerAdapter(getContext(), items) {
            @Override
            public void onItemClick(ViewHolder viewHolder, int i, ItemObject item) {
                // PromotionClickHandler receives handlePromotionClick as a callback for the
                // clicked promotion.
                PromotionClickHandler.INSTANCE.handleClick(getBaseNavBarActivity(), item.getPromotion(),
                        promotion -> handlePromotionClick(promotion));
            }

            private Boolean handlePromotionClick(GetPromotionResponse.Promotion promotion) {
                MediaHandler.getInstance().playClick();
                // handlePromotionClick returns true only for "shop_fs" when an activity is
                // attached, and for "friend_crew" with or without one. Every other action returns
                // false.
                if (getBaseNavBarActivity() != null && promotion.getAction().equals("shop_fs")) {
                    UsageCollecter.INSTANCE.trackOfferWall("fantasyspinStore");
                    getBaseNavBarActivity().changeActivity(FSInterstitialActivity.class);
                    return true;
                } else if (promotion.getAction().equals("friend_crew")) {
                    if (getBaseNavBarActivity() != null) {
                        // For friend_crew, the activity finishes with RESULT_OK and the
                        // switch-to-friends action, so whichever activity started it can react to
                        // the result.
                        Intent result = new Intent();
                        result.setAction("com.norterio.fantasyspin.action.switchtofriends");
                        getBaseNavBarActivity().setResult(Activity.RESULT_OK, result);
                        getBaseNavBarActivity().finish();
                    }
                    return true;
                }
                return false;
            }
        };
        // The cap needs the container's measured width, which is known only after a layout pass.
        // That is why it runs in a global layout listener and not directly here.
        Utility.addOnGlobalLayoutListener(adContainer, () -> {
            PlayNowFragment yourself = this;
            yourself.updateAdHeight();
        });

        viewPager.setAdapter(bannerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Indicator positions are the pager positions minus one, so pager page 2 moves the
                // indicator as page 1.
                indicatorView.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicatorView.onPageScrollStateChanged(state);
                // The last page repeats the first promotion. When scrolling settles there, the
                // pager jumps to item 0 without animation. Example: 3 promotions give 4 pages, and
                // settling on page 3 resets to page 0, which looks the same.
                if (state == ViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() == bannerAdapter.getCount() - 1) {
                    viewPager.setCurrentItem(0, false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the last, duplicate page is not forwarded to the indicator.
                if (position != bannerAdapter.getCount() - 1) {
                    indicatorView.onPageSelected(position - 1);
                }
            }
        });
        viewPager.setOffscreenPageLimit(5);
        // Holding a finger on the banner disposes the auto-scroll timer, and lifting it starts a
        // fresh one, so the next automatic move comes a full 7 seconds after release.
        viewPager.setOnViewPagerTouchEventListener(new BannerViewPager.OnViewPagerTouchEvent() {
            @Override
            public void onTouchDown() {
                stopBannerAutoScroll();
            }

            @Override
            public void onTouchUp() {
                startBannerAutoScroll();
            }
        });

        bannerAdapter.notifyDataSetChanged();
    }

    private void startRefreshTimer() {
        // Stopping first means repeated onResume calls replace the timer instead of stacking a
        // second one.
        stopRefreshTimer();
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // The first tick comes 60 seconds after start, because onResume has already refreshed
        // once. Observable.interval emits on RxJava's computation scheduler, and no observeOn is
        // applied here.
        disposables.add(Observable.interval(60L, 60L, TimeUnit.SECONDS)
                .subscribe(this::onRefreshTick));
    }

    private void stopRefreshTimer() {
        if (disposables != null && !disposables.isDisposed()) {
            // Setting the field back to null matters. A disposed CompositeDisposable disposes
            // anything added to it later, so startRefreshTimer must create a new one.
            disposables.dispose();
            disposables = null;
        }
    }

    private void onRefreshTick(Long aLong) throws Exception {
        getPresenter().refreshData();
    }

    public void startBannerAutoScroll() {
        if (bannerDisposables == null) {
            bannerDisposables = new CompositeDisposable();
            // Ticks are observed on the main thread because onBannerTick changes the ViewPager.
            bannerTimer = Observable.interval(7, 7, TimeUnit.SECONDS);

            bannerDisposables.add(bannerTimer
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onBannerTick, Throwable::printStackTrace));
        }
    }

    private void onBannerTick(Long aLong) throws Exception {
        if (autoScrollEnabled && viewPager != null) {
            // Moves one page forward and wraps past the end. Example: with 4 pages, current 3
            // gives next 4, which is reset to 0. Normally the idle handler has already moved page
            // 3 to 0.
            int next = (viewPager.getCurrentItem() + 1);
            if (next >= bannerAdapter.getCount()) {
                next = 0;
            }
            viewPager.setCurrentItem(next, true);
        }
    }

    public void stopBannerAutoScroll() {
        if (bannerDisposables != null && !bannerDisposables.isDisposed()) {
            bannerDisposables.dispose();
            bannerDisposables = null;
        }
    }

    private void updateAdHeight() {
        // The height can only shrink, to at most 0.567 of the width. Example: width 1000 with a
        // layout height of 700 becomes 567, while a height of 400 stays 400.
        int parentWidth = adContainer.getWidth();

        adContainer.getLayoutParams().height =
                Math.min(adContainer.getLayoutParams().height, ((int) (parentWidth * 0.567F)));
    }



    public void setLeagueStatuses(List<GetLeagueStatusResponse.LeagueStatus> leagueStatuses) {
        // The adapter's list is refilled in place. Statuses whose league does not map to a
        // LeagueType are skipped, so the row count can be lower than the number of statuses.
        List<PlayNowRecyclerAdapter.ItemObject> list = leagueAdapter.getList();
        list.clear();

        for (GetLeagueStatusResponse.LeagueStatus leagueStatus : leagueStatuses) {
            LeagueType leagueType = LeagueType.valueOfByLeague(leagueStatus.getLeague());
            if (leagueType != null) {
                list.add(new PlayNowRecyclerAdapter.ItemObject(leagueType, leagueStatus));
            }
        }

        leagueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner timer is stopped before unbinding, because ticks after that would find
        // viewPager cleared. onBannerTick also checks for null.
        stopBannerAutoScroll();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        // Refreshing runs only while the fragment is resumed.
        stopRefreshTimer();
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Data is refreshed at once on resume, and the timer then repeats it every 60 seconds.
        getPresenter().refreshData();
        startRefreshTimer();
    }

    public void setPromotions(List<? extends GetPromotionResponse.Promotion> promotions) {
        List<HomeBannerAdapter.ItemObject> list = bannerAdapter.getList();
        list.clear();
        for (GetPromotionResponse.Promotion promotion : promotions) {
            list.add(new HomeBannerAdapter.ItemObject(promotion));
        }

        // The first banner is repeated at the end so the pager can loop back to the start
        if (promotions.size() > 1) {
            list.add(new HomeBannerAdapter.ItemObject(promotions.get(0)));
        }

        bannerAdapter.notifyDataSetChanged();
        // The timer restarts on every update, so the 7-second interval counts from when the new
        // banners arrived. A single promotion gets no timer.
        stopBannerAutoScroll();
        if (bannerAdapter.getCount() > 1) {
            startBannerAutoScroll();
        }
        // The indicator count excludes the appended duplicate. Example: 3 promotions give 4 pages
        // and an indicator count of 3.
        indicatorView.setCount(bannerAdapter.getList().size() - 1);
    }
}
