/*
 * Fills leaderboard rows. Each bind loads the member's photo or a default image and shows a medal
 * icon for ranks 1 to 3. It also sets the rank number, an upper-cased ordinal text from
 * FormattingUtils, the upper-cased name and the formatted points. The row background depends on
 * the row's position and on myRankIndex, which setMyRankIndex sets. Two item configs point two
 * layouts at the same ViewHolder.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.LeaderBoardObject;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LeaderBoardRecyclerAdapter extends GrandroidRecyclerAdapter<LeaderBoardRecyclerAdapter.ItemObject
        , LeaderBoardRecyclerAdapter.ViewHolder> {

    /**
     * Groups thousands and keeps at most one fraction digit, so 1234567.89 shows as "1,234,567.9"
     * and 12.0 as "12".
     */
    DecimalFormat df = FormattingUtils.createDecimalFormat("#,###,##0.#");

    Context context;
    /**
     * Defaults to 0, so until setMyRankIndex is called the first row gets the highlight; -1 turns
     * the highlight off.
     */
    int myRankIndex;

    public LeaderBoardRecyclerAdapter(Context context, ArrayList<ItemObject> itemObjects
            , RecyclerItemConfig simpleItemConfig) {
        super(itemObjects, simpleItemConfig);
        // The adapter keeps the application context so it does not hold on to the Activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onItemClick(ViewHolder holder, int position, ItemObject dataObject) {
    }

    public void setMyRankIndex(int myRankIndex){
        this.myRankIndex = myRankIndex;
    }

    @Override
    public void fillItem(ViewHolder holder, int position, ItemObject dataObject) {
        LeaderBoardObject subObject = dataObject.getDataObject();
        if (Utility.isNotEmptyOrNull(subObject.getImage())) {
            // Clearing the image first stops a recycled row from showing the previous member's
            // photo while the new one loads.
            holder.ivPhoto.setImageResource(0);
            // The square size is 40dp in pixels, capped at 300; at a density of 3 that gives 120
            // px.
            int w_h = Math.min(300, (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 40));
            Picasso.get()
                    .load(com.norterio.fantasyspin.api.APIHelper.getImageHost("https://api.sample.example") + subObject.getImage())
                    .resize(w_h, w_h)
                    .into(holder.ivPhoto);
        } else {
            // Cancelling stops an earlier load for this recycled view from replacing the default
            // image after it is set.
            Picasso.get().cancelRequest(holder.ivPhoto);
            holder.ivPhoto.setImageResource(AppLogger.defaultImage);
        }

        int rank = dataObject.dataObject.getRank();
                if (rank == 1) {
                    holder.ivReward.setImageResource(Icons.PositionLevel.Gold.getIconResId());
                } else if (rank == 2) {
                    holder.ivReward.setImageResource(Icons.PositionLevel.Silver.getIconResId());
                } else if (rank == 3) {
                    holder.ivReward.setImageResource(Icons.PositionLevel.Bronze.getIconResId());
                } else {
                    // Resource 0 clears the icon, so a recycled row that showed a medal does not
                    // keep it for other ranks.
                    holder.ivReward.setImageResource(0);
                }
                holder.tvRankSub.setText(FormattingUtils.ordinal(rank, 99).toUpperCase());

        // Every branch sets a background, so a recycled row never keeps the highlight. Apart from
        // the highlighted row, odd positions get the white cell colour, even positions from 2 up
        // get the black one, and position 0 is transparent: position 3 is white and position 4 is
        // black.
        if(position == myRankIndex && myRankIndex != -1){
            holder.root.setBackgroundResource(R.drawable.leaderboard_select_cell4);
        }else {
            if (position % 2 == 1) {
                holder.root.setBackgroundColor(ContextCompat.getColor(context, R.color.leader_board_cell_white));
            } else if (position != 0) {
                holder.root.setBackgroundColor(ContextCompat.getColor(context, R.color.leader_board_cell_black));
            } else {
                holder.root.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        holder.tvRank.setText(String.valueOf(rank));
        holder.tvName.setText(subObject.getName().toUpperCase());
        holder.tvPoint.setText(df.format(subObject.getV()));

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        RelativeLayout root;

        @BindView(R.id.iv_reward)
        ImageView ivReward;
        @BindView(R.id.tv_rank)
        FSTextView tvRank;
        @BindView(R.id.tv_rank_sub)
        FSTextView tvRankSub;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        FSTextView tvName;
        @BindView(R.id.tv_point)
        FSTextView tvPoint;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class ItemObject {
        LeaderBoardObject dataObject;

        public ItemObject(LeaderBoardObject dataObject) {
            this.dataObject = dataObject;
        }

        public LeaderBoardObject getDataObject() {
            return dataObject;
        }
    }

    @ItemConfig(id = R.layout.row_leader_board, viewHolder = ViewHolder.class)
    public static class NormalItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    /**
     * Shares ViewHolder with NormalItemConfig, so the crew layout must also provide all seven
     * bound ids.
     */
    @ItemConfig(id = R.layout.row_crew_leader_board, viewHolder = ViewHolder.class)
    public static class CrewItemConfig extends RecyclerItemConfig<ViewHolder> {
    }
}
