/*
 * Wires CrewInfoDialog's btnDelete view to onViewClicked through a debouncing listener, on top of
 * the bindings made by the base binding. unbind undoes this wiring before the base binding clears
 * its own.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;

public class CrewInfoDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private CrewInfoDialog target;

  private View deleteButton;

  public CrewInfoDialog_ViewBinding(final CrewInfoDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
    deleteButton = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the listener so the view no longer calls into the dialog.
    deleteButton.setOnClickListener(null);
    deleteButton = null;

    super.unbind();
  }
}
