/*
 * Binds a ViewHolder's ivMainAvatar to the iv_main_avatar view of its row, and clears that field
 * on unbind. Each binding can be undone only once: unbind nulls target, so a repeat call throws
 * IllegalStateException.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.CornerImageView;

public class AvatarRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvatarRecyclerAdapter.ViewHolder target;

  public AvatarRecyclerAdapter$ViewHolder_ViewBinding(AvatarRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks iv_main_avatar or it is not a CornerImageView.
    target.ivMainAvatar = Utils.findRequiredViewAsType(source, R.id.iv_main_avatar, "field 'ivMainAvatar'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    AvatarRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainAvatar = null;
  }
}
