/*
 * Binds the five row views of PlayNowRecyclerAdapter.ViewHolder from an inflated row, and releases
 * them again; unbind may run only once per binding.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PlayNowRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayNowRecyclerAdapter.ViewHolder target;

  /**
   * Each lookup finds a view by id under source and casts it to the field's type. ButterKnife
   * throws if an id is absent or the view has a different type, so the row layout must hold all
   * five ids.
   */
  public PlayNowRecyclerAdapter$ViewHolder_ViewBinding(PlayNowRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", FSTextView.class);
    target.ivClock = Utils.findRequiredViewAsType(source, R.id.ivClock, "field 'ivClock'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", FSTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayNowRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivClock = null;
    target.tvTime = null;
    target.ivArrow = null;
  }
}
