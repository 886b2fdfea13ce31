/*
 * Copies five required views from an inflated layout into a PlayNowFragment's fields when
 * constructed, and unbind sets those fields back to null.
 */
package com.norterio.fantasyspin.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.BannerViewPager;
import com.rd.PageIndicatorView;

public class PlayNowFragment_ViewBinding implements Unbinder {
  private PlayNowFragment target;

  public PlayNowFragment_ViewBinding(PlayNowFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is absent or the view has another type; the quoted text
    // names the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BannerViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    PlayNowFragment target = this.target;
    // A second unbind throws, because the first call already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.recycler = null;
    target.adContainer = null;
    target.viewPager = null;
    target.indicatorView = null;
  }
}
