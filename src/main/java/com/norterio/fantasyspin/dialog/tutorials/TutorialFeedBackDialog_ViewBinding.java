/*
 * Connects the feedback dialog's close and feedback views to their handlers through debounced
 * listeners, with no field assignments. unbind detaches both before the parent binding's cleanup.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;

public class TutorialFeedBackDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private TutorialFeedBackDialog target;

  private View viewClose;

  private View viewFeedback;

  public TutorialFeedBackDialog_ViewBinding(final TutorialFeedBackDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both ids are required, so a layout missing either one fails here with an
    // IllegalStateException naming the method.
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClickFeedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialFeedBackDialog target = this.target;
    // A repeated unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops their captured references to the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;

    super.unbind();
  }
}
