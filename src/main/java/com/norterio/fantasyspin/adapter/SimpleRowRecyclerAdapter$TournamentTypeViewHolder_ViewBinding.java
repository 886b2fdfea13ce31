/*
 * Binds a TournamentTypeViewHolder's two images and its text view to the row by id, and clears all
 * three in unbind.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class SimpleRowRecyclerAdapter$TournamentTypeViewHolder_ViewBinding implements Unbinder {
  private SimpleRowRecyclerAdapter.TournamentTypeViewHolder target;

  public SimpleRowRecyclerAdapter$TournamentTypeViewHolder_ViewBinding(
      SimpleRowRecyclerAdapter.TournamentTypeViewHolder target, View source) {
    this.target = target;

    // The field named ivSport is filled from the iv_icon_main id and tvText from
    // tv_tournament_type_name, so field names and layout ids differ here; renaming either side
    // must keep this mapping.
    target.ivSport = Utils.findRequiredViewAsType(source, R.id.iv_icon_main, "field 'ivSport'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_tournament_type_name, "field 'tvText'", FSTextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimpleRowRecyclerAdapter.TournamentTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the three fields assigned in the constructor is cleared here.
    target.ivSport = null;
    target.tvText = null;
    target.ivInfo = null;
  }
}
