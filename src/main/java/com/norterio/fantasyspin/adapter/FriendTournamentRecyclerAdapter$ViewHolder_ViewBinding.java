/*
 * Binds the four views of a friend-tournament row (sport icon, title, date and time) into its
 * ViewHolder by id in the constructor, and sets them back to null in unbind, which throws if
 * called a second time.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class FriendTournamentRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendTournamentRecyclerAdapter.ViewHolder target;

  public FriendTournamentRecyclerAdapter$ViewHolder_ViewBinding(
      FriendTournamentRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the row lacks the id or the view is not
    // the expected type.
    target.ivSportType = Utils.findRequiredViewAsType(source, R.id.iv_sport_type, "field 'ivSportType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", FSTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", FSTextView.class);
  }

  @Override
  public void unbind() {
    FriendTournamentRecyclerAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSportType = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvTime = null;
  }
}
