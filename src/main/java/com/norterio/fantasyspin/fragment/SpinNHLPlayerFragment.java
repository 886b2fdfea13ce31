/*
 * Drives the NHL variant of the spin screen. It takes its root layout from SpinLayoutController
 * and collects eight slot views, six lock icons and a mascot view into fields, which
 * BaseSpinFragment reads through the overridden getters. The spin hooks detach or show the mascot,
 * and slot clicks are forwarded to onSlotClick. The lists are filled in onFragmentCreate, emptied
 * in onDestroyView and nulled in onDestroy; after that, getSlotLayouts recreates an empty list on
 * demand.
 */
package com.norterio.fantasyspin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.presenter.SpinPresenter;

import butterknife.OnClick;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.custom.views.SlotLayout;
import com.norterio.fantasyspin.custom.views.SpinLayoutController;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.List;

@UsingPresenter(value = SpinPresenter.class, singleton = false)
public class SpinNHLPlayerFragment extends BaseSpinFragment {


    @Override
    public int getSpinImageId() {
        // Any currency other than CHIPS, including null, picks the token jersey.
        return getSpinCurrency() == Currency.CHIPS ? R.drawable.default_jersey_nhl_chip : R.drawable.default_jersey_nhl_token;
    }

    /**
     * Mascot view found in bindSlotViews; it is null before binding and after onDestroy, which is
     * why each use checks it.
     */
    View mascotLayout;
    @Override
    public void onSpinInit() {
        // Detaches the mascot from whatever parent holds it; the parent check keeps removeView
        // from running on a view that is already detached.
        if (mascotLayout != null && mascotLayout.getParent() != null) {
            ((ViewGroup) mascotLayout.getParent()).removeView(mascotLayout);
        }
    }

    @Override
    public LeagueType getLeagueType() {
        return LeagueType.NHL;
    }

    @Override
    public void onSpinPrepared() {
        if (mascotLayout != null) {
            // Only changes visibility; a mascot detached by onSpinInit or onSpinStop is not put
            // back into a parent here.
            mascotLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lock icon views in the order iv_lock_1 to iv_lock_6, filled by bindSlotViews.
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
     * Slot views in box order 1 to 8; index 0 is the one measured by getSlotHeight.
     */
    List<com.norterio.fantasyspin.custom.views.SlotLayout> slotLayouts = new ArrayList<>();

    @Override
    public int getSlotHeight() {
        // Before layout the first slot reports a height of 0, and an empty list also yields 0, so
        // both cases fall to the dp_102 dimension below.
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
        // Converts the pixel width to dp and truncates: 1080 px at density 3.0 gives 360, which
        // takes dp_160, while 1080 px at density 3.5 gives 308, which takes dp_140.
        int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        AppLogger.i("full screenWidth dp:" + screenWidth);
        return screenWidth >= 360 ? getResources().getDimensionPixelOffset(R.dimen.dp_160) : getResources().getDimensionPixelOffset(R.dimen.dp_140);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once these are null, getSlotLayouts hands out a new empty list and onViewStateRestored
        // rebinds when slotLayouts is null.
        slotLayouts = null;
        lockViews = null;
        mascotLayout = null;
    }

    @Override
    public void onDestroyView() {
        // Slots are released while they are still in the list, and only then is the list emptied;
        // onDestroyView runs before onDestroy, so slotLayouts is not yet null here.
        releaseSlots();
        slotLayouts.clear();
        super.onDestroyView();
    }

    @Override
    protected View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root comes from SpinLayoutController keyed by the league, so inflater and container
        // go unused; the slot fields are filled before the base bindViews receives the same root.
        ViewGroup view = SpinLayoutController.INSTANCE.createSpinLayoutIfNeed(getLeagueType().getLeague());
        bindSlotViews(view);
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        if (getActivity() != null) {
            // The screen name is Spin_ plus the enum name, which gives Spin_NHL; nothing is logged
            // while the fragment has no activity.
            FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "Spin_" + getLeagueType().name(), "Spin_" + getLeagueType().name());
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts with the fragment arguments and saved state only after the base
        // view setup in super has run.
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);
    }

    private void bindSlotViews(View view) {
        // Clearing first keeps a second binding from appending duplicates.
        slotLayouts.clear();
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox1));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox2));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox3));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox4));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox5));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox6));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox7));
        slotLayouts.add((SlotLayout) view.findViewById(R.id.FSspinplrbox8));


        for (SlotLayout box : slotLayouts) {
            // A View keeps one click listener, so this one and the generated binding's listener
            // replace each other; both forward to onSlotClick.
            box.setOnClickListener(playerClickListener);
        }


        lockViews.clear();
        lockViews.add(view.findViewById(R.id.iv_lock_1));
        lockViews.add(view.findViewById(R.id.iv_lock_2));
        lockViews.add(view.findViewById(R.id.iv_lock_3));
        lockViews.add(view.findViewById(R.id.iv_lock_4));
        lockViews.add(view.findViewById(R.id.iv_lock_5));
        lockViews.add(view.findViewById(R.id.iv_lock_6));

        mascotLayout = view.findViewById(R.id.layout_mascot);

    }


    @OnClick({R.id.FSspinplrbox1, R.id.FSspinplrbox2, R.id.FSspinplrbox3, R.id.FSspinplrbox4, R.id.FSspinplrbox5, R.id.FSspinplrbox6, R.id.FSspinplrbox7, R.id.FSspinplrbox8})
    public void onPlayerClick(View view) {
        onSlotClick(view);
    }

    @OnClick(R.id.view_debug)
    public void debugInfo() {
        // Logs the base class spin state flags when the debug view is clicked.
        AppLogger.i("isSlotting:" + isSlotting() + ", isFirstSpin:" + isFirstSpin() + ", isAnimationrunnig:" + isSlotAnimating());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Rebinds only when slotLayouts is null and the fragment still has a root view.
        if (slotLayouts == null && getView() != null) {
            // maybe need to rebind views
            bindSlotViews(getView());
        }
    }

    /**
     * Field initializers run at construction, so this listener is already set when bindSlotViews
     * uses it, even though it is declared below.
     */
    private View.OnClickListener playerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onSlotClick(v);
        }
    };


}
