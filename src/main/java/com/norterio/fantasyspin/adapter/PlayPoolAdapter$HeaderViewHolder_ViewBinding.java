/*
 * Binds the single title view of PlayPoolAdapter.HeaderViewHolder by the id tv_title, and clears
 * it in unbind, which throws if it is called a second time.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PlayPoolAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PlayPoolAdapter.HeaderViewHolder target;

  public PlayPoolAdapter$HeaderViewHolder_ViewBinding(PlayPoolAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
  }

  @Override
  public void unbind() {
    PlayPoolAdapter.HeaderViewHolder target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
