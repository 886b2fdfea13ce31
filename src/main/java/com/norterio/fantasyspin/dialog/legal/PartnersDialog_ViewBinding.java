/*
 * Connects PartnersDialog to its inflated layout for ButterKnife. The constructor finds the close
 * icon and sends its clicks to onClick. unbind detaches that listener and drops both references so
 * the dialog and its view can be released.
 */
package com.norterio.fantasyspin.dialog.legal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;

public class PartnersDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private PartnersDialog boundDialog;

  private View closeView;

  public PartnersDialog_ViewBinding(final PartnersDialog boundDialog, View source) {
    super(boundDialog, source);
    this.boundDialog = boundDialog;

    View view;
    // findRequiredView throws if the layout has no such id. The text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    closeView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundDialog.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of running on cleared fields.
    if (boundDialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundDialog = null;

    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
