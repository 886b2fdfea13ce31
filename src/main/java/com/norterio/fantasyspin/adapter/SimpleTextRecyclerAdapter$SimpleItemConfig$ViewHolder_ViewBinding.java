/*
 * Connects the nested SimpleItemConfig.ViewHolder of SimpleTextRecyclerAdapter to its tv_text view
 * and releases that view in unbind.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class SimpleTextRecyclerAdapter$SimpleItemConfig$ViewHolder_ViewBinding implements Unbinder {
  private SimpleTextRecyclerAdapter.SimpleItemConfig.ViewHolder target;

  public SimpleTextRecyclerAdapter$SimpleItemConfig$ViewHolder_ViewBinding(
      SimpleTextRecyclerAdapter.SimpleItemConfig.ViewHolder target, View source) {
    this.target = target;

    // The field is package-private in the holder, so this assignment compiles only because both
    // classes sit in the same package.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", FSTextView.class);
  }

  @Override
  public void unbind() {
    SimpleTextRecyclerAdapter.SimpleItemConfig.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeated unbind throws above.
    this.target = null;

    target.tvText = null;
  }
}
