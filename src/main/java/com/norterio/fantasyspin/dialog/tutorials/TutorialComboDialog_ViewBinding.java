/*
 * Binds the combo tutorial's text and close icon and sends close taps to the dialog's overriding
 * onClick. The parent constructor runs first and already attaches a listener to the same id.
 * setOnClickListener here replaces that listener, and both call the same overridden method. unbind
 * clears this class's references before the parent clears its own.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class TutorialComboDialog_ViewBinding extends TutorialBaseDialog_ViewBinding {
  private TutorialComboDialog target;

  private View viewClose;

  public TutorialComboDialog_ViewBinding(final TutorialComboDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FSTextView.class);
    // The view is found once and cast to ImageView, so the same view serves as both the field and
    // the click target.
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_dlg_close, "field 'ivClose'", ImageView.class);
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
    TutorialComboDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivClose = null;

    // Clearing this listener before super.unbind leaves the parent to clear its own reference to
    // the same view.
    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
