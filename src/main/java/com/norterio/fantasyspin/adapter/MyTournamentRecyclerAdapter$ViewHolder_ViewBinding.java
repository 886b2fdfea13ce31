/*
 * Binds the fourteen views of a MyTournamentRecyclerAdapter row into its ViewHolder fields and
 * later releases them. ButterKnife.bind, called in the ViewHolder constructor, finds this class by
 * name and runs its constructor. unbind then nulls the same fields and can run only once for each
 * instance. Unlike the crew row binding, this class looks up no countdown view, although both
 * holders use the same row layout.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class MyTournamentRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks a binding that is already cleared.
   */
  private MyTournamentRecyclerAdapter.ViewHolder target;

  public MyTournamentRecyclerAdapter$ViewHolder_ViewBinding(
      MyTournamentRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id in the row view and casts it to the given type. A missing view or a
    // wrong type fails with the quoted field name, so layout id changes must be matched here.
    target.rlTournament = Utils.findRequiredViewAsType(source, R.id.rl_tournament, "field 'rlTournament'", RelativeLayout.class);
    target.rlMetal = Utils.findRequiredViewAsType(source, R.id.rl_metal, "field 'rlMetal'", RelativeLayout.class);
    target.tvRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNumber'", FSTextView.class);
    target.tvRankTitle = Utils.findRequiredViewAsType(source, R.id.tv_rank_title, "field 'tvRankTitle'", FSTextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStart'", ImageView.class);
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tv_won, "field 'tvWon'", FSTextView.class);
    target.tvWonPrize = Utils.findRequiredViewAsType(source, R.id.tv_won_prize, "field 'tvWonPrize'", FSTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", FSTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
    target.ivSportType = Utils.findRequiredViewAsType(source, R.id.iv_sport_type, "field 'ivSportType'", ImageView.class);
    target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'tvDateRange'", FSTextView.class);
    target.tvPlayers = Utils.findRequiredViewAsType(source, R.id.tv_players, "field 'tvPlayers'", FSTextView.class);
    target.tvEntryFee = Utils.findRequiredViewAsType(source, R.id.tv_entry_fee, "field 'tvEntryFee'", FSTextView.class);
    target.tvPrizePool = Utils.findRequiredViewAsType(source, R.id.tv_prize_pool, "field 'tvPrizePool'", FSTextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing the field first makes a second unbind call throw instead
    // of clearing twice.
    MyTournamentRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the row's views be collected even if the holder object
    // stays alive.
    target.rlTournament = null;
    target.rlMetal = null;
    target.tvRankNumber = null;
    target.tvRankTitle = null;
    target.ivStart = null;
    target.tvWon = null;
    target.tvWonPrize = null;
    target.tvType = null;
    target.tvTitle = null;
    target.ivSportType = null;
    target.tvDateRange = null;
    target.tvPlayers = null;
    target.tvEntryFee = null;
    target.tvPrizePool = null;
  }
}
