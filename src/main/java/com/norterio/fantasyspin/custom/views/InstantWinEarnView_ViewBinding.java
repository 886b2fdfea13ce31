/*
 * Looks up the two child views of an InstantWinEarnView by id and stores them in its public
 * fields. unbind clears those fields again.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class InstantWinEarnView_ViewBinding implements Unbinder {
  private InstantWinEarnView target;

  public InstantWinEarnView_ViewBinding(InstantWinEarnView target) {
    this(target, target);
  }

  /**
   * Each lookup fails with an exception that names the field if the id is missing from source or
   * the view has the wrong type.
   */
  public InstantWinEarnView_ViewBinding(InstantWinEarnView target, View source) {
    this.target = target;

    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tvEarn, "field 'tvEarn'", TextView.class);
    target.ivEarnCurrency = Utils.findRequiredViewAsType(source, R.id.ivEarnCurrency, "field 'ivEarnCurrency'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstantWinEarnView target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEarn = null;
    target.ivEarnCurrency = null;
  }
}
