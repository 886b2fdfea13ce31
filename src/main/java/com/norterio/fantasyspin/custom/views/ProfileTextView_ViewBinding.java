/*
 * Binds ProfileTextView's tvValue and ivEditIcon from ids tv_value and iv_edit_icon under a source
 * view. Both are required, so a missing or wrongly typed view throws during binding. unbind clears
 * both fields and drops the target.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class ProfileTextView_ViewBinding implements Unbinder {
  private ProfileTextView target;

  public ProfileTextView_ViewBinding(ProfileTextView target) {
    this(target, target);
  }

  public ProfileTextView_ViewBinding(ProfileTextView target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", FSTextView.class);
    target.ivEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_edit_icon, "field 'ivEditIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileTextView target = this.target;
    // Target is nulled on the first unbind, so a second call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.ivEditIcon = null;
  }
}
