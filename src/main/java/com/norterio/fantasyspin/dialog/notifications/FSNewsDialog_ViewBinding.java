/*
 * Binds FSNewsDialog's six fields and its close icon to the inflated layout. Only the close icon
 * gets a debounced click listener that calls onClick. unbind clears the fields and that listener,
 * calls the base unbind, and throws if called a second time.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class FSNewsDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private FSNewsDialog boundDialog;

  private View closeView;

  public FSNewsDialog_ViewBinding(final FSNewsDialog boundDialog, View source) {
    super(boundDialog, source);
    this.boundDialog = boundDialog;

    boundDialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
    boundDialog.ivWifiIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_icon, "field 'ivWifiIcon'", ImageView.class);
    boundDialog.ivFsNews = Utils.findRequiredViewAsType(source, R.id.iv_fs_news, "field 'ivFsNews'", ImageView.class);
    boundDialog.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", FSTextView.class);
    boundDialog.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", FSTextView.class);
    // The OK view is bound only as a field. Its click handling comes from the dialog's own
    // listener.
    boundDialog.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", FSTextView.class);
    View view;
    // The close icon is the only click target this binding wires.
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundDialog.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails at this check.
    FSNewsDialog target = boundDialog;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundDialog = null;

    // The fields are nulled so the dialog stops holding views of a destroyed layout.
    target.tvTitle = null;
    target.ivWifiIcon = null;
    target.ivFsNews = null;
    target.tvSubTitle = null;
    target.tvMessage = null;
    target.btnOk = null;

    // The listener is removed before the reference is dropped.
    closeView.setOnClickListener(null);
    closeView = null;

    // The base binding is released last.
    super.unbind();
  }
}
