/*
 * Fills each row of a tournament list from a Tournament, styled for one of three modes held in
 * tournamentType. ItemObject wraps each Tournament, TournamentItemConfig pairs the row layout with
 * ViewHolder, and fillItem writes the texts before handing the rank, placing and visibility
 * styling to changeViewStyle. Game type names come from a list read once in the constructor and
 * are matched to each row by key. Changing tournamentType through the setter affects rows filled
 * afterwards; rows already filled keep their look until they are filled again.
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
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.GameType;
import com.norterio.fantasyspin.model.Tournament;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

public class CrewTournamentRecyclerAdapter
        extends GrandroidRecyclerAdapter<CrewTournamentRecyclerAdapter.ItemObject,
        CrewTournamentRecyclerAdapter.ViewHolder> {
    String userId;
    Context context;
    /**
     * Picks which visibility rule changeViewStyle applies, and in UPCOMING it also forces the
     * plain background. It is public and has a setter, so it can change between fills.
     */
    public MyTournamentType tournamentType;
    /**
     * Read once when the adapter is built; a null list leaves every row's type text empty.
     */
    ArrayList<GameType> gameTypes;
    /**
     * Grouping pattern shared by every number on the row, used both through formatNumber and
     * directly for the won prize.
     */
    DecimalFormat decimalFormat;

    public CrewTournamentRecyclerAdapter(Context context, ArrayList<ItemObject> items, RecyclerItemConfig itemConfig,
                                         MyTournamentType tournamentType) {
        super(items, itemConfig);
        // Keeps the application context rather than the context passed in, so the adapter does not
        // hold on to the caller's context.
        this.context = context.getApplicationContext();
        this.tournamentType = tournamentType;
        this.gameTypes = ModelManager.get().getCommonModel().getGameTypes();
        decimalFormat =FormattingUtils.createDecimalFormat("##,###,###");
    }


    /**
     * Protected, so a subclass can change how players, fee and prize pool are written; the won
     * prize does not go through this method.
     */
    protected String formatNumber(int number) {
        return FormattingUtils.formatNumbersForApp(number, decimalFormat);
    }

    /**
     * Sets the rank badge and decides which win views show. win is the placing or -1 for none, and
     * rank is shown both as a number and in ordinal form.
     */
    protected void changeViewStyle(ViewHolder holder, int rank, int win, ItemObject obj) {
        holder.tvRankNumber.setText(Integer.toString(rank));
        // -1 means the tournament was not won
        if (win == -1 || tournamentType == MyTournamentType.UPCOMING) {
            // Upcoming rows get the flat background and no star even when a placing is set.
            holder.rlMetal.setBackgroundColor(Color.parseColor("#59000000"));
            holder.ivStart.setImageResource(0);
        } else {
            // Placings 1 and 2 get their own art; 3 and any other value, for example 5, take the
            // third-place art.
            switch (win) {
                case 1:
                    holder.rlMetal.setBackgroundResource(R.drawable.tournaments_rank1_1);
                    holder.ivStart.setImageResource(R.drawable.tournaments_rank_star1);
                    break;
                case 2:
                    holder.rlMetal.setBackgroundResource(R.drawable.tournaments_rank2_1);
                    holder.ivStart.setImageResource(R.drawable.tournaments_rank_star2);
                    break;
                case 3:
                    holder.rlMetal.setBackgroundResource(R.drawable.tournaments_rank3_1);
                    holder.ivStart.setImageResource(R.drawable.tournaments_rank_star3);
                    break;
                default:
                    holder.rlMetal.setBackgroundResource(R.drawable.tournaments_rank3_1);
                    holder.ivStart.setImageResource(R.drawable.tournaments_rank_star3);
            }
        }

        holder.tvRankTitle.setText(FormattingUtils.ordinal(rank, 99).toUpperCase());

        // A league with no matching icon gives null. Resource 0 then clears the image, so a
        // recycled row does not keep the previous sport's icon.
        Icons.SportIcon sportIcon = Icons.SportIcon.valueOfByLeague(obj.getDataObject().getLeague());
        if (sportIcon != null) {
            holder.ivSportType.setImageResource(sportIcon.getIconResId());
        } else {
            holder.ivSportType.setImageResource(0);
        }

        // HISTORY shows the won label, star and prize only for a placing, and ACTIVE hides the
        // label and prize. UPCOMING hides the same views, and its last call leaves the countdown
        // visible, so UPCOMING is the only mode that shows tvTime.
        switch (tournamentType) {
            case HISTORY:
                holder.tvTime.setVisibility(View.GONE);
                holder.tvWon.setVisibility(win == -1 ? View.GONE : View.VISIBLE);
                holder.ivStart.setVisibility(win == -1 ? View.GONE : View.VISIBLE);
                holder.tvWonPrize.setVisibility(win == -1 ? View.GONE : View.VISIBLE);
                break;
            case UPCOMING:
                holder.tvTime.setVisibility(View.GONE);
                holder.tvWon.setVisibility(View.GONE);
                holder.ivStart.setVisibility(win == -1 ? View.GONE : View.VISIBLE);
                holder.tvWonPrize.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.VISIBLE);
                break;
            case ACTIVE:
                holder.tvTime.setVisibility(View.GONE);
                holder.tvWon.setVisibility(View.GONE);
                holder.ivStart.setVisibility(win == -1 ? View.GONE : View.VISIBLE);
                holder.tvWonPrize.setVisibility(View.GONE);
                break;
        }
    }

    public MyTournamentType getTournamentType() {
        return tournamentType;
    }

    /**
     * Takes effect only for rows filled after this call; it does not refresh rows already on
     * screen.
     */
    public void setTournamentType(MyTournamentType tournamentType) {
        this.tournamentType = tournamentType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void fillItem(ViewHolder holder, int position, ItemObject obj) {
        // The best rank drives the number and the ordinal; win is the placing, or -1 when there is
        // none.
        int myRank = obj.dataObject.getBestRank();
        int win = obj.getDataObject().getWin();
        boolean hasWin = win != -1;

        // The prize text is set only when there is a placing. On a recycled row without one, the
        // old text stays, but changeViewStyle hides tvWonPrize in all three modes.
        if (hasWin) {
            holder.tvWonPrize.setText(decimalFormat.format(obj.getDataObject().getTotalReward()));
        }
        // Both branches pass the same value, so changeViewStyle receives the placing or -1
        // unchanged.
        changeViewStyle(holder, myRank, hasWin ? obj.getDataObject().getWin() : -1, obj);
        holder.tvTitle.setText(obj.getDataObject().getName().toUpperCase());
        // Cleared first, so a row whose type key matches no game type shows nothing instead of a
        // recycled row's name; the first key that matches is used.
        holder.tvType.setText("");

        if (gameTypes != null) {
            for (GameType gameType : gameTypes) {
                if (gameType.getKey().equals(obj.getDataObject().getType())) {
                    holder.tvType.setText(gameType.getName());
                    break;
                }
            }
        }

        // Passes the time left until entry closes, clamped at zero. If getEnterBy is 90000 ms
        // ahead of now, 90000 is passed; once that moment has passed, 0 is passed instead of a
        // negative value.
        holder.tvTime.setText(
                FormattingUtils.formatStartInTime(Math.max(obj.getDataObject().getEnterBy() -
                        System.currentTimeMillis(), 0L), "%d:%d:%d")
        );

        // Formats the first and last start days and joins them. A last start of 0 means none is
        // set, so the first start fills both ends of the range.
        holder.tvDateRange.setText((FormattingUtils.formatDate(
                Utility.MY_TOURNAMENT_FORMAT.format(new Date(obj.getDataObject().getFirstStart())).toUpperCase(),
                Utility.MY_TOURNAMENT_FORMAT.format(new Date(obj.getDataObject().getLastStart()
                        != 0 ? obj.getDataObject().getLastStart() : obj.getDataObject().getFirstStart())).toUpperCase())));

        // Counts go through formatNumber with the shared grouping pattern.
        holder.tvPlayers.setText(formatNumber(obj.getDataObject().getPlayerSize()));
        holder.tvEntryFee.setText(formatNumber(obj.getDataObject().getFee()));
        holder.tvPrizePool.setText(formatNumber(obj.getDataObject().getPrizePool()));
    }

    @Override
    public void onItemClick(ViewHolder holder, int position, ItemObject item) {

    }

    /**
     * The annotation pairs the row_my_tournament layout with ViewHolder for the base adapter; the
     * body is empty because the annotation carries the whole configuration.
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
     * CrewTournamentRecyclerAdapter$ViewHolder_ViewBinding; the ids here must match the ones it
     * looks up.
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
        @BindView(R.id.tv_time)
        FSTextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before fillItem first runs; a view
            // missing from the layout makes construction fail.
            ButterKnife.bind(this, itemView);
        }
    }
}
