/*
 * Binds the four text views of a game-info row (left team, the view between them, right team and
 * start time) into its ViewHolder by id, and sets them back to null in unbind, which may run only
 * once.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class GameInfoRecyclerAdapter$CustomItemConfig$ViewHolder_ViewBinding implements Unbinder {
  private GameInfoRecyclerAdapter.CustomItemConfig.ViewHolder target;

  public GameInfoRecyclerAdapter$CustomItemConfig$ViewHolder_ViewBinding(
      GameInfoRecyclerAdapter.CustomItemConfig.ViewHolder target, View source) {
    this.target = target;

    // tvAt is looked up even though fillItem never writes to it, so a layout without this id still
    // fails when the holder is created.
    target.tvAt = Utils.findRequiredViewAsType(source, R.id.tv_at, "field 'tvAt'", FSTextView.class);
    target.tvLeftTeam = Utils.findRequiredViewAsType(source, R.id.tv_left_team, "field 'tvLeftTeam'", FSTextView.class);
    target.tvRightTeam = Utils.findRequiredViewAsType(source, R.id.tv_right_team, "field 'tvRightTeam'", FSTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", FSTextView.class);
  }

  @Override
  public void unbind() {
    GameInfoRecyclerAdapter.CustomItemConfig.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAt = null;
    target.tvLeftTeam = null;
    target.tvRightTeam = null;
    target.tvTime = null;
  }
}
