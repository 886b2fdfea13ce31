/*
 * Connects CrewLeaderBoardFragment's fields and click handling to an inflated layout. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It sends
 * clicks on the three dropdown frames to the fragment's onClick. unbind undoes this by nulling the
 * fragment's fields and removing the listeners, and it may run only once per binding instance.
 */
package com.norterio.fantasyspin.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class CrewLeaderBoardFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards means the bindings are already cleared.
   */
  private CrewLeaderBoardFragment target;

  /**
   * The clickable views are kept here apart from the fragment's fields so that unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View viewDropBottom;

  private View viewDropLeft;

  private View viewDropRight;

  public CrewLeaderBoardFragment_ViewBinding(final CrewLeaderBoardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.drop_bottom, "field 'dropBottom' and method 'onClick'");
    target.dropBottom = Utils.castView(view, R.id.drop_bottom, "field 'dropBottom'", FrameLayout.class);
    viewDropBottom = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled. The clicked view is passed on so that onClick can tell the three frames apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_left, "field 'dropLeft' and method 'onClick'");
    target.dropLeft = Utils.castView(view, R.id.drop_left, "field 'dropLeft'", FrameLayout.class);
    viewDropLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_right, "field 'dropRight' and method 'onClick'");
    target.dropRight = Utils.castView(view, R.id.drop_right, "field 'dropRight'", FrameLayout.class);
    viewDropRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tvSport'", FSTextView.class);
    target.tvOderBy = Utils.findRequiredViewAsType(source, R.id.tv_order_by, "field 'tvOderBy'", FSTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", FSTextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", FSTextView.class);
  }

  @Override
  public void unbind() {
    CrewLeaderBoardFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropBottom = null;
    target.dropLeft = null;
    target.dropRight = null;
    target.recycler = null;
    target.tvSport = null;
    target.tvOderBy = null;
    target.tvTime = null;
    target.tvEmpty = null;

    // Removing the listeners drops the references to the fragment that the anonymous click classes
    // captured.
    viewDropBottom.setOnClickListener(null);
    viewDropBottom = null;
    viewDropLeft.setOnClickListener(null);
    viewDropLeft = null;
    viewDropRight.setOnClickListener(null);
    viewDropRight = null;
  }
}
