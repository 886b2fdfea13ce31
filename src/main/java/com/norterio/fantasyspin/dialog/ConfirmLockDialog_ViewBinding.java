/*
 * Connects ConfirmLockDialog's annotated view fields to views in its inflated layout and clears
 * them again. The constructor finds each id in the given source view and casts the view to the
 * field's type, failing at bind time if a view is absent or of another type. unbind nulls the same
 * fields and refuses a second call.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class ConfirmLockDialog_ViewBinding implements Unbinder {
  private ConfirmLockDialog target;

  /**
   * Keeps the target so that unbind can later clear the fields set here.
   */
  public ConfirmLockDialog_ViewBinding(ConfirmLockDialog target, View source) {
    this.target = target;

    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.FSspinlockconfirm, "field 'tvYes'", FSTextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.FSspincancel, "field 'tvNo'", FSTextView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FSATextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", FSTextView.class);
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'dialogLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmLockDialog target = this.target;
    // target also serves as the "still bound" flag. It is nulled before the fields are cleared, so
    // a repeated unbind throws instead of passing silently.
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
  }
}
