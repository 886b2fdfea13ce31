/*
 * Binds FavoriteTeamsDialog's recycler and wires its close image to onClick, then undoes both in
 * unbind. The close view is kept in a field so that unbind can remove the listener it set.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;

public class FavoriteTeamsDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private FavoriteTeamsDialog target;

  private View closeView;

  public FavoriteTeamsDialog_ViewBinding(final FavoriteTeamsDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    closeView = view;
    // The debouncing listener drops further clicks until the main thread has run its reset, so a
    // quick double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteTeamsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops its reference back to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
