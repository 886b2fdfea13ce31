/*
 * Finds the single text view of a pick row by id as a plain TextView and stores it in the holder.
 * unbind clears it and throws IllegalStateException if the bindings were already cleared.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class PickObjectRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickObjectRecyclerAdapter.ViewHolder target;

  public PickObjectRecyclerAdapter$ViewHolder_ViewBinding(
      PickObjectRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    PickObjectRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
