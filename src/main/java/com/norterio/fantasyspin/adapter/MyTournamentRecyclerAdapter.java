/*
 * Fills each row of the user's tournament list from a Tournament, styled for the mode held in
 * tournamentType. ItemObject wraps each Tournament, and TournamentItemConfig pairs the shared row
 * layout with ViewHolder. fillItem writes the title, start time and counts, then changeViewStyle
 * sets the rank badge and the win views. It uses the same row layout and placing art as
 * CrewTournamentRecyclerAdapter, but it shows a single start with its time instead of a date
 * range, has no countdown or game type lookup, and chooses the plain background from the placing
 * alone.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.MyTournamentType;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Tournament;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyTournamentRecyclerAdapter
        extends GrandroidRecyclerAdapter<MyTournamentRecyclerAdapter.ItemObject, MyTournamentRecyclerAdapter.ViewHolder> {
    Context context;

    /**
     * Chooses which visibility rule changeViewStyle applies; changing it through the setter
     * affects only rows filled afterwards.
     */
    public MyTournamentType tournamentType;
    /**
     * Grouping pattern used for the counts and, directly, for the won prize.
     */
    DecimalFormat decimalFormat;
    String userId;

    public MyTournamentRecyclerAdapter(Context context, ArrayList<ItemObject> items, RecyclerItemConfig itemConfig,
            MyTournamentType tournamentType) {
        super(items, itemConfig);
        this.context = context;
        this.tournamentType = tournamentType;
        decimalFormat = FormattingUtils.createDecimalFormat("##,###,###");
    }

    /**
     * Private here, so a subclass cannot change number formatting as it can in the crew adapter.
     */
    private String formatNumber(int number) {
        return FormattingUtils.formatNumbersForApp(number, decimalFormat);
    }

    /**
     * Sets the rank number and ordinal, the placing art and the win views; win is the placing or
     * -1. Unlike the crew adapter, an upcoming row with a placing still gets the placing art.
     */
    protected void changeViewStyle(ViewHolder holder, int rank, int win, ItemObject obj) {
        holder.tvRankNumber.setText(Integer.toString(rank));

        // -1 means the tournament was not won
        if (win == -1) {
            // Rows with no placing get the flat background and a cleared star in every mode.
            holder.rlMetal.setBackgroundColor(Color.parseColor("#59000000"));
            holder.ivStart.setImageResource(0);
        } else {
            // Any placing other than 1 and 2 takes the third-place art.
            switch (win) {
                case 1:
                    holder.rlMetal.setBackgroundResource(R.drawable.tournaments_rank1_1);
                    holder.ivStart.setImageResource(R.drawable.tournaments_rank_star1);
                    break;
                case 2:
                    holder.rlMetal.setBackgroundResource(R.drawable.tournaments_rank2_1);
                    holder.ivStart.setImageResource(R.drawable.tournaments_rank_star2);
                    break;
                default:
                    holder.rlMetal.setBackgroundResource(R.drawable.tournaments_rank3_1);
                    holder.ivStart.setImageResource(R.drawable.tournaments_rank_star3);
                    break;
            }
        }

        holder.tvRankTitle.setText(FormattingUtils.ordinal(rank, 99).toUpperCase());

        // A league with no icon gives null. Resource 0 then clears the image, so a recycled row
        // does not keep the previous sport's icon.
        Icons.SportIcon icon = Icons.SportIcon.valueOfByLeague(obj.getDataObject().getLeague());
        if (icon != null) {
            holder.ivSportType.setImageResource(icon.getIconResId());
        } else {
            holder.ivSportType.setImageResource(0);
        }

        // HISTORY shows the won label, star and prize only for a placing. UPCOMING falls through
        // to ACTIVE, and both hide the label and prize while still showing the star for any
        // placing.
        switch (tournamentType) {
            case HISTORY:
                holder.tvWon.setVisibility(win == -1 ? View.GONE : View.VISIBLE);
                holder.ivStart.setVisibility(win == -1 ? View.GONE : View.VISIBLE);
                holder.tvWonPrize.setVisibility(win == -1 ? View.GONE : View.VISIBLE);
                break;
            case UPCOMING:
            case ACTIVE:
                holder.tvWon.setVisibility(View.GONE);
                holder.ivStart.setVisibility(win == -1 ? View.GONE : View.VISIBLE);
                holder.tvWonPrize.setVisibility(View.GONE);
                break;
        }
    }

    public MyTournamentType getTournamentType() {
        return tournamentType;
    }

    public void setTournamentType(MyTournamentType tournamentType) {
        this.tournamentType = tournamentType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void fillItem(ViewHolder holder, int position, ItemObject obj) {
        // The best rank feeds the number and ordinal; a win of -1 means there is no placing.
        int myRank = obj.dataObject.getBestRank();
        int win = obj.getDataObject().getWin();
        boolean hasWin = win != -1;

        // The prize text is written only for a placing. A recycled row keeps the old text, but
        // changeViewStyle hides tvWonPrize whenever there is no placing.
        if (hasWin) {
            holder.tvWonPrize.setText(decimalFormat.format(obj.dataObject.getTotalReward()));
        }
        changeViewStyle(holder, myRank, hasWin ? obj.getDataObject().getWin() : -1, obj);
        // getName must not be null here, because the title is upper-cased directly.
        holder.tvTitle.setText(obj.getDataObject().getName().toUpperCase());
        // Shows only the first start, with its time of day, instead of the crew adapter's date
        // range.
        holder.tvDateRange.setText(Utility.MY_TOURNAMENT_WITH_TIME_FORMAT.format(new Date(obj.getDataObject().getFirstStart())).toUpperCase());
        // Counts use the shared grouping pattern through formatNumber.
        holder.tvPlayers.setText(formatNumber(obj.getDataObject().getPlayerSize()));
        holder.tvEntryFee.setText(formatNumber(obj.getDataObject().getFee()));
        holder.tvPrizePool.setText(formatNumber(obj.getDataObject().getPrizePool()));
    }

    @Override
    public void onItemClick(ViewHolder holder, int position, ItemObject item) {

    }

    /**
     * The annotation pairs the shared row_my_tournament layout with ViewHolder for the base
     * adapter.
     */
    @ItemConfig(id = R.layout.row_my_tournament, viewHolder = ViewHolder.class)
    public static class TournamentItemConfig extends RecyclerItemConfig<ViewHolder> {

    }

    /**
     * Wraps one Tournament as a list item; fillItem reads the field directly as well as through
     * the getter.
     */
    public static class ItemObject {
        Tournament dataObject;

        public ItemObject(Tournament<GamePlayer> dataObject) {
            this.dataObject = dataObject;
        }

        public Tournament<GamePlayer> getDataObject() {
            return dataObject;
        }
    }

    /**
     * Holds the row's views, which ButterKnife fills through
     * MyTournamentRecyclerAdapter$ViewHolder_ViewBinding. It has no tv_time field, although the
     * crew adapter binds that id from the same layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tournament)
        RelativeLayout rlTournament;
        @BindView(R.id.rl_metal)
        RelativeLayout rlMetal;
        @BindView(R.id.tv_rank_num)
        FSTextView tvRankNumber;
        @BindView(R.id.tv_rank_title)
        FSTextView tvRankTitle;
        @BindView(R.id.iv_star)
        ImageView ivStart;
        @BindView(R.id.tv_won)
        FSTextView tvWon;
        @BindView(R.id.tv_won_prize)
        FSTextView tvWonPrize;
        @BindView(R.id.tv_type)
        FSTextView tvType;
        @BindView(R.id.tv_title)
        FSTextView tvTitle;
        @BindView(R.id.iv_sport_type)
        ImageView ivSportType;
        @BindView(R.id.tv_date_range)
        FSTextView tvDateRange;
        @BindView(R.id.tv_players)
        FSTextView tvPlayers;
        @BindView(R.id.tv_entry_fee)
        FSTextView tvEntryFee;
        @BindView(R.id.tv_prize_pool)
        FSTextView tvPrizePool;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before fillItem first runs; a view
            // missing from the layout makes construction fail.
            ButterKnife.bind(this, itemView);
        }
    }
}
