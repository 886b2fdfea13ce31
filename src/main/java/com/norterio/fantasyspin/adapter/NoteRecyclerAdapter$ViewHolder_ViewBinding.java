/*
 * Finds the note text view in a note row by resource id and stores it in the holder, failing if
 * the id is absent or its view is not an FSTextView. unbind clears the view and throws if it is
 * called a second time.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class NoteRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoteRecyclerAdapter.ViewHolder target;

  public NoteRecyclerAdapter$ViewHolder_ViewBinding(NoteRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPlayerNote = Utils.findRequiredViewAsType(source, R.id.tv_player_note, "field 'tvPlayerNote'", FSTextView.class);
  }

  @Override
  public void unbind() {
    NoteRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerNote = null;
  }
}
