/*
 * Shows one row per Lineup in a RecyclerView: a sport icon, the tournament title, the start time,
 * a score label chosen by tournamentType, the score, and an area below that lists the lineup's
 * players two to a row. The row views come from a ViewHolder bound with ButterKnife. Each player
 * is drawn from a LineupPlayerItemView inflated on the fly, whose width depends on the static
 * column field, which every instance shares.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.MyTournamentType;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.model.Lineup;
import com.norterio.fantasyspin.model.UserLineUp;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;
import java.util.Date;

public class LineupRecyclerAdapter extends GrandroidRecyclerAdapter<LineupRecyclerAdapter.ItemObject, LineupRecyclerAdapter.ViewHolder> {

    /**
     * Static and public, so changing it alters player width for every adapter; only the value 2
     * gives the wider 150dp cells.
     */
    public static int column = 2;
    Context context;
    public MyTournamentType tournamentType;

    public LineupRecyclerAdapter(Context context, ArrayList<ItemObject> dataObjectList, RecyclerItemConfig itemConfig, MyTournamentType type) {
        super(dataObjectList, itemConfig);
        this.context = context;
        this.tournamentType = type;
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, int position, ItemObject item) {

    }

    @Override
    public void fillItem(ViewHolder vh, int position, ItemObject itemObject) {

        // Leagues without a known sport icon clear the image, so a recycled holder does not keep
        // an old icon.
        Icons.SportIcon sportIcon = Icons.SportIcon.valueOfByLeague(itemObject.getDataObject().getLeague());
        if (sportIcon != null) {
            vh.ivSportType.setImageResource(sportIcon.getIconResId());
        } else {
            vh.ivSportType.setImageResource(0);
        }

        vh.tvTitle.setText(itemObject.getDataObject().getTournamentName().toUpperCase());
        // getFirstStart is used as epoch milliseconds for Date.
        vh.tvDateRange.setText(Utility.MY_TOURNAMENT_WITH_TIME_FORMAT.format(new Date(itemObject.getDataObject().getFirstStart())).toUpperCase());

        // A null tournamentType makes this switch throw NullPointerException.
        switch (tournamentType) {
            case ACTIVE:
                vh.tvScoreType.setText(context.getString(R.string.text_current_score));
                break;
            case UPCOMING:
                vh.tvScoreType.setText(context.getString(R.string.text_projected_score));
                break;
            case HISTORY:
                vh.tvScoreType.setText(context.getString(R.string.text_final_score));
        }
        vh.tvScore.setText(Utility.doubleScoreFormat.format(itemObject.getDataObject().getSc()));

        // Holders are recycled, so the player rows of the previous lineup must be removed or they
        // would pile up.
        vh.expendLayout.removeAllViews();
        // With no players, the expanded area stays empty and without a background.
        if (itemObject.getDataObject().getLineup() == null || itemObject.getDataObject().getLineup().size() == 0) {
            vh.expendRL.setBackgroundResource(0);
            return;
        }

        vh.expendRL.setBackgroundResource(R.drawable.tournaments_cell_down);
        // 5dp converted to pixels, e.g. 10px at density 2; it indents only the second player of
        // each pair.
        int leftPadding = (int) (5 * context.getResources().getDisplayMetrics().density);
        // Players are laid out two per row
        LinearLayout linearLayout = null;
        // Trace with three players: i=0 opens a row holding p0; i=1 pads p1, adds it and commits
        // the row; i=2 opens a row with p2 and, being last, commits it. The result is rows [p0,p1]
        // and [p2].
        for (int i = 0; i < itemObject.getDataObject().getLineup().size(); i++) {
            UserLineUp userLineUp = itemObject.getDataObject().getLineup().get(i);
            LineupPlayerItemView itemView = new LineupPlayerItemView(context);

            if (linearLayout == null) {
                linearLayout = new LinearLayout(context);
                itemView.tvName.setText(userLineUp.getN());
                itemView.tvTeam.setText(userLineUp.getPo());
                linearLayout.addView(itemView.rootView, itemView.getLayoutParams());
                // An odd last player would otherwise never be added, because only the second slot
                // commits a row.
                if (i == itemObject.getDataObject().getLineup().size() - 1) {
                    vh.expendLayout.addView(linearLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    linearLayout = null;
                }
            } else {
                itemView.rootView.setPadding(leftPadding, 0, 0, 0);
                itemView.tvName.setText(userLineUp.getN());
                itemView.tvTeam.setText(userLineUp.getPo());
                linearLayout.addView(itemView.rootView, itemView.getLayoutParams());
                vh.expendLayout.addView(linearLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout = null;
            }

        }

    }

    @ItemConfig(viewHolder = ViewHolder.class, id = R.layout.row_active_lineups)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_extend)
        LinearLayout expendLayout;
        @BindView(R.id.iv_extend)
        ImageView expendBackground;
        @BindView(R.id.rl_extend)
        RelativeLayout expendRL;
        @BindView(R.id.tv_score_type)
        TextView tvScoreType;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.iv_sport_type)
        ImageView ivSportType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date_range)
        TextView tvDateRange;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Inflates one player cell and binds its name and role views. The caller adds rootView to a
     * row using getLayoutParams.
     */
    public static class LineupPlayerItemView {


        @BindView(R.id.tv_role)
        TextView tvTeam;
        @BindView(R.id.tv_name)
        TextView tvName;

        View rootView;

        Context context;

        public LineupPlayerItemView(Context context) {
            this.context = context;
            // Inflating with a null parent ignores the layout params of the XML root, which is why
            // getLayoutParams supplies the width.
            rootView = LayoutInflater.from(context).inflate(R.layout.row_simple_player, null);
            ButterKnife.bind(this, rootView);
        }

        public LinearLayout.LayoutParams getLayoutParams() {
            // With column 2 the width is 100*3/2 = 150dp, otherwise 100dp; at density 2 that is
            // 300px or 200px.
            int itemValue = 100;
            if (column == 2) {
                itemValue = (int) (100 * 3.0 / 2.0);
            }
            int width = (int) (itemValue * context.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            return params;
        }

    }

    public static class ItemObject {
        Lineup dataObject;

        public ItemObject(Lineup dataObject) {
            this.dataObject = dataObject;
        }

        public Lineup getDataObject() {
            return dataObject;
        }
    }

}
