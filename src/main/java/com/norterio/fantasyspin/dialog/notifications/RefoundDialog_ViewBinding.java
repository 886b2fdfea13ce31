/*
 * Wires the refund dialog's layout to its fields and click handlers, and later undoes that wiring.
 * The constructor finds each view, assigns the text fields, and attaches debounced listeners that
 * call the dialog's onClick and onClickCollect. unbind clears these before the parent binding
 * clears its own.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class RefoundDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private RefoundDialog target;

  private View viewClose;

  private View viewCollect;

  public RefoundDialog_ViewBinding(final RefoundDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, when the id is missing or
    // the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
    target.tvContentMain = Utils.findRequiredViewAsType(source, R.id.tv_content_main, "field 'tvContentMain'", FSTextView.class);
    target.tvContentAction = Utils.findRequiredViewAsType(source, R.id.tv_content_action, "field 'tvContentAction'", FSTextView.class);
    // The value field is looked up optionally, so a layout without that id leaves it null instead
    // of throwing.
    target.tvValue = Utils.findOptionalViewAsType(source, R.id.tvValue, "field 'tvValue'", FSTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCollect, "method 'onClickCollect'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollect();
      }
    });
  }

  @Override
  public void unbind() {
    RefoundDialog target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContentMain = null;
    target.tvContentAction = null;
    target.tvValue = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;

    super.unbind();
  }
}
