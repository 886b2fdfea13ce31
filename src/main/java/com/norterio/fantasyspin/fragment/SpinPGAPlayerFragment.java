/*
 * Drives the PGA variant of the spin screen, with six slot boxes and four lock icons.
 * onFragmentCreate takes the league layout from SpinLayoutController and fills the slot, lock and
 * mascot fields, which BaseSpinFragment reads through the overridden getters; the spin hooks
 * detach or show the mascot. Binding also inflates an ad view when ModelManager enables ads for
 * the SPIN placement, and getUISetting supplies the header, navigation and background settings.
 * The lists live from view creation until onDestroyView empties them and onDestroy nulls them.
 */
package com.norterio.fantasyspin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import app.presenter.SpinPresenter;

import butterknife.OnClick;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.FantasyUIEvent;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.NavBarShowType;
import com.norterio.fantasyspin.custom.views.SlotLayout;
import com.norterio.fantasyspin.custom.views.SpinLayoutController;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.AdLocale;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.List;

@UsingPresenter(value = SpinPresenter.class, singleton = false)
public class SpinPGAPlayerFragment extends BaseSpinFragment {


    @Override
    public int getSpinImageId() {
        // Anything but CHIPS, including null, picks the token jersey.
        return getSpinCurrency() == Currency.CHIPS ? R.drawable.default_jersey_pga_chip : R.drawable.default_jersey_pga_token;
    }

    /**
     * Null until bindSlotViews runs and again after onDestroy, hence the null checks in the spin
     * hooks.
     */
    View mascotLayout;

    @Override
    public void onSpinInit() {
        // The parent check avoids calling removeView on a mascot that is already detached.
        if (mascotLayout != null && mascotLayout.getParent() != null) {
            ((ViewGroup) mascotLayout.getParent()).removeView(mascotLayout);
        }
    }

    @Override
    public LeagueType getLeagueType() {
        return LeagueType.PGA;
    }

    @Override
    public void onSpinPrepared() {
        if (mascotLayout != null) {
            // Changes visibility only; a mascot removed by onSpinInit or onSpinStop stays
            // detached.
            mascotLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Four lock icons, iv_lock_1 to iv_lock_4, in that order.
     */
    List<View> lockViews = new ArrayList<>();

    @Override
    public List<View> getLockIconViews() {
        return lockViews;
    }

    @Override
    public void onSpinStop() {
        if (mascotLayout != null && mascotLayout.getParent() != null) {
            ((ViewGroup) mascotLayout.getParent()).removeView(mascotLayout);
        }
    }

    /**
     * Six slot views in box order; getSlotHeight measures index 0.
     */
    List<com.norterio.fantasyspin.custom.views.SlotLayout> slotLayouts = new ArrayList<>();

    @Override
    public int getSlotHeight() {
        // A slot that has not been laid out yet reports 0, as does an empty list, so the dp_102
        // dimension is used until real measurements exist.
        int height = getSlotLayouts() != null && getSlotLayouts().size() > 0 ? getSlotLayouts().get(0).getHeight() : 0;

        if (height <= 0)
            height = getResources().getDimensionPixelOffset(R.dimen.dp_102);
        return height;
    }

    @Override
    public List<SlotLayout> getSlotLayouts() {
        if (slotLayouts == null)
            slotLayouts = new ArrayList<>();
        return slotLayouts;
    }

    @Override
    public int getSlotWidth() {
        // Divides pixel width by density and truncates to whole dp: 720 px at 2.0 is 360 and gets
        // dp_160, while 480 px at 1.5 is 320 and gets dp_140.
        int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        AppLogger.i("full screenWidth dp:" + screenWidth);
        return screenWidth >= 360 ? getResources().getDimensionPixelOffset(R.dimen.dp_160) : getResources().getDimensionPixelOffset(R.dimen.dp_140);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getSlotLayouts hands out a fresh empty list.
        slotLayouts = null;
        lockViews = null;
        mascotLayout = null;
    }

    @Override
    public void onDestroyView() {
        // Slots are released before the list is cleared so the release still sees them; onDestroy
        // has not yet nulled the list at this point.
        releaseSlots();
        slotLayouts.clear();
        super.onDestroyView();
    }

    @Override
    protected View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is supplied by SpinLayoutController for the league, not inflated from
        // inflater and container.
        ViewGroup view = SpinLayoutController.INSTANCE.createSpinLayoutIfNeed(getLeagueType().getLeague());
        bindSlotViews(view);
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        if (getActivity() != null) {
            // The screen name is the literal Spin_PGA; nothing is logged while the fragment has no
            // activity.
            FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "Spin_PGA", "Spin_PGA");
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter startup follows the base onViewCreated and uses the fragment arguments and
        // saved state.
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);
    }

    private void bindSlotViews(View view) {
        // Emptied first so that repeated binding does not duplicate entries.
        slotLayouts.clear();
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox1));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox2));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox3));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox4));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox5));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox6));
        for (SlotLayout box : slotLayouts) {
            // Replaces any listener already on the box, including the generated binding's; both
            // routes end in onSlotClick.
            box.setOnClickListener(playerClickListener);
        }

        lockViews.clear();
        lockViews.add(view.findViewById(R.id.iv_lock_1));
        lockViews.add(view.findViewById(R.id.iv_lock_2));
        lockViews.add(view.findViewById(R.id.iv_lock_3));
        lockViews.add(view.findViewById(R.id.iv_lock_4));

        mascotLayout = view.findViewById(R.id.layout_mascot);

        if (ModelManager.get().enableAd(AdLocale.SPIN)) {
            // ViewStub.inflate swaps the stub for its layout and returns the inflated root, which
            // is cast to AdManagerAdView here; when ads are off, the stub is left in place and
            // adView stays null.
            adView = (AdManagerAdView) ((ViewStub) view.findViewById(R.id.adView)).inflate();
        }
    }

    @OnClick({R.id.FSspinplrbox1, R.id.FSspinplrbox2, R.id.FSspinplrbox3, R.id.FSspinplrbox4, R.id.FSspinplrbox5, R.id.FSspinplrbox6})
    public void onPlayerClick(View view) {
        onSlotClick(view);
    }

    @OnClick(R.id.view_debug)
    public void debugInfo() {
        // Logs the base class slot state flags when the debug view is clicked.
        AppLogger.i("isSlotting:" + isSlotting() + ", isFirstSpin:" + isFirstSpin() + ", isAnimationrunnig:" + isSlotAnimating());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Rebinding happens only when slotLayouts is null and the fragment still has a root view.
        if (slotLayouts == null && getView() != null) {
            // maybe need to rebind views
            bindSlotViews(getView());
        }
    }

    /**
     * Assigned during construction, so it is ready when bindSlotViews attaches it.
     */
    private View.OnClickListener playerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onSlotClick(v);
        }
    };

    /**
     * Set only in bindSlotViews, and only when ads are enabled for SPIN.
     */
    AdManagerAdView adView;

    @Override
    public GrandroidActivity.UISettingEvent getUISetting() {
        // Shows the back nav bar and sets the LeagueType.NFL header type and the play_now_bg
        // background.
        FantasyUIEvent e = new FantasyUIEvent(NavBarShowType.back);
        e.headerType = LeagueType.NFL;
        e.resBg = R.drawable.play_now_bg;
        return e;
    }


}
