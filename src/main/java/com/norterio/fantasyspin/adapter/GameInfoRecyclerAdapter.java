/*
 * Shows scheduled games as rows with two teams and a start time, colouring in green each team that
 * belongs to the current team pool. It extends SimpleTextRecyclerAdapter, which supplies the
 * context and the ItemObject wrapper. setTeamPools replaces the pool and redraws every row so the
 * colours follow the new set.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.GameInfo;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class GameInfoRecyclerAdapter extends SimpleTextRecyclerAdapter<GameInfo, GameInfoRecyclerAdapter.CustomItemConfig.ViewHolder> {

    /**
     * Starts empty, so rows bound before setTeamPools show both teams in white.
     */
    List<String> teamPools = new ArrayList<>();

    public GameInfoRecyclerAdapter(Context context, ArrayList<ItemObject<GameInfo>> dataList, RecyclerItemConfig itemConfig) {
        super(context, dataList, itemConfig);
    }

    @Override
    public void onItemClick(CustomItemConfig.ViewHolder viewHolder, int index, ItemObject<GameInfo> obj) {
    }

    public void setTeamPools(List<String> teamPools) {
        this.teamPools = teamPools;
        // teamPools must be non-null: it is dereferenced here, and contains is called on it in
        // every later fillItem.
        AppLogger.i("Teams:" + Arrays.toString(teamPools.toArray(new String[]{})));
        this.notifyDataSetChanged();
    }

    @Override
    public void fillItem(CustomItemConfig.ViewHolder holder, int position, ItemObject<GameInfo> data) {

        List<String> teams = data.dataObject.getTeams();
        // Team views are written only when there are exactly two teams; otherwise they keep the
        // text and colour of whatever item the recycled holder showed before.
        if (teams != null && teams.size() == 2) {
            // Order is reversed: for teams ["A", "B"], B is shown on the left and A on the right.
            String leftTeam = teams.get(1);
            String rightTeam = teams.get(0);

            holder.tvLeftTeam.setText(leftTeam);
            holder.tvRightTeam.setText(rightTeam);

            // Green only when the pool holds an equal string (case-sensitive), white otherwise;
            // the same rule applies to the right team.
            holder.tvLeftTeam.setTextColor(teamPools.contains(leftTeam) ?
                    ContextCompat.getColor(context, R.color.sys_green) : Color.WHITE);
            holder.tvRightTeam.setTextColor(teamPools.contains(rightTeam) ?
                    ContextCompat.getColor(context, R.color.sys_green) : Color.WHITE);

            AppLogger.i("Teams:" + Arrays.toString(teams.toArray(new String[]{})));

        }
        // The start time is set for every item, whatever its team count, and is read as epoch
        // milliseconds, as Date expects.
        holder.tvTime.setText(Utility.DEFAULT_TIME_FORMAT.format(new Date(data.getDataObject().getStartTime())));
    }


    @ItemConfig(
            id = R.layout.row_game_info,
            viewHolder = CustomItemConfig.ViewHolder.class
    )
    public static class CustomItemConfig extends RecyclerItemConfig<CustomItemConfig.ViewHolder> {

        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_left_team)
            FSTextView tvLeftTeam;
            @BindView(R.id.tv_at)
            FSTextView tvAt;
            @BindView(R.id.tv_right_team)
            FSTextView tvRightTeam;
            @BindView(R.id.tv_time)
            FSTextView tvTime;


            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }

    }

}
