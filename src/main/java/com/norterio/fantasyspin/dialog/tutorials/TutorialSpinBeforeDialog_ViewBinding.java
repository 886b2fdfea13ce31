/*
 * Binds the spin-before tutorial's text and close button and sends close taps to the dialog's
 * onClick. Like the combo binding, it attaches a listener to the id the parent already handled,
 * replacing that one with an equivalent.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class TutorialSpinBeforeDialog_ViewBinding extends TutorialBaseDialog_ViewBinding {
  private TutorialSpinBeforeDialog target;

  private View viewClose;

  public TutorialSpinBeforeDialog_ViewBinding(final TutorialSpinBeforeDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FSTextView.class);
    // This lookup is required, although the parent treats the id as optional, so a layout without
    // it fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialSpinBeforeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field and listener are cleared before the parent unbind releases its own close
    // reference.
    target.tvContent = null;

    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
