/*
 * Lists tournaments one row each, showing the sport icon, the name, the first date and a countdown
 * to the entry deadline. The tab field decides whether the countdown is visible: it is shown for
 * UPCOMING and hidden for HISTORY and ACTIVE. setCurrentTab only stores the new value, so rows
 * already on screen keep their old visibility until they are bound again.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.MyTournamentType;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Tournament;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FriendTournamentRecyclerAdapter extends GrandroidRecyclerAdapter<FriendTournamentRecyclerAdapter.ItemObject,
        FriendTournamentRecyclerAdapter.ViewHolder> {

    Context context;
    /**
     * The UPCOMING default is replaced by the constructor argument; a null tab makes the switch in
     * fillItem throw NullPointerException.
     */
    MyTournamentType tab = MyTournamentType.UPCOMING;
    SimpleDateFormat format = new SimpleDateFormat("MMMM d", Locale.US);

    public FriendTournamentRecyclerAdapter(Context context,
                                           ArrayList<ItemObject> dataList,
                                           RecyclerItemConfig itemConfig,
                                           MyTournamentType currentTab) {
        super(dataList, itemConfig);
        this.context = context;
        this.tab = currentTab;
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, int index, ItemObject obj) {

    }

    /**
     * Does not refresh the list; call notifyDataSetChanged afterwards so visible rows are rebound
     * with the new tab.
     */
    public void setCurrentTab(MyTournamentType tab) {
        this.tab = tab;
    }

    @Override
    public void fillItem(final ViewHolder holder, final int position, final ItemObject data) {

        // A league with no matching icon gives null, and resource id 0 then clears the image left
        // by a recycled row.
        Icons.SportIcon sportIcon = Icons.SportIcon.valueOfByLeague(data.getDataObject().getLeague());
        if (sportIcon != null) {
            holder.ivSportType.setImageResource(sportIcon.getIconResId());
        } else {
            holder.ivSportType.setImageResource(0);
        }
        holder.tvTitle.setText(data.getDataObject().getName());
        holder.tvDate.setText(data.getDataObject().getFirstDate());

        // Remaining time is the enter-by time minus now, clamped at 0 so a passed deadline never
        // goes negative. For example, a deadline 90,000 ms ahead passes 90000, and a deadline
        // 5,000 ms past passes 0. The value is computed once per bind and does not tick until the
        // row is rebound.
        holder.tvTime.setText(FormattingUtils.formatStartInTime(Math.max(data.getDataObject().getEnterBy()
                - System.currentTimeMillis(), 0L), "%d:%d:%d"));

        // Visibility is set on every listed branch because holders are recycled; a tab constant
        // not listed here would keep the visibility from the previous bind.
        switch (tab) {
            case UPCOMING:
                holder.tvTime.setVisibility(View.VISIBLE);
                break;
            case HISTORY:
            case ACTIVE:
                holder.tvTime.setVisibility(View.GONE);
                break;
        }
    }

    public static class ItemObject {
        /**
         * Wraps one tournament whose players are GamePlayer; fillItem reads only league, name,
         * first date and enter-by time from it.
         */
        Tournament<GamePlayer> dataObject;

        public ItemObject(Tournament<GamePlayer> dataObject) {
            this.dataObject = dataObject;
        }

        public Tournament<GamePlayer> getDataObject() {
            return dataObject;
        }
    }

    @ItemConfig(
            id = R.layout.row_friend_tournament,
            viewHolder = ViewHolder.class
    )
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sport_type)
        ImageView ivSportType;
        @BindView(R.id.tv_title)
        FSTextView tvTitle;
        @BindView(R.id.tv_date)
        FSTextView tvDate;
        @BindView(R.id.tv_time)
        FSTextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
