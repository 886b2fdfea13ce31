/*
 * Finds the text view of a text-pick row by id, requiring it to be an FSTextView, and stores it in
 * the holder. unbind nulls the view and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PickTextRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickTextRecyclerAdapter.ViewHolder target;

  public PickTextRecyclerAdapter$ViewHolder_ViewBinding(PickTextRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", FSTextView.class);
  }

  @Override
  public void unbind() {
    PickTextRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
