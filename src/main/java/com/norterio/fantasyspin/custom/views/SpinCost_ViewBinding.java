/*
 * Fills SpinCost's four public view fields by looking up each id in a source view and casting the
 * result, and nulls those fields again on unbind.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class SpinCost_ViewBinding implements Unbinder {
  private SpinCost target;

  public SpinCost_ViewBinding(SpinCost target) {
    // Uses the SpinCost itself as both the target and the source of the lookups.
    this(target, target);
  }

  public SpinCost_ViewBinding(SpinCost target, View source) {
    this.target = target;

    target.tvCostChip = Utils.findRequiredViewAsType(source, R.id.tv_cost_chip, "field 'tvCostChip'", TextView.class);
    target.tvPer = Utils.findRequiredViewAsType(source, R.id.tvPer, "field 'tvPer'", TextView.class);
    target.tvAnd = Utils.findRequiredViewAsType(source, R.id.tvAnd, "field 'tvAnd'", TextView.class);
    target.ivIconLock = Utils.findRequiredViewAsType(source, R.id.ivIconLock, "field 'ivIconLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpinCost target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCostChip = null;
    target.tvPer = null;
    target.tvAnd = null;
    target.ivIconLock = null;
  }
}
