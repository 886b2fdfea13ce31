/*
 * Binds AchievementsDialog's five text and image fields and its two click targets to the inflated
 * layout. Both the close icon and the collect button get debounced listeners that call the
 * matching dialog method. unbind reverses this: it nulls the dialog's fields, detaches both
 * listeners and calls the base unbind. It may be called only once.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class AchievementsDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private AchievementsDialog boundDialog;

  private View closeView;

  private View collectNowView;

  public AchievementsDialog_ViewBinding(final AchievementsDialog boundDialog, View source) {
    super(boundDialog, source);
    this.boundDialog = boundDialog;

    // Each lookup checks both that the id exists and that the view has the expected class, and
    // throws otherwise.
    boundDialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
    boundDialog.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    boundDialog.tvContentMain = Utils.findRequiredViewAsType(source, R.id.tv_content_main, "field 'tvContentMain'", FSTextView.class);
    boundDialog.tvContentAction = Utils.findRequiredViewAsType(source, R.id.tv_content_action, "field 'tvContentAction'", FSTextView.class);
    boundDialog.tvCollectContent = Utils.findRequiredViewAsType(source, R.id.tv_collect_content, "field 'tvCollectContent'", FSTextView.class);
    View view;
    // The view is kept so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundDialog.onClick();
      }
    });
    // The same local variable is reused for the second click target.
    view = Utils.findRequiredView(source, R.id.btn_collect_now, "method 'onClickCollectNow'");
    collectNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundDialog.onClickCollectNow();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the checks and the cleanup use
    // one reference.
    AchievementsDialog target = boundDialog;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundDialog = null;

    // Nulling the dialog's fields stops it from holding views of a destroyed layout.
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvContentMain = null;
    target.tvContentAction = null;
    target.tvCollectContent = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    collectNowView.setOnClickListener(null);
    collectNowView = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}
