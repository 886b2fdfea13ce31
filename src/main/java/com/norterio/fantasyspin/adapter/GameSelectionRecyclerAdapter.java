/*
 * Lists games the user can enter, one row per AvailableGame, showing month and day, entry time,
 * spin, lock and team counts, and an info icon. fillItem binds all of these and wires the info
 * icon to onItemInfoButtonClick. That method and onItemClick both have empty bodies here and are
 * public, so subclasses can override them to react. Each item's useWhiteColor flag picks white or
 * orange for the two date labels.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.model.AvailableGame;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

import spannable.SpannableBuilder;

import app.overlay.TextOverlay;

public class GameSelectionRecyclerAdapter extends GrandroidRecyclerAdapter<GameSelectionRecyclerAdapter.ItemObject, GameSelectionRecyclerAdapter.ViewHolder> {

    Context context;
    public GameSelectionRecyclerAdapter(Context context, ArrayList<ItemObject> dataList, RecyclerItemConfig itemConfig) {
        super(dataList, itemConfig);
        this.context = context;
    }

    @Override
    public void onItemClick(GameSelectionRecyclerAdapter.ViewHolder viewHolder, int index, GameSelectionRecyclerAdapter.ItemObject obj) {
    }

    /**
     * Receives the bind-time position and item when a row's info icon is tapped.
     */
    public void onItemInfoButtonClick(int index, GameSelectionRecyclerAdapter.ItemObject obj) {

    }

    @Override
    public void fillItem(final GameSelectionRecyclerAdapter.ViewHolder holder, final int position, final GameSelectionRecyclerAdapter.ItemObject data) {
        data.dataObject.getFirstGameStart();
        // The date uses the entry deadline when it is non-zero and falls back to the first game's
        // start. For example, enterBy 0 formats firstGameStart instead. This line shows the month
        // part upper-cased, and the next line applies the same choice to the day part.
        holder.tvLabel1.setText(Utility.TIME_FORMAT_ONLY_MONTH.format(data.dataObject.getEnterBy() != 0 ? data.dataObject.getEnterBy() : data.dataObject.getFirstGameStart()).toUpperCase());
        holder.tvLabel2.setText(Utility.TIME_FORMAT_ONLY_DATE.format(data.dataObject.getEnterBy() != 0 ? data.dataObject.getEnterBy() : data.dataObject.getFirstGameStart()).toUpperCase());

        // A leading space is added before the upper-cased entry time; getEnterTime must not return
        // null.
        SpannableBuilder b = new SpannableBuilder()
                .append(new TextOverlay(" " + data.dataObject.getEnterTime().toUpperCase()));
        holder.tvTitle.setText(b.build());
        holder.tvSpin.setText(String.valueOf(data.dataObject.getSpinCount()));
        holder.tvLock.setText(String.valueOf(data.dataObject.getLockCount()));
        // The count is the size of the team pool, so 12 teams gives "12 TEAMS"; the pool must be
        // non-null.
        holder.tvTeam.setText(String.format("%d TEAMS", data.dataObject.getTeampool().size()));
        // Both branches set the colour because holders are recycled, and a row reused without the
        // else would keep orange labels.
        if (!data.useWhiteColor) {
            holder.tvLabel1.setTextColor(ContextCompat.getColor(context, R.color.game_selcetion_orange));
            holder.tvLabel2.setTextColor(ContextCompat.getColor(context, R.color.game_selcetion_orange));
        } else {
            holder.tvLabel1.setTextColor(Color.WHITE);
            holder.tvLabel2.setTextColor(Color.WHITE);
        }

        // The listener is replaced on each bind and passes the position captured at bind time, so
        // it stays correct only while items are not moved without a rebind.
        holder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onItemInfoButtonClick(position, data);
            }
        });
    }

    public static class ItemObject {
        public AvailableGame dataObject;
        /**
         * true paints the two date labels white, false paints them orange.
         */
        public boolean useWhiteColor;

        public ItemObject(boolean useWhiteColor, AvailableGame dataObject) {
            this.useWhiteColor = useWhiteColor;
            this.dataObject = dataObject;
        }
    }

    /**
     * Pairs the row_crew_tournament_player_pool layout with this adapter's ViewHolder.
     */
    @ItemConfig(
            id = R.layout.row_crew_tournament_player_pool,
            viewHolder = GameSelectionRecyclerAdapter.ViewHolder.class
    )
    public static class NewCrewTournamentItemConfig extends RecyclerItemConfig<GameSelectionRecyclerAdapter.ViewHolder> {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label1)
        TextView tvLabel1;
        @BindView(R.id.tv_label2)
        TextView tvLabel2;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tvLock)
        TextView tvLock;
        @BindView(R.id.tvSpin)
        TextView tvSpin;
        @BindView(R.id.tvTeam)
        TextView tvTeam;
        @BindView(R.id.iv_info)
        ImageView ivInfo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
