/*
 * Fills the rows of a player standings list, where each ItemObject wraps one GamePlayer. fillItem
 * alternates row backgrounds by position and outlines the row whose player id equals the id given
 * to setUserId. It works out the rank to show and hands it, with the win value, to
 * changeViewStyle, which sets the number, ordinal title, medal image and colors. The player's name
 * and score are written last.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.MyTournamentType;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.GamePlayer;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

public class PlayerRankRecyclerAdapter extends GrandroidRecyclerAdapter<PlayerRankRecyclerAdapter.ItemObject, PlayerRankRecyclerAdapter.ViewHolder> {

    Context context;
    /**
     * Stays "" until setUserId is called, so until then only a player whose id is "" gets the
     * outline.
     */
    String userId = "";

    public MyTournamentType tournamentType;

    /**
     * 3. 设计一个自定义的类别作为每一行的内容
     */
    public static class ItemObject {
        /**
         * Standings entry read through getDataObject() when the row is filled.
         */
        GamePlayer dataObject;


        public GamePlayer getDataObject() {
            return dataObject;
        }

        public ItemObject(GamePlayer gp) {
            dataObject = gp;
        }
    }

    /**
     * 4. 设计ViewHolder继承RecyclerView.ViewHolder，并使用ButterKnife绑定元件
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_player_name)
        FSTextView tvPlayerName;
        @BindView(R.id.tv_rank_point)
        FSTextView tvRankTPoint;
        @BindView(R.id.iv_metal)
        ImageView ivMetal;
        @BindView(R.id.tv_rank_num)
        FSTextView tvRankNum;
        @BindView(R.id.tv_rank_title)
        FSTextView tvRankTitle;
        @BindView(R.id.layout_rank)
        LinearLayout layoutRank;
        @BindView(R.id.tv_rank_for_upcoming)
        FSTextView tvRankForUpcoming;
        @BindView(R.id.fl_rank)
        RelativeLayout flRank;
        @BindView(R.id.ll_rank)
        RelativeLayout llRank;
        @BindView(R.id.view_user_stroke)
        View viewUserStroke;

        public ViewHolder(View view) {
            super(view);
            // Assigns every @BindView field from the inflated row view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 如果只包含单一个item view时
     */
    @ItemConfig(id = R.layout.row_rank_of_player_n, viewHolder = PlayerRankRecyclerAdapter.ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<PlayerRankRecyclerAdapter.ViewHolder> {

    }

    /**
     * 6. 建构子中呼叫super
     *
     * @param list    每一行的内容
     * @param xConfig 每一行的设定
     */
    public PlayerRankRecyclerAdapter(Context context, ArrayList<PlayerRankRecyclerAdapter.ItemObject> list, RecyclerItemConfig xConfig, MyTournamentType tournamentType) {
        // The base adapter keeps the list and row config; the context is later used for colors and
        // drawable lookups.
        super(list, xConfig);
        this.context = context;
        this.tournamentType = tournamentType;
    }

    @Override
    public void onItemClick(PlayerRankRecyclerAdapter.ViewHolder viewHolder, int position, PlayerRankRecyclerAdapter.ItemObject object) {

    }

    public void setUserId(String userId) {
        // Takes effect for rows bound after this call.
        this.userId = userId;
    }

    /**
     * win of -1 means no recorded rank: the metal is hidden and the number is green. Any
     * other value picks drawable "tournaments_rank" + min(index, 3), so 1 uses rank1 and 7 uses
     * rank3.
     */
    protected void changeViewStyle(ViewHolder viewHolder, int rank, int win) {
        // The title shows FormattingUtils.ordinal of the rank, upper-cased.
        viewHolder.tvRankNum.setText(Integer.toString(rank));
        viewHolder.tvRankTitle.setText(FormattingUtils.ordinal(rank, 99).toUpperCase());

        // Both branches hide the upcoming text and show the rank layout.
        viewHolder.tvRankForUpcoming.setVisibility(View.GONE);
        viewHolder.layoutRank.setVisibility(View.VISIBLE);
        if (win != -1) {
            int index = win > 3 ? 3 : win;
            // The drawable is looked up by name at runtime, so tournaments_rank1 to
            // tournaments_rank3 must exist in the app's resources.
            int id = context.getResources().getIdentifier("tournaments_rank" + index, "drawable", context.getPackageName());
            viewHolder.ivMetal.setVisibility(View.VISIBLE);
            viewHolder.ivMetal.setImageResource(id);
            viewHolder.tvRankNum.setTextColor(ContextCompat.getColor(context, R.color.sys_white));
        } else {
            // INVISIBLE keeps the medal's space in the layout while hiding it.
            viewHolder.ivMetal.setImageResource(R.drawable.tournaments_rank1);
            viewHolder.ivMetal.setVisibility(View.INVISIBLE);
            viewHolder.tvRankNum.setTextColor(ContextCompat.getColor(context, R.color.sys_green));
        }
    }

    /**
     * 7. 在此方法中进行元件内容绘制
     *
     * @param viewHolder 保留各元件对象以利使用
     * @param position   目前是第几个行
     * @param object     目前行元素内容
     */
    @Override
    public void fillItem(PlayerRankRecyclerAdapter.ViewHolder viewHolder, int position, PlayerRankRecyclerAdapter.ItemObject object) {

        // Even positions get the dark cell color and odd ones the light one, so position 0 is dark
        // and position 1 is light.
        if (position % 2 == 0)
            viewHolder.llRank.setBackgroundColor(ContextCompat.getColor(context, R.color.row_cell_light_black));
        else
            viewHolder.llRank.setBackgroundColor(ContextCompat.getColor(context, R.color.row_cell_light_while));
        // The outline must be hidden on other rows explicitly, because holders are recycled.
        if (object.getDataObject().getId().equals(userId)) {
            viewHolder.viewUserStroke.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewUserStroke.setVisibility(View.GONE);
        }

        {
            // The rank is the win value unless win is -1, in which case it is the list position
            // plus one. For example, win -1 at position 4 gives rank 5, and win 2 gives rank 2.
            int rank = object.getDataObject().getWin() != -1 ? object.getDataObject().getWin() : position + 1;
            int win =  object.getDataObject().getWin();
            if(win != rank && win != -1 )
                rank = win;
            changeViewStyle(viewHolder, rank, win);
        }

        // The name is shown upper-cased, and the score uses the shared score format.
        viewHolder.tvPlayerName.setText(object.getDataObject().getN().toUpperCase());
        viewHolder.tvRankTPoint.setText(Utility.doubleScoreFormat.format(object.getDataObject().getSc()));
    }
}
