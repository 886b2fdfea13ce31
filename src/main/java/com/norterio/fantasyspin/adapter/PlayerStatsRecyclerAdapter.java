/*
 * Fills a RecyclerView with a player's recent games; each list element is either a game
 * (ItemObject wrapping a GameInfo) or a placeholder (EmptyItem). getItemViewType gives
 * placeholders view type 3, and getViewHolder falls back to an empty-message row when the base
 * adapter returns no holder. fillItem writes the team label, score and start time into game rows.
 * The selected league key, read once in the constructor, decides how a game's team label is built.
 * The two item configs share one ViewHolder and differ only in row layout.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.GameInfo;
import com.norterio.fantasyspin.model.Team;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;
import java.util.Date;

public class PlayerStatsRecyclerAdapter extends GrandroidRecyclerAdapter<PlayerStatsRecyclerAdapter.GameStatsItem, PlayerStatsRecyclerAdapter.GeneralViewHolder> {
    Context context;
    String leagueKey;

    public PlayerStatsRecyclerAdapter(Context context, ArrayList<GameStatsItem> list, RecyclerItemConfig recyclerItemConfig) {
        super(list, recyclerItemConfig);
        this.context = context;
        // Read only once, here; if the selected league changes later, this adapter keeps labelling
        // rows with the old key.
        this.leagueKey = ModelManager.get().getGameModel().getSelectedLeague();
    }

    @Override
    public void onItemClick(GeneralViewHolder viewHolder, int i, GameStatsItem gameStatsItem) {

    }

    @Override
    public void fillItem(GeneralViewHolder viewHolder, int i, GameStatsItem gameStatsItem) {
        // Placeholder elements fail this test, so their rows stay as inflated. tvAt and ivIntro
        // are never written by this method.
        if (gameStatsItem instanceof ItemObject) {
            ViewHolder holder = ((ViewHolder) viewHolder);
            ItemObject itemObject = (ItemObject) gameStatsItem;
            GameInfo gameInfo = itemObject.getDataObject();

            // Only the second element of the returned array is read below.
            Team[] team = ModelManager.get().findTeams(leagueKey,
                    gameInfo.getTeams(),
                    gameInfo.getBelong());

            // If there is no team and the league is not PGA, tvTeam is cleared.
            if (team[1] != null) {
                holder.tvTeam.setText(team[1].getAbbr().toUpperCase());
            } else if (leagueKey.equals(LeagueType.PGA.getLeague())) {
                holder.tvTeam.setText(gameInfo.getName().toUpperCase());
            } else {
                holder.tvTeam.setText("");
            }

            holder.tvScore.setText(Utility.doubleScoreFormat.format(gameInfo.getScore()));
            // Date takes the start time as milliseconds since the epoch, and the result is then
            // formatted for display.
            holder.tvTime.setText(Utility.PLAYER_STATS_LAST_GAME_FORMAT.format(new Date(gameInfo.getStartTime())));
        }
    }

    @Override
    public GeneralViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // When the base adapter yields no holder for a view type, an empty-message row is inflated
        // instead, so such positions still get a view.
        GeneralViewHolder holder = super.getViewHolder(parent, viewType);
        if (holder == null) {
            holder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_message, parent, false));
        }
        return holder;
    }

    /**
     * Marker type that lets games and placeholders share one list; it declares no methods.
     */
    public interface GameStatsItem {
    }

    public static class ItemObject implements GameStatsItem {
        GameInfo dataObject;

        public ItemObject(GameInfo dataObject) {
            this.dataObject = dataObject;
        }

        public GameInfo getDataObject() {
            return dataObject;
        }
    }

    public static class GeneralViewHolder extends RecyclerView.ViewHolder {

        public GeneralViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class EmptyViewHolder extends GeneralViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Used by both item configs below. Binding in the constructor fills the annotated fields
     * before fillItem reads them.
     */
    public static class ViewHolder extends GeneralViewHolder {
        @BindView(R.id.tv_at)
        FSTextView tvAt;
        @BindView(R.id.tv_team)
        FSTextView tvTeam;
        @BindView(R.id.tv_time)
        FSTextView tvTime;
        @BindView(R.id.tv_score)
        FSTextView tvScore;
        @BindView(R.id.iv_intro)
        ImageView ivIntro;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class EmptyItem implements GameStatsItem {
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 marks placeholder rows; every other element keeps the type the base adapter
        // reports.
        if (list.get(position) instanceof EmptyItem) {
            return 3;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * The code that builds the adapter picks this config or PGAItemConfig, and with it the row
     * layout; both inflate into the same ViewHolder.
     */
    @ItemConfig(id = R.layout.row_player_last_games, viewHolder = PlayerStatsRecyclerAdapter.ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    @ItemConfig(id = R.layout.row_player_last_games_pga, viewHolder = PlayerStatsRecyclerAdapter.ViewHolder.class)
    public static class PGAItemConfig extends RecyclerItemConfig<ViewHolder> {
    }
}
