/*
 * Connects a FilterUserViewHolder to its single text view by id in the constructor, and releases
 * that view in unbind.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class SimpleRowRecyclerAdapter$FilterUserViewHolder_ViewBinding implements Unbinder {
  private SimpleRowRecyclerAdapter.FilterUserViewHolder target;

  public SimpleRowRecyclerAdapter$FilterUserViewHolder_ViewBinding(
      SimpleRowRecyclerAdapter.FilterUserViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", FSTextView.class);
  }

  @Override
  public void unbind() {
    SimpleRowRecyclerAdapter.FilterUserViewHolder target = this.target;
    // The target is nulled before its field, so a second unbind call finds null here and fails
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
