/*
 * Looks up the section header's title, background, divider line, won amounts and currency icons in
 * an inflated header row, stores them in a HeaderViewHolder, and clears them again on unbind.
 * Every lookup is required, so a layout missing any of these ids fails with an exception at
 * binding time instead of leaving a null field.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class UserTournamentAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private UserTournamentAdapter.HeaderViewHolder target;

  public UserTournamentAdapter$HeaderViewHolder_ViewBinding(UserTournamentAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
    target.bgLayout = Utils.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tvWon, "field 'tvWon'", FSTextView.class);
    target.ivChips = Utils.findRequiredViewAsType(source, R.id.ivChips, "field 'ivChips'", ImageView.class);
    target.tvWonToken = Utils.findRequiredViewAsType(source, R.id.tvWonToken, "field 'tvWonToken'", FSTextView.class);
    target.ivToken = Utils.findRequiredViewAsType(source, R.id.ivToken, "field 'ivToken'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserTournamentAdapter.HeaderViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bgLayout = null;
    target.line = null;
    target.tvWon = null;
    target.ivChips = null;
    target.tvWonToken = null;
    target.ivToken = null;
  }
}
