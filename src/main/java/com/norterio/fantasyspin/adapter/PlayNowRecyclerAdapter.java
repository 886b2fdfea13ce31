/*
 * Shows one row per league in a play-now list. ItemObject pairs a LeagueType with the league's
 * status from the server. fillItem writes the icon, the league name and a timing or status line
 * into the ViewHolder, whose views ButterKnife binds. SimpleItemConfig ties the row_play_now_cell
 * layout to that holder class, and tapping a row does nothing.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.response.GetLeagueStatusResponse;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

public class PlayNowRecyclerAdapter extends GrandroidRecyclerAdapter<PlayNowRecyclerAdapter.ItemObject, PlayNowRecyclerAdapter.ViewHolder> {
    /**
     * Used only to resolve color resources in fillItem.
     */
    Context context;

    public PlayNowRecyclerAdapter(Context context, ArrayList<ItemObject> items, RecyclerItemConfig config) {
        super(items, config);
        this.context = context;
    }

    @Override
    public void onItemClick(ViewHolder holder, int position, ItemObject item) {
    }

    @Override
    public void fillItem(ViewHolder holder, int position, ItemObject item) {
        holder.ivIcon.setImageResource(Icons.PlayNowIcon.valueOfByLeague(item.leagueType.getLeague()).getIconResId());

        Long countdown = item.getStatus().getCountdown();
        // First case: the countdown is exactly zero, enter-by is zero and a status string exists.
        // The status then shows in grey whatever isCanPlay says. A null countdown skips this case.
        if (countdown != null && countdown ==0 && item.getStatus().getEnterBy()==0           &&  item.getStatus().getStatus() != null) {
            holder.ivClock.setVisibility(View.GONE);
            holder.tvTime.setText(item.getStatus().getStatus());
            holder.tvTime.setTextColor(Color.parseColor("#959595"));
        } else if (item.getStatus().getStatus() != null) {
            // Any other row with a status string shows that string, green when the league can be
            // played and grey otherwise. Status text therefore always wins over a countdown.
            holder.ivClock.setVisibility(View.GONE);
            boolean  isCanPlay = item.getStatus().isCanPlay();
            holder.tvTime.setText(item.getStatus().getStatus());
            holder.tvTime.setTextColor(isCanPlay ? ContextCompat.getColor(context,R.color.sys_green)  :  Color.parseColor("#959595"));
        } else if (countdown != null && countdown != 0) {
            // The countdown is in milliseconds and is divided by 86,400,000 to get whole days. For
            // example, 90,000,000 gives 1 day and hides the clock, while 3,600,000 gives 0 and
            // shows it, so the clock icon appears only within the last day.
            int days = (int) (countdown / (1000 * 60 * 60 * 24));
            if (days > 0) {
                holder.ivClock.setVisibility(View.GONE);
            } else holder.ivClock.setVisibility(View.VISIBLE);
            String text = FormattingUtils.formatStartInDate(countdown, null, true, item.getStatus().getEnterBy());
            holder.tvTime.setText(text);
            holder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.sys_green));
        } else {
            // No status string and no non-zero countdown leaves an empty time line, and the clock
            // keeps whatever visibility the holder already had.
            holder.tvTime.setText("");
        }

        // LeagueType values other than the six listed here leave tvName unchanged.
        switch (item.getLeagueType()) {
            case NFL:
                holder.tvName.setText("NFL Football");
                break;
            case NBA:
                holder.tvName.setText("NBA Basketball");
                break;
            case MLB:
                holder.tvName.setText("MLB Baseball");
                break;
            case NHL:
                holder.tvName.setText("NHL Hockey");
                break;
            case PGA:
                holder.tvName.setText("PGA Golf");
                break;
            case PRO:
                holder.tvName.setText("PRO Soccer");
                break;
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        FSTextView tvName;
        @BindView(R.id.ivClock)
        ImageView ivClock;
        @BindView(R.id.tvTime)
        FSTextView tvTime;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        /**
         * Binding happens once per holder in the constructor; fillItem then only updates the bound
         * views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @ItemConfig(id = R.layout.row_play_now_cell, viewHolder = PlayNowRecyclerAdapter.ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<PlayNowRecyclerAdapter.ViewHolder> {
    }

    /**
     * A mutable pair of league type and status. fillItem reads both fields, and a null status
     * fails at its first getCountdown call.
     */
    public static class ItemObject {
        public LeagueType leagueType;
        public GetLeagueStatusResponse.LeagueStatus status;

        public ItemObject(LeagueType leagueType, GetLeagueStatusResponse.LeagueStatus status) {
            this.leagueType = leagueType;
            this.status = status;
        }

        public LeagueType getLeagueType() {
            return leagueType;
        }

        public GetLeagueStatusResponse.LeagueStatus getStatus() {
            return status;
        }

        public void setLeagueType(LeagueType leagueType) {
            this.leagueType = leagueType;
        }

        public void setStatus(GetLeagueStatusResponse.LeagueStatus status) {
            this.status = status;
        }
    }
}
