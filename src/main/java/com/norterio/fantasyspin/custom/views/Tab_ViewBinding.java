/*
 * ButterKnife binding for Tab: the constructor finds tv_tab_title and ll_tab in source and writes
 * them into the Tab's fields, and unbind clears them.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class Tab_ViewBinding implements Unbinder {
  private Tab target;

  public Tab_ViewBinding(Tab target) {
    // The Tab itself is the view searched.
    this(target, target);
  }

  public Tab_ViewBinding(Tab target, View source) {
    this.target = target;

    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Tab target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.layout = null;
  }
}
