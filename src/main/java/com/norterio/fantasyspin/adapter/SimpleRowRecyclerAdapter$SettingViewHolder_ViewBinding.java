/*
 * Fills a SettingViewHolder's name and sub-text fields from the row view by id, and unbind empties
 * them again; the two steps must run in that order, once each.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class SimpleRowRecyclerAdapter$SettingViewHolder_ViewBinding implements Unbinder {
  private SimpleRowRecyclerAdapter.SettingViewHolder target;

  public SimpleRowRecyclerAdapter$SettingViewHolder_ViewBinding(
      SimpleRowRecyclerAdapter.SettingViewHolder target, View source) {
    this.target = target;

    target.tvRowName = Utils.findRequiredViewAsType(source, R.id.tv_row_name, "field 'tvRowName'", FSTextView.class);
    // Both lookups are required, so the row layout must contain tv_row_name and tv_row_sub as
    // FSTextView instances.
    target.tvRowSub = Utils.findRequiredViewAsType(source, R.id.tv_row_sub, "field 'tvRowSub'", FSTextView.class);
  }

  @Override
  public void unbind() {
    SimpleRowRecyclerAdapter.SettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRowName = null;
    target.tvRowSub = null;
  }
}
