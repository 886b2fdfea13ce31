/*
 * Binds seven views of a game-selection row into its ViewHolder by id: two date labels, the title,
 * lock, spin and team counts, and an info icon. unbind sets them back to null and throws if it has
 * already been called.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class GameSelectionRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameSelectionRecyclerAdapter.ViewHolder target;

  public GameSelectionRecyclerAdapter$ViewHolder_ViewBinding(
      GameSelectionRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These three ids use camelCase while the others use underscores; each must match the row
    // layout exactly, or construction throws.
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tvLock, "field 'tvLock'", TextView.class);
    target.tvSpin = Utils.findRequiredViewAsType(source, R.id.tvSpin, "field 'tvSpin'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameSelectionRecyclerAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvTitle = null;
    target.tvLock = null;
    target.tvSpin = null;
    target.tvTeam = null;
    target.ivInfo = null;
  }
}
