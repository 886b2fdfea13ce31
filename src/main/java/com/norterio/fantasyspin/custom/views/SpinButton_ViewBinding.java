/*
 * Fills SpinButton's five view fields by looking up each id in a source view and casting the
 * result to the declared type, and clears those fields again on unbind. The single-argument
 * constructor uses the SpinButton itself as the source.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class SpinButton_ViewBinding implements Unbinder {
  private SpinButton target;

  public SpinButton_ViewBinding(SpinButton target) {
    this(target, target);
  }

  public SpinButton_ViewBinding(SpinButton target, View source) {
    this.target = target;

    // Each id must exist in the source and must match the given class.
    target.ivSpin = Utils.findRequiredViewAsType(source, R.id.iv_spin, "field 'ivSpin'", ImageView.class);
    target.ivLoop = Utils.findRequiredViewAsType(source, R.id.iv_loop, "field 'ivLoop'", ImageView.class);
    target.tvSpinCount = Utils.findRequiredViewAsType(source, R.id.tv_spin_count, "field 'tvSpinCount'", FSTextView.class);
    target.tvSpinCountShadow = Utils.findRequiredViewAsType(source, R.id.tv_spin_count_shadow, "field 'tvSpinCountShadow'", FSTextView.class);
    target.tvSpinsLeft = Utils.findRequiredViewAsType(source, R.id.tv_spins_left, "field 'tvSpinsLeft'", FSTextView.class);
  }

  @Override
  public void unbind() {
    SpinButton target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpin = null;
    target.ivLoop = null;
    target.tvSpinCount = null;
    target.tvSpinCountShadow = null;
    target.tvSpinsLeft = null;
  }
}
