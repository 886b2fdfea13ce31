/*
 * Binds ProfileEditTextLayout's etValue and ivEditIcon to the views with ids et_value and
 * iv_edit_icon under a source view, and clears them again on unbind. Both lookups are required, so
 * a missing or wrongly typed view makes findRequiredViewAsType throw.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class ProfileEditTextLayout_ViewBinding implements Unbinder {
  private ProfileEditTextLayout target;

  public ProfileEditTextLayout_ViewBinding(ProfileEditTextLayout target) {
    this(target, target);
  }

  public ProfileEditTextLayout_ViewBinding(ProfileEditTextLayout target, View source) {
    this.target = target;

    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.ivEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_edit_icon, "field 'ivEditIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileEditTextLayout target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.ivEditIcon = null;
  }
}
