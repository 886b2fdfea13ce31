/*
 * Binds the views of one player-rank row to the fields of a PlayerRankRecyclerAdapter.ViewHolder
 * and clears them again. The constructor finds each view in the source by its resource id and
 * assigns it to the target. unbind() sets every field to null and drops the target, so it can
 * succeed only once per binding.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PlayerRankRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind() marks the bindings as cleared.
     */
    private PlayerRankRecyclerAdapter.ViewHolder target;

    public PlayerRankRecyclerAdapter$ViewHolder_ViewBinding(PlayerRankRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup here is required and throws if the id is missing or the view has the wrong
        // class, so the row layout must contain all ten ids.
        target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", FSTextView.class);
        target.tvRankTPoint = Utils.findRequiredViewAsType(source, R.id.tv_rank_point, "field 'tvRankTPoint'", FSTextView.class);
        target.ivMetal = Utils.findRequiredViewAsType(source, R.id.iv_metal, "field 'ivMetal'", ImageView.class);
        target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", FSTextView.class);
        target.tvRankTitle = Utils.findRequiredViewAsType(source, R.id.tv_rank_title, "field 'tvRankTitle'", FSTextView.class);
        target.layoutRank = Utils.findRequiredViewAsType(source, R.id.layout_rank, "field 'layoutRank'", LinearLayout.class);
        target.tvRankForUpcoming = Utils.findRequiredViewAsType(source, R.id.tv_rank_for_upcoming, "field 'tvRankForUpcoming'", FSTextView.class);
        target.flRank = Utils.findRequiredViewAsType(source, R.id.fl_rank, "field 'flRank'", RelativeLayout.class);
        target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", RelativeLayout.class);
        // The field is a plain View, so no class check is needed for this lookup.
        target.viewUserStroke = Utils.findRequiredView(source, R.id.view_user_stroke, "field 'viewUserStroke'");
    }

    @Override
    public void unbind() {
        PlayerRankRecyclerAdapter.ViewHolder target = this.target;
        // A second unbind() throws instead of clearing an already-cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlayerName = null;
        target.tvRankTPoint = null;
        target.ivMetal = null;
        target.tvRankNum = null;
        target.tvRankTitle = null;
        target.layoutRank = null;
        target.tvRankForUpcoming = null;
        target.flRank = null;
        target.llRank = null;
        target.viewUserStroke = null;
    }
}
