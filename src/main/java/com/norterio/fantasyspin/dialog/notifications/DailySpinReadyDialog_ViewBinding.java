/*
 * Binds DailySpinReadyDialog's three text fields, close icon and go-to-daily-spin button to the
 * inflated layout. Each click target gets a debounced listener that calls the dialog. unbind
 * clears the fields and listeners, calls the base unbind, and throws if called twice.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class DailySpinReadyDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private DailySpinReadyDialog boundDialog;

  private View closeView;

  private View goToDailySpinView;

  public DailySpinReadyDialog_ViewBinding(final DailySpinReadyDialog boundDialog, View source) {
    super(boundDialog, source);
    this.boundDialog = boundDialog;

    // These lookups throw if an id is missing or its view is not an FSTextView.
    boundDialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
    boundDialog.tvContentMain = Utils.findRequiredViewAsType(source, R.id.tv_content_main, "field 'tvContentMain'", FSTextView.class);
    boundDialog.tvContentAction = Utils.findRequiredViewAsType(source, R.id.tv_content_action, "field 'tvContentAction'", FSTextView.class);
    View view;
    // The view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundDialog.onClick();
      }
    });
    // The local variable is reused for the second click target.
    view = Utils.findRequiredView(source, R.id.btn_goto_daily_spin, "method 'onClickGoToDailySpin'");
    goToDailySpinView = view;
    // Debounced, so a double tap asks the presenter to navigate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundDialog.onClickGoToDailySpin();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after the shared reference is nulled.
    DailySpinReadyDialog target = boundDialog;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundDialog = null;

    target.tvTitle = null;
    target.tvContentMain = null;
    target.tvContentAction = null;

    // The listeners are detached so the views no longer keep the dialog alive.
    closeView.setOnClickListener(null);
    closeView = null;
    goToDailySpinView.setOnClickListener(null);
    goToDailySpinView = null;

    // The base binding is released last.
    super.unbind();
  }
}
