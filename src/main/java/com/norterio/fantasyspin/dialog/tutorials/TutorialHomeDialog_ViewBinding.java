/*
 * Binds the home tutorial's text, close button and lineup area, but wires only the close button to
 * a click handler; the lineup listener is set in the dialog's initViews. Its close button uses a
 * different id from the one the parent binding looks up optionally.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class TutorialHomeDialog_ViewBinding extends TutorialBaseDialog_ViewBinding {
  private TutorialHomeDialog target;

  private View viewClose;

  public TutorialHomeDialog_ViewBinding(final TutorialHomeDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FSTextView.class);
    // The view is found once, cast to ImageView for the field, and also used as the click target.
    view = Utils.findRequiredView(source, R.id.FSSPScosebtn, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.FSSPScosebtn, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.FSSPINfstlineup = Utils.findRequiredViewAsType(source, R.id.FSSPINfstlineup, "field 'FSSPINfstlineup'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TutorialHomeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are set to null before the parent unbind runs.
    target.tvContent = null;
    target.ivClose = null;
    target.FSSPINfstlineup = null;

    // Removing the listener drops its captured reference to the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
