/*
 * Binds the shared close button of tutorial dialogs when the layout has one, and removes that
 * listener on unbind. Subclass bindings call this constructor first and this unbind last.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;

public class TutorialBaseDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private TutorialBaseDialog target;

  private View viewClose;

  public TutorialBaseDialog_ViewBinding(final TutorialBaseDialog target, View source) {
    super(target, source);

    this.target = target;

    // the close button is optional in tutorial layouts
    View view = source.findViewById(R.id.iv_dlg_close);
    // A missing button leaves viewClose null, which unbind checks before clearing it.
    if (view != null) {
      viewClose = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    TutorialBaseDialog target = this.target;
    // If called twice, unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (viewClose != null) {
      viewClose.setOnClickListener(null);
      viewClose = null;
    }

    super.unbind();
  }
}
