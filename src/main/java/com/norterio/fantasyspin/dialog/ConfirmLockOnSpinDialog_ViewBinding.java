/*
 * Connects a ConfirmLockOnSpinDialog to its inflated layout. The constructor looks up eight views
 * by id and stores them in the dialog's fields, and unbind clears those fields again. The parent
 * binding is built first and released last, so its own views stay bound while this class works.
 * Every lookup here is required, so a layout missing any of these ids fails at construction with
 * an error naming the field.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class ConfirmLockOnSpinDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as released, so
   * a second unbind throws.
   */
  private ConfirmLockOnSpinDialog target;

  public ConfirmLockOnSpinDialog_ViewBinding(ConfirmLockOnSpinDialog target, View source) {
    super(target, source);

    this.target = target;

    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The confirm and cancel views are bound as plain fields only; no click listener is attached
    // to them here.
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.FSspinlockconfirm, "field 'tvYes'", FSTextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.FSspincancel, "field 'tvNo'", FSTextView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FSATextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", FSTextView.class);
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'dialogLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmLockOnSpinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCost = null;
    target.tvTitle = null;
    target.tvYes = null;
    target.tvNo = null;
    target.ivPlayer = null;
    target.tvName = null;
    target.tvNumber = null;
    target.dialogLayout = null;

    super.unbind();
  }
}
