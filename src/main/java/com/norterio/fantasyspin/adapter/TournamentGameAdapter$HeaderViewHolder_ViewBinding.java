/*
 * Looks up the section header's title text, divider line and background layout inside the inflated
 * header view and stores them on the holder, then nulls them again on unbind.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class TournamentGameAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TournamentGameAdapter.HeaderViewHolder target;

  public TournamentGameAdapter$HeaderViewHolder_ViewBinding(TournamentGameAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TournamentGameAdapter.HeaderViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null; the holder's
    // fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.line = null;
    target.bgLayout = null;
  }
}
