/*
 * Binds the five views of a favorite-team row into a ViewHolder's fields by looking each one up by
 * id in the constructor, and sets them all back to null in unbind. Construct once per holder and
 * call unbind at most once, since a second call throws.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;

public class FavoriteTeamRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteTeamRecyclerAdapter.ViewHolder target;

  public FavoriteTeamRecyclerAdapter$ViewHolder_ViewBinding(FavoriteTeamRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the row has no view with that id or
    // the view is not of the requested type, so a layout mismatch fails when the holder is
    // created.
    target.ivLeagueIcon = Utils.findRequiredViewAsType(source, R.id.iv_league_icon, "field 'ivLeagueIcon'", ImageView.class);
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tvSport'", FSATextView.class);
    target.tvDrop = Utils.findRequiredViewAsType(source, R.id.tv_drop, "field 'tvDrop'", FSATextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.dropLayout = Utils.findRequiredViewAsType(source, R.id.drop_layout, "field 'dropLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteTeamRecyclerAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, and target is cleared before the fields so that a
    // repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeagueIcon = null;
    target.tvSport = null;
    target.tvDrop = null;
    target.ivArrow = null;
    target.dropLayout = null;
  }
}
