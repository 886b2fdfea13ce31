/*
 * Butter Knife binding for CareerDialog. The constructor finds the three tab buttons by id,
 * failing if any is absent, and stores them as buttonList. unbind clears that field and the
 * target.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;

public class CareerDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private CareerDialog target;

  public CareerDialog_ViewBinding(CareerDialog target, View source) {
    super(target, source);

    this.target = target;

    target.buttonList = Utils.listFilteringNull(new Button[]{Utils.findRequiredViewAsType(source, R.id.FSCSTrophies, "field 'buttonList'", Button.class), Utils.findRequiredViewAsType(source, R.id.FSCSachvment, "field 'buttonList'", Button.class), Utils.findRequiredViewAsType(source, R.id.FSCSstats, "field 'buttonList'", Button.class)});
  }

  @Override
  public void unbind() {
    CareerDialog target = this.target;
    // A second call finds the target already null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonList = null;

    super.unbind();
  }
}
