/*
 * Binds a friend ViewHolder's ivMainAvatar and tvName fields to the iv_main_avatar and tv_name
 * views of its row, and nulls them on unbind. Because unbind clears target, calling it a second
 * time throws IllegalStateException.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.CornerImageView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class FamilyRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyRecyclerAdapter.ViewHolder target;

  public FamilyRecyclerAdapter$ViewHolder_ViewBinding(FamilyRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or is not the expected custom type.
    target.ivMainAvatar = Utils.findRequiredViewAsType(source, R.id.iv_main_avatar, "field 'ivMainAvatar'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FSTextView.class);
  }

  @Override
  public void unbind() {
    FamilyRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainAvatar = null;
    target.tvName = null;
  }
}
