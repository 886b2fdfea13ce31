/*
 * Connects an EntryFeeViewHolder to the views of its row: the constructor looks up the chip image
 * and fee text by id and writes them into the holder's public fields, and unbind clears them
 * again.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class SimpleRowRecyclerAdapter$EntryFeeViewHolder_ViewBinding implements Unbinder {
  private SimpleRowRecyclerAdapter.EntryFeeViewHolder target;

  public SimpleRowRecyclerAdapter$EntryFeeViewHolder_ViewBinding(
      SimpleRowRecyclerAdapter.EntryFeeViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, naming the field in the
    // message.
    target.ivChip = Utils.findRequiredViewAsType(source, R.id.ivChip, "field 'ivChip'", ImageView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", FSTextView.class);
  }

  @Override
  public void unbind() {
    SimpleRowRecyclerAdapter.EntryFeeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChip = null;
    target.tvFee = null;
  }
}
