/*
 * Looks up the sport icon and text view of a TournamentSportViewHolder by id when constructed and
 * nulls them on unbind, so the holder no longer references its row views after release.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class SimpleRowRecyclerAdapter$TournamentSportViewHolder_ViewBinding implements Unbinder {
  private SimpleRowRecyclerAdapter.TournamentSportViewHolder target;

  public SimpleRowRecyclerAdapter$TournamentSportViewHolder_ViewBinding(
      SimpleRowRecyclerAdapter.TournamentSportViewHolder target, View source) {
    this.target = target;

    target.ivSport = Utils.findRequiredViewAsType(source, R.id.ivSport, "field 'ivSport'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", FSTextView.class);
  }

  @Override
  public void unbind() {
    SimpleRowRecyclerAdapter.TournamentSportViewHolder target = this.target;
    // Guards against a repeat call: after the first unbind the target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSport = null;
    target.tvText = null;
  }
}
