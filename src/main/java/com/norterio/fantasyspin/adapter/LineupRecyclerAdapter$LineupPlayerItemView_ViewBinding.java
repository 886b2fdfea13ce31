/*
 * Wires a LineupRecyclerAdapter.LineupPlayerItemView to its inflated view: the constructor assigns
 * tvTeam (found by id tv_role) and tvName by view id, and unbind nulls both fields. A second
 * unbind throws IllegalStateException.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class LineupRecyclerAdapter$LineupPlayerItemView_ViewBinding implements Unbinder {
  private LineupRecyclerAdapter.LineupPlayerItemView target;

  public LineupRecyclerAdapter$LineupPlayerItemView_ViewBinding(
      LineupRecyclerAdapter.LineupPlayerItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvTeam'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LineupRecyclerAdapter.LineupPlayerItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeam = null;
    target.tvName = null;
  }
}
