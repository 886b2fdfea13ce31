/*
 * Shows a crew's leaderboard for one league and one period, ranked by one of four orderings. The
 * presenter starts in onFragmentCreate and calls setupLeagueSpinner, which builds the list and the
 * three dropdowns. Every pick updates its label, stores its choice and calls reload, which sends
 * the league index, the period key and the category key to the presenter. showLeaderBoard fills
 * the rows and scrolls to the user's own rank. The period is kept in periodIndex, but the ordering
 * is read back from its label, so the labels and keys must stay in step.
 */
package com.norterio.fantasyspin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.CrewLeaderBoardPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.LeaderBoardObject;
import com.norterio.fantasyspin.model.response.LeaderBoardResponse;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A crew's leaderboard (FS.CrewLeaderBoard, the crew under "DATA"): the league on the left, the
 * period on the right and the ordering at the bottom, as on LeaderBoardFragment. Any pick reloads
 * the board through the presenter.
 */
@UsingPresenter(value = CrewLeaderBoardPresenter.class, singleton = false)
public class CrewLeaderBoardFragment extends BaseFragment<CrewLeaderBoardPresenter, Object> {

    /**
     * Bound by ButterKnife in onFragmentCreate, and null before that.
     */
    @BindView(R.id.drop_bottom)
    FrameLayout dropBottom;
    @BindView(R.id.drop_left)
    FrameLayout dropLeft;
    @BindView(R.id.drop_right)
    FrameLayout dropRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_sport)
    FSTextView tvSport;
    @BindView(R.id.tv_order_by)
    FSTextView tvOderBy;
    @BindView(R.id.tv_time)
    FSTextView tvTime;
    @BindView(R.id.tv_empty)
    FSTextView tvEmpty;

    /**
     * 0 weekly, 1 monthly and 2 season, the positions in the right dropdown.
     */
    int periodIndex = 0;
    int leagueIndex = 0;
    /**
     * -1 means the user has no row to scroll to.
     */
    int myRankIndex = -1;
    LeaderBoardRecyclerAdapter leaderBoardAdapter;
    /**
     * Built in setupLeagueSpinner and toggled by onClick.
     */
    DropDownRecyclerView leftDropDown, rightDropDown, bottomDropDown;

    @Override
    protected View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        // Binds the annotated view fields to this layout, so it must run before any of them is
        // used.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);
    }

    @Override
    public GrandroidActivity.UISettingEvent getUISetting() {
        return new FantasyUIEvent(NavBarShowType.back);
    }

    /**
     * Builds the list and the three dropdowns; the presenter calls it once before the first load.
     */
    public void setupLeagueSpinner(ArrayList<String> leagues, int index) {
        leagueIndex = index;
        // A new adapter is made on each call, so a second call drops the rows already shown.
        leaderBoardAdapter = new LeaderBoardRecyclerAdapter(getActivity(), new ArrayList<>(), new LeaderBoardRecyclerAdapter.CrewItemConfig());
        recycler.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));
        recycler.setAdapter(leaderBoardAdapter);

        // index must be a valid position in leagues. A null or empty list leaves the sport label
        // unchanged.
        if (Utility.isNotEmptyOrNull(leagues)) {
            tvSport.setText(leagues.get(index));
        }
        // A league pick stores its position, closes the dropdown, shows the name and reloads.
        leftDropDown = buildDropDown(dropLeft, leagues, (position, item) -> {
            leagueIndex = position;
            leftDropDown.hide();
            tvSport.setText(item);
            reload();
        });

        // The order of these three fixes the keys: getPeriodKey maps position 1 to "month", 2 to
        // "season" and anything else to "week".
        ArrayList<String> periods = new ArrayList<>();
        periods.add(getString(R.string.text_weekly));
        periods.add(getString(R.string.text_monthly));
        periods.add(getString(R.string.text_season));
        // The weekly label matches the starting periodIndex of 0.
        tvTime.setText(periods.get(0));
        rightDropDown = buildDropDown(dropRight, periods, (position, item) -> {
            periodIndex = position;
            rightDropDown.hide();
            tvTime.setText(item);
            reload();
        });

        ArrayList<String> orders = new ArrayList<>();
        orders.add(getString(R.string.text_bottom_item_1));
        orders.add(getString(R.string.text_bottom_item_2));
        orders.add(getString(R.string.text_bottom_item_3));
        orders.add(getString(R.string.text_bottom_item_4));
        tvOderBy.setText(orders.get(0));
        // No index is kept for the ordering. getCategoryKey reads the label back, so the label
        // must be set before reload runs.
        bottomDropDown = buildDropDown(dropBottom, orders, (position, item) -> {
            bottomDropDown.hide();
            tvOderBy.setText(item);
            reload();
        });
    }

    private interface OnPick {
        void onPick(int position, String item);
    }

    private DropDownRecyclerView buildDropDown(View parent, ArrayList<String> items, OnPick onPick) {
        // Each item click plays a click and forwards the position and text to onPick. Closing the
        // dropdown is left to onPick.
        return new DropDownRecyclerView.Builder(getActivity())
                .setParentView(parent)
                .setRecyclerAdapter(new PickTextRecyclerAdapter(FantasySpinApplication.getAppContext(), items, new PickTextRecyclerAdapter.SimpleItemConfig()) {
                    @Override
                    public void onItemClick(PickTextRecyclerAdapter.ViewHolder holder, int position, String item) {
                        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                        onPick.onPick(position, item);
                    }
                })
                .matchParentWidth()
                .setAnimStyle(DropDownRecyclerView.AnimStyle.CENTER)
                .build();
    }

    private void reload() {
        // Sends the current league index and both keys. Nothing is cached here, so each pick calls
        // the presenter again.
        getPresenter().loadLeaderBoard(leagueIndex, getPeriodKey(), getCategoryKey());
    }

    /* the same keys as LeaderBoardFragment */
    String getPeriodKey() {
        switch (periodIndex) {
            case 1:
                return "month";
            case 2:
                return "season";
            default:
                return "week";
        }
    }

    String getCategoryKey() {
        // Example: a label equal to text_bottom_item_3 gives "win". text_bottom_item_1, or any
        // text that matches none of items 2 to 4, gives "chip".
        String current = tvOderBy.getText().toString();
        if (current.equals(getString(R.string.text_bottom_item_2))) {
            return "token";
        } else if (current.equals(getString(R.string.text_bottom_item_3))) {
            return "win";
        } else if (current.equals(getString(R.string.text_bottom_item_4))) {
            return "placed";
        }
        return "chip";
    }

    @OnClick({R.id.drop_right, R.id.drop_left, R.id.drop_bottom})
    public void onClick(View view) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        // Each header toggles only its own dropdown, after the click sound.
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

    public void showLeaderBoard(String userId, String unit, List<LeaderBoardObject> leaderBoardObjects, int myRankIndex) {
        this.myRankIndex = myRankIndex;
        // The old rows are removed first, and a null list leaves the board empty.
        leaderBoardAdapter.getList().clear();
        if (leaderBoardObjects != null) {
            for (LeaderBoardObject object : leaderBoardObjects) {
                // Each object gets the unit before it is wrapped into a row.
                object.setUnit(unit);
                leaderBoardAdapter.getList().add(new LeaderBoardRecyclerAdapter.ItemObject(object));
            }
        }
        // The adapter gets the rank index before the redraw, so the user's row is drawn with it.
        leaderBoardAdapter.setMyRankIndex(myRankIndex);
        leaderBoardAdapter.notifyDataSetChanged();
        if (leaderBoardAdapter.getList().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            // Scrolls only when the rank falls inside the list. With 10 rows, index 9 scrolls and
            // index 12 does not.
            if (myRankIndex != -1 && leaderBoardAdapter.getList().size() > myRankIndex) {
                recycler.scrollToPosition(myRankIndex);
            }
        }
    }

    public void showResponseError(LeaderBoardResponse response) {
        // response must not be null. A null or empty message shows nothing.
        if (Utility.isNotEmptyOrNull(response.getMessage())) {
            alert(response.getMessage());
        }
    }
}
