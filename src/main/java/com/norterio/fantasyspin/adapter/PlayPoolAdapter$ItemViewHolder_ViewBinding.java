/*
 * Looks up the eleven views of PlayPoolAdapter.ItemViewHolder in an inflated row, stores them in
 * the holder's fields, and nulls them all in unbind. The holder's constructor toggles the spin and
 * lock containers right after binding, so these fields must be filled before that happens.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PlayPoolAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PlayPoolAdapter.ItemViewHolder target;

  /**
   * Every id is required: if a layout lacks one, or holds a view of another type, the lookup
   * throws. Rows for TypeHeaderViewHolder also pass through here, because it extends
   * ItemViewHolder, so row_game_title must carry all these ids as well as row_date_and_time.
   */
  public PlayPoolAdapter$ItemViewHolder_ViewBinding(PlayPoolAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FSTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", FSTextView.class);
    target.parentTime = Utils.findRequiredViewAsType(source, R.id.parentTime, "field 'parentTime'", LinearLayout.class);
    target.parentSpinSingle = Utils.findRequiredViewAsType(source, R.id.parentSpinSingle, "field 'parentSpinSingle'", LinearLayout.class);
    target.tvSpinCount = Utils.findRequiredViewAsType(source, R.id.tv_spin_count, "field 'tvSpinCount'", FSTextView.class);
    target.parentSpinCount = Utils.findRequiredViewAsType(source, R.id.parentSpinCount, "field 'parentSpinCount'", LinearLayout.class);
    target.tvLockCount = Utils.findRequiredViewAsType(source, R.id.tv_lock_count, "field 'tvLockCount'", FSTextView.class);
    target.parentLock = Utils.findRequiredViewAsType(source, R.id.parentLock, "field 'parentLock'", LinearLayout.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tvMemberCount, "field 'tvMemberCount'", FSTextView.class);
    target.tvLabelMember = Utils.findRequiredViewAsType(source, R.id.tvLabelMember, "field 'tvLabelMember'", FSTextView.class);
  }

  @Override
  public void unbind() {
    PlayPoolAdapter.ItemViewHolder target = this.target;
    // A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.parentTime = null;
    target.parentSpinSingle = null;
    target.tvSpinCount = null;
    target.parentSpinCount = null;
    target.tvLockCount = null;
    target.parentLock = null;
    target.tvMemberCount = null;
    target.tvLabelMember = null;
  }
}
