/*
 * Finds a notification row's icon image and name text by resource id and stores them in the
 * holder. A missing id or a wrong view type makes the constructor fail. unbind nulls the target
 * first and then the two fields, so a second call throws IllegalStateException.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class NotificationRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationRecyclerAdapter.ViewHolder target;

  public NotificationRecyclerAdapter$ViewHolder_ViewBinding(
      NotificationRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvRowName = Utils.findRequiredViewAsType(source, R.id.tv_row_name, "field 'tvRowName'", FSTextView.class);
  }

  @Override
  public void unbind() {
    NotificationRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvRowName = null;
  }
}
