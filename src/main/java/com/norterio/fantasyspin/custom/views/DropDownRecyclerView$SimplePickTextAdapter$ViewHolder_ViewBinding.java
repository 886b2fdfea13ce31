/*
 * Binds the row's text view into a ViewHolder by looking up its id in the item view, and clears
 * that reference on unbind so the holder no longer points at the view.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

/**
 * Generated class from Butter Knife. Do not modify; changes will be overwritten.
 */
public class DropDownRecyclerView$SimplePickTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropDownRecyclerView.SimplePickTextAdapter.ViewHolder target;

  public DropDownRecyclerView$SimplePickTextAdapter$ViewHolder_ViewBinding(DropDownRecyclerView.SimplePickTextAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    DropDownRecyclerView.SimplePickTextAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
