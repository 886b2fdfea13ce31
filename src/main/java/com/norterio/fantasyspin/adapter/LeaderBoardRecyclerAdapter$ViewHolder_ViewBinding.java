/*
 * Wires the seven views of a leaderboard row into a LeaderBoardRecyclerAdapter.ViewHolder and
 * releases them in unbind. Both row layouts the adapter declares share this holder, so each layout
 * must contain all seven ids.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class LeaderBoardRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaderBoardRecyclerAdapter.ViewHolder target;

  public LeaderBoardRecyclerAdapter$ViewHolder_ViewBinding(LeaderBoardRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another type, so a row
    // can never bind with one of these fields left null.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", FSTextView.class);
    target.tvRankSub = Utils.findRequiredViewAsType(source, R.id.tv_rank_sub, "field 'tvRankSub'", FSTextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FSTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", FSTextView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, and a second unbind throws because target is then
    // null.
    this.target = null;

    target.root = null;
    target.ivReward = null;
    target.tvRank = null;
    target.tvRankSub = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPoint = null;
  }
}
