/*
 * Shows a ranked leaderboard list filtered by three dropdowns: a category list on the left, a
 * period on the right and an order-by choice at the bottom. showLeaderBoard must run before
 * updateLeaderBoard or scrollToMyRank, because it creates the adapter they use and builds all
 * three dropdowns. Each dropdown pick asks the presenter to reload with categoryIndex, a period
 * key and an order key. updateLeaderBoard then refills the list and scrolls to the user's row. A
 * popup ad, when enabled, is shown on each resume until it has been dismissed once.
 */
package com.norterio.fantasyspin.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import presenter.LeaderBoardPresenter;

import butterknife.OnClick;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.LeaderBoardRecyclerAdapter;
import com.norterio.fantasyspin.adapter.PickTextRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseFragment;
import com.norterio.fantasyspin.common.FantasyUIEvent;
import com.norterio.fantasyspin.common.NavBarShowType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.LinearLayoutManagerWithSmoothScroller;
import com.norterio.fantasyspin.custom.views.DropDownRecyclerView;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.AdLocale;
import com.norterio.fantasyspin.model.LeaderBoardObject;
import com.norterio.fantasyspin.model.response.LeaderBoardResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.LeaderBoardBinding;

import dialog.PopupAdDialog;

@UsingPresenter(value = LeaderBoardPresenter.class, singleton = false)
public class LeaderBoardFragment extends BaseFragment<LeaderBoardPresenter, LeaderBoardBinding> {

    /**
     * Position in the period dropdown: 0 weekly, 1 monthly, 2 season. getPeriodKey turns it into
     * the request key.
     */
    int periodIndex = 0;
    /**
     * Position in the left dropdown's key list; it is passed unchanged to loadLeaderBoard.
     */
    int categoryIndex = 0;
    /**
     * Row of the user's own entry in the adapter list, or -1 when there is none, which makes
     * scrollToMyRank do nothing.
     */
    int myRankIndex = -1;
    LeaderBoardRecyclerAdapter leaderBoardAdapter;
    List<LeaderBoardObject> leaderBoardObjects;
    String category, unit;
    /* dropdown */
    DropDownRecyclerView leftDropDown, rightDropDown, bottomDropDown;
    private PopupAdDialog adDialog;
    /**
     * Once true, onResume stops showing the ad for the rest of this fragment instance.
     */
    private boolean adDismissed = false;

    /**
     * Builds the order-by dropdown and shows its first item on tvOrderBy. getCategoryKey later
     * reads that label to pick the order key.
     */
    private void setupCategoryDropDown() {
        // set bottom up dropdown items
        ArrayList<String> bottomItems = new ArrayList<>();
        bottomItems.add(getString(R.string.text_bottom_item_1));
        bottomItems.add(getString(R.string.text_bottom_item_2));
        bottomItems.add(getString(R.string.text_bottom_item_3));
        bottomItems.add(getString(R.string.text_bottom_item_4));
        binding.tvOrderBy.setText(bottomItems.get(0));

        bottomDropDown =
                new DropDownRecyclerView.Builder(getActivity())
                        .setParentView(binding.dropBottom)
                        .setRecyclerAdapter(
                                new PickTextRecyclerAdapter(FantasySpinApplication.getAppContext(), bottomItems, new PickTextRecyclerAdapter.SimpleItemConfig()) {

                                    @Override
                                    public void onItemClick(
                                            PickTextRecyclerAdapter.ViewHolder holder,
                                            int position,
                                            String item) {
                                        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                                        bottomDropDown.hide();
                                        // The label must be set before the reload, because
                                        // getCategoryKey reads tvOrderBy's text. Picking the third
                                        // item sets that text, and the request then gets "win".
                                        binding.tvOrderBy.setText(item);
                                        getPresenter().loadLeaderBoard(categoryIndex, getPeriodKey(periodIndex), getCategoryKey());
                                    }
                                })
                        .matchParentWidth()
                        .setAnimStyle(DropDownRecyclerView.AnimStyle.CENTER)
                        .build();
    }

    /**
     * With a null or empty list the label is left unchanged and the dropdown is built with an
     * empty list. With a non-empty list, index must lie inside it or get throws.
     */
    private void setupLeftDropDown(ArrayList<String> keys, int index) {
        if (Utility.isNotEmptyOrNull(keys)) {
            binding.tvSport.setText(keys.get(index));
        } else {
            keys = new ArrayList<>();
        }
        this.categoryIndex = index;
        leftDropDown =
                new DropDownRecyclerView.Builder(getActivity())
                        .setParentView(binding.dropLeft)
                        .setRecyclerAdapter(
                                new PickTextRecyclerAdapter(FantasySpinApplication.getAppContext(), keys, new PickTextRecyclerAdapter.SimpleItemConfig()) {

                                    @Override
                                    public void onItemClick(
                                            PickTextRecyclerAdapter.ViewHolder holder,
                                            int position,
                                            String item) {
                                        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                                        // This check reads categoryIndex before it is updated
                                        // below. Moving away from position 0 restores the season
                                        // choice, for example going from 0 to 2 rebuilds the
                                        // period list with three items.
                                        if (categoryIndex == 0 && position != 0) {
                                            addSeasonItem();
                                        }
                                        categoryIndex = position;
                                        leftDropDown.hide();
                                        binding.tvSport.setText(item);
                                        // Picking position 0 removes the season choice. If season
                                        // was selected, the period falls back to weekly before the
                                        // reload, so going from 2 to 0 with season selected
                                        // requests "week".
                                        if (position == 0) {
                                            resetPeriodItems();
                                        }
                                        getPresenter().loadLeaderBoard(categoryIndex, getPeriodKey(periodIndex), getCategoryKey());
                                    }
                                })
                        .matchParentWidth()
                        .setAnimStyle(DropDownRecyclerView.AnimStyle.CENTER)
                        .build();
    }

    /**
     * Builds the period dropdown with all three choices and shows weekly. periodIndex starts at 0
     * to match that label.
     */
    private void setupPeriodDropDown() {
        // set right up dropdown items
        ArrayList<String> rightItems = new ArrayList<>();
        rightItems.add(getString(R.string.text_weekly));
        rightItems.add(getString(R.string.text_monthly));
        rightItems.add(getString(R.string.text_season));
        binding.tvTime.setText(rightItems.get(0));
        rightDropDown =
                new DropDownRecyclerView.Builder(getActivity())
                        .setParentView(binding.dropRight)
                        .setRecyclerAdapter(
                                new PickTextRecyclerAdapter(FantasySpinApplication.getAppContext(), rightItems, new PickTextRecyclerAdapter.SimpleItemConfig()) {

                                    @Override
                                    public void onItemClick(
                                            PickTextRecyclerAdapter.ViewHolder holder,
                                            int position,
                                            String item) {
                                        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                                        periodIndex = position;
                                        rightDropDown.hide();
                                        binding.tvTime.setText(item);
                                        getPresenter().loadLeaderBoard(categoryIndex, getPeriodKey(periodIndex), getCategoryKey());
                                    }
                                })
                        .matchParentWidth()
                        .setAnimStyle(DropDownRecyclerView.AnimStyle.CENTER)
                        .build();
    }

    /**
     * Shrinks the period list to weekly and monthly. When periodIndex is 2 it would point past the
     * new list, so both the label and the index go back to weekly first.
     */
    private void resetPeriodItems() {
        PickTextRecyclerAdapter adapter = rightDropDown.getAdapter(PickTextRecyclerAdapter.class);
        // set right up dropdown items
        ArrayList<String> rightItems = new ArrayList<>();
        rightItems.add(getString(R.string.text_weekly));
        rightItems.add(getString(R.string.text_monthly));
        if (periodIndex == 2) {
            binding.tvTime.setText(rightItems.get(0));
            periodIndex = 0;
        }
        adapter.setList(rightItems);
    }

    /**
     * Rebuilds the full three-item period list without changing periodIndex, so the current
     * selection stays valid.
     */
    private void addSeasonItem() {
        PickTextRecyclerAdapter adapter = rightDropDown.getAdapter(PickTextRecyclerAdapter.class);
        ArrayList<String> rightItems = new ArrayList<>();
        rightItems.add(getString(R.string.text_weekly));
        rightItems.add(getString(R.string.text_monthly));
        rightItems.add(getString(R.string.text_season));
        adapter.setList(rightItems);
    }

    @Override
    public GrandroidActivity.UISettingEvent getUISetting() {
        return new FantasyUIEvent(NavBarShowType.back);
    }

    /* return specific category key */
    public String getCategoryKey() {
        // If the label matches none of the four strings, the key stays empty.
        String key = "";
        String current = binding.tvOrderBy.getText().toString();
        // The order key comes from the displayed text, not from a stored index, so it depends on
        // tvOrderBy exactly matching one of the resource strings.
        if (current.equals(getString(R.string.text_bottom_item_1))) {
            key = "chip";
        } else if (current.equals(getString(R.string.text_bottom_item_2))) {
            key = "token";
        } else if (current.equals(getString(R.string.text_bottom_item_3))) {
            key = "win";
        } else if (current.equals(getString(R.string.text_bottom_item_4))) {
            key = "placed";
        }
        return key;
    }


    /*return specific key for leaderboard period*/
    public String getPeriodKey(int periodIndex) {
        String key;
        // Out-of-range indexes, such as -1 or 3, fall back to "week" just like 0.
        switch (periodIndex) {
            case 0:
                key = "week";
                break;
            case 1:
                key = "month";
                break;
            case 2:
                key = "season";
                break;
            default:
                key = "week";
                break;
        }
        return key;
    }

    public void showLeaderBoard(ArrayList<String> keys, int index) {
        // A fresh adapter with an empty list replaces any earlier one, and later updates fill that
        // list in place.
        this.categoryIndex = index;
        leaderBoardAdapter =
                new LeaderBoardRecyclerAdapter(
                        getActivity(), new ArrayList<>(), new LeaderBoardRecyclerAdapter.CrewItemConfig());
        binding.recycler.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));
        binding.recycler.setAdapter(leaderBoardAdapter);


        // The left dropdown is set up first and sets categoryIndex again to the same index. The
        // other two dropdowns start at their first items.
        setupLeftDropDown(keys, index);
        setupCategoryDropDown();
        setupPeriodDropDown();
        // Nothing binds @OnClick in a view-binding fragment, so the dropdown frames are wired here.
        binding.dropLeft.setOnClickListener(this::onClick);
        binding.dropRight.setOnClickListener(this::onClick);
        binding.dropBottom.setOnClickListener(this::onClick);

        // The dialog is created here, but onResume shows it.
        if (ModelManager.get().enableAd(AdLocale.POPUP_LEADERBOARD)) {
            adDialog = PopupAdDialog.Companion.newInstance(AdLocale.POPUP_LEADERBOARD);
            adDialog.setOnDismissRunnable(() -> onAdDismissed());
        }
    }

    @OnClick({R.id.drop_right, R.id.drop_left, R.id.drop_bottom})
    public void onClick(View view) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);

        switch (view.getId()) {
            case R.id.drop_right:
                rightDropDown.toggle();
                break;
            case R.id.drop_left:
                leftDropDown.toggle();
                break;
            case R.id.drop_bottom:
                bottomDropDown.toggle();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext())
                .setCurrentScreen(getActivity(), "Leaderboard", "Leaderboard");
        try {
            // Every condition must hold. getFragmentManager can be null when the fragment is not
            // attached. Any failure from show is logged instead of crashing the resume.
            if (!adDismissed && ModelManager.get().enableAd(AdLocale.POPUP_LEADERBOARD) && adDialog != null && getFragmentManager() != null) {
                adDialog.show(getFragmentManager(), "popupAdDialog-leaderboard");
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Clearing the dialog as well as setting the flag keeps onResume from showing it again.
     */
    private void onAdDismissed() {
        adDismissed = true;
        adDialog = null;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forwards the arguments and any saved state to the presenter after the base class has set
        // up the view.
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);
    }

    public void showResponseMessage(LeaderBoardResponse response) {
        // Nothing is shown when the response carries no message.
        if (Utility.isNotEmptyOrNull(response.getMessage())) {
            alert(response.getMessage());
        }
    }

    /*scroll functions*/
    public void scrollToMyRank() {
        // The bounds check skips the scroll when the rank row is not among the loaded entries, for
        // example index 20 in a list of 15.
        if (myRankIndex != -1 && leaderBoardAdapter.getList().size() > myRankIndex) {
            try {
                binding.recycler.scrollToPosition(myRankIndex);
            } catch (Exception ex) {
                // If scrolling to the rank fails, the list scrolls smoothly back to the top, but
                // only when it has entries.
                if (leaderBoardAdapter.getList().size() > 0) {
                    binding.recycler.smoothScrollToPosition(0);
                }

            }
        }
    }

    public void updateLeaderBoard(
            String category, String unit, List<LeaderBoardObject> leaderBoardObjects, int myRankIndex) {
        this.category = category;
        this.leaderBoardObjects = leaderBoardObjects;
        this.myRankIndex = myRankIndex;
        this.unit = unit;
        // The adapter's own list is cleared and refilled in place, so the adapter keeps the same
        // list object across updates.
        leaderBoardAdapter.getList().clear();
        for (LeaderBoardObject object : leaderBoardObjects) {
            //pass score unit for adapter processing data
            object.setUnit(unit);
            leaderBoardAdapter.getList().add(new LeaderBoardRecyclerAdapter.ItemObject(object));
        }
        leaderBoardAdapter.setMyRankIndex(myRankIndex);
        leaderBoardAdapter.notifyDataSetChanged();
        // for empty tv show
        if (leaderBoardAdapter.getList().isEmpty()) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            scrollToMyRank();
        }
    }
}
