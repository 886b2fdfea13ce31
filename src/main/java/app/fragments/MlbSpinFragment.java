/*
 * Builds the MLB spin screen on top of BaseSpinFragment, supplying its league, jersey image, slot
 * sizes and the views the base class drives. onFragmentCreate takes the spin layout from
 * SpinLayoutController, or reuses the existing view when restoring, and bindSlotViews then
 * collects the eight slot views, six lock icons and the mascot view, sending each slot's click to
 * onSlotClick. The mascot view is removed from its parent when a spin initialises or stops, and
 * made visible when a spin is prepared. The slot list is emptied when the view is destroyed, and
 * the remaining references are dropped in onDestroy.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.presenter.SpinPresenter;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.custom.views.SlotLayout;
import com.norterio.fantasyspin.custom.views.SpinLayoutController;
import com.norterio.fantasyspin.fragment.BaseSpinFragment;
import com.norterio.fantasyspin.model.AvailableGame;
import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.GameData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A new SpinPresenter instance is used for this fragment rather than a shared one.
 */
@UsingPresenter(singleton = false, value = SpinPresenter.class)
public class MlbSpinFragment extends BaseSpinFragment {
    /**
     * Slot views in box order 1 to 8, filled by bindSlotViews; the base class reads them through
     * getSlotLayouts.
     */
    private List<SlotLayout> slotLayouts = new ArrayList<>();
    /**
     * Six lock icons, also in order; this is set to null in onDestroy, after which
     * getLockIconViews returns null.
     */
    private List<View> lockViews = new ArrayList<>();
    private View mascotLayout
    ;

    @Override
    public int getSpinImageId() {
        // Only CHIPS selects the chip jersey; any other currency gets the token jersey.
        return getSpinCurrency() == Currency.CHIPS ?  R.drawable.default_jersey_mlb_chip: R.drawable.default_jersey_mlb_token;
    }

    @Override
    public void onSpinInit() {
        // The mascot is detached from whatever parent holds it, so it is not left on screen while
        // the spin starts.
        if (mascotLayout != null) {
            //清除掉mascot view
            if (mascotLayout.getParent() != null) {
                ((ViewGroup)mascotLayout.getParent()).removeView(mascotLayout);
            }
        }
    }

    @Override
    public LeagueType getLeagueType() {
        return LeagueType.MLB;
    }

    @Override
    public void onSpinPrepared() {
        if (mascotLayout != null)
            mascotLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public List<View> getLockIconViews() {
        return lockViews;
    }

    @Override
    public void onSpinStop() {

        if (mascotLayout != null) {
            //清除掉mascot view
            if (mascotLayout.getParent() != null) {
                ((ViewGroup)mascotLayout.getParent()).removeView(mascotLayout);
            }
        }
    }

    @Override
    public int getSlotHeight() {
        int height = 0;
        // Uses the first slot's measured height; before layout that height is 0, so the dp_102
        // dimension is returned instead.
        if (getSlotLayouts() != null && getSlotLayouts().size() > 0) {
            SlotLayout slotLayout = getSlotLayouts().get(0);
            height = slotLayout.getHeight();
        }
        if (height > 0) {
            return height;
        } else {
            return getResources().getDimensionPixelOffset(R.dimen.dp_102);
        }
    }
    @Override
    public List<SlotLayout> getSlotLayouts() {
        // When the list is null it is rebuilt from the current view in the same box order, or left
        // empty if there is no view yet.
        if (slotLayouts == null) {
            slotLayouts = new ArrayList<>();
            if (getView() != null) {
                View rootView = getView();
                slotLayouts.add((SlotLayout) rootView.findViewById(R.id.FSspinplrbox1));
                slotLayouts.add((SlotLayout)rootView.findViewById(R.id.FSspinplrbox2));
                slotLayouts.add((SlotLayout)rootView.findViewById(R.id.FSspinplrbox3));
                slotLayouts.add((SlotLayout)rootView.findViewById(R.id.FSspinplrbox4));
                slotLayouts.add((SlotLayout)rootView.findViewById(R.id.FSspinplrbox5));
                slotLayouts.add((SlotLayout)rootView.findViewById(R.id.FSspinplrbox6));
                slotLayouts.add((SlotLayout)rootView.findViewById(R.id.FSspinplrbox7));
                slotLayouts.add((SlotLayout)rootView.findViewById(R.id.FSspinplrbox8));
            }
        }
        return slotLayouts;
    }

    @Override
    public int getSlotWidth() {
        int width;

        // Screen width in dp, truncated by the int cast: 1080 px at density 3.0 gives 360, so
        // dp_160; 480 px at density 1.5 gives 320, so dp_140.
        int screenWidth = (int)(getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density );
        AppLogger.i("full screenWidth dp:"+screenWidth);
        if(screenWidth < 360){
            width = getResources().getDimensionPixelOffset(R.dimen.dp_140);
        }else{
            width = getResources().getDimensionPixelOffset(R.dimen.dp_160);
        }
        return width;
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
            onPlayerClick(v);
		}

	};

	private void bindSlotViews(View v) {
		// Clearing first keeps a second binding from appending another set of views to the list.
		slotLayouts.clear();
        slotLayouts.add((SlotLayout) v.findViewById(R.id.FSspinplrbox1));
        slotLayouts.add((SlotLayout) v.findViewById(R.id.FSspinplrbox2));
        slotLayouts.add((SlotLayout) v.findViewById(R.id.FSspinplrbox3));
        slotLayouts.add((SlotLayout) v.findViewById(R.id.FSspinplrbox4));
        slotLayouts.add((SlotLayout) v.findViewById(R.id.FSspinplrbox5));
        slotLayouts.add((SlotLayout) v.findViewById(R.id.FSspinplrbox6));
        slotLayouts.add((SlotLayout) v.findViewById(R.id.FSspinplrbox7));
        slotLayouts.add((SlotLayout) v.findViewById(R.id.FSspinplrbox8));

        // Every slot shares one listener, which hands the tapped view to onPlayerClick and on to
        // onSlotClick.
        for (SlotLayout slotLayout : slotLayouts) {
            slotLayout.setOnClickListener(clickListener);
        }
        lockViews.clear();
        lockViews.add(v.findViewById(R.id.iv_lock_1));
        lockViews.add(v.findViewById(R.id.iv_lock_2));
        lockViews.add(v.findViewById(R.id.iv_lock_3));
        lockViews.add(v.findViewById(R.id.iv_lock_4));
        lockViews.add(v.findViewById(R.id.iv_lock_5));
        lockViews.add(v.findViewById(R.id.iv_lock_6));
		mascotLayout = v.findViewById(R.id.layout_mascot);
	}

	@Override
    public void initSpinPage(GameData gameData, AvailableGame availableGame, Integer myPositionRank, int rank1SpinId, boolean isSpinning, int currentSpinId, Balance balance) {
        super.initSpinPage(gameData, availableGame, myPositionRank, rank1SpinId, isSpinning, currentSpinId, balance);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        slotLayouts.clear();
        lockViews = null;
        mascotLayout = null;
        clickListener = null;
    }

    @Override
    public void onDestroyView() {
        // releaseSlots runs while the list still holds the bound slots; clearing afterwards means
        // no views of the destroyed hierarchy are kept.
        releaseSlots();
        slotLayouts.clear();
        super.onDestroyView();
    }

    @Override
    protected View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // On restore with a view already present, that view is reused; otherwise
        // SpinLayoutController supplies the layout for the MLB league.
        if (savedInstanceState != null && getView() != null) {
            rootView = getView();
        } else {
            rootView = SpinLayoutController.INSTANCE.createSpinLayoutIfNeed(getLeagueType().getLeague());
        }
        // Slot, lock and mascot views are bound before the base class binds its own views.
        bindSlotViews(rootView);
        bindViews(rootView);
        return rootView;
    }

    public void onPlayerClick(View v) {
        onSlotClick(v);
    }

    @Override
    public void onResume() {
        if (getActivity() != null) {
            // Reports the screen as Spin_MLB before the base resume, and only while the fragment
            // is attached to an activity.
            FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(getActivity());
            firebaseAnalytics.setCurrentScreen(getActivity(), "Spin_MLB", "Spin_MLB");
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter receives the fragment arguments and saved state once the base view setup
        // has run.
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Rebinding happens only when the slot list is null and a view exists.
        if (slotLayouts == null && getView() != null) {
            bindSlotViews(getView());
        }
    }
}
