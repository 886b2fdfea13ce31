/*
 * Fills the seven shared row fields of an ItemViewHolder from its item view and nulls them on
 * unbind. Every lookup is optional, so a layout without one of these ids leaves that field null
 * instead of failing. The normal-row binding calls this constructor first and this unbind last.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class TournamentGameAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TournamentGameAdapter.ItemViewHolder target;

  public TournamentGameAdapter$ItemViewHolder_ViewBinding(TournamentGameAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // tvEnterBy is read from the tv_num id, not from an id matching its name; the adapter writes
    // the clock-and-enter-time span into it.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEnterBy = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvEnterBy'", TextView.class);
    target.tvSpinCount = Utils.findOptionalViewAsType(source, R.id.tv_spin_count, "field 'tvSpinCount'", TextView.class);
    target.tvLockCount = Utils.findOptionalViewAsType(source, R.id.tv_lock_count, "field 'tvLockCount'", TextView.class);
    target.ivSpin = Utils.findOptionalViewAsType(source, R.id.ivSpin, "field 'ivSpin'", ImageView.class);
    target.ivLock = Utils.findOptionalViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.ivInfo = Utils.findOptionalViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TournamentGameAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws, since target is nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEnterBy = null;
    target.tvSpinCount = null;
    target.tvLockCount = null;
    target.ivSpin = null;
    target.ivLock = null;
    target.ivInfo = null;
  }
}
