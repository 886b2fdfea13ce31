/*
 * Binds CollectWinningDialog's six display fields, its collect button and its close icon to the
 * inflated layout. The collect button is stored both as a field and as a click target. unbind
 * clears every field and detaches both listeners before calling the base unbind, and it throws if
 * called a second time.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class CollectWinningDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private CollectWinningDialog boundDialog;

  private View collectNowView;

  private View closeView;

  public CollectWinningDialog_ViewBinding(final CollectWinningDialog boundDialog, View source) {
    super(boundDialog, source);
    this.boundDialog = boundDialog;

    boundDialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
    boundDialog.tvContentMain = Utils.findRequiredViewAsType(source, R.id.tv_content_main, "field 'tvContentMain'", FSTextView.class);
    boundDialog.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", FSTextView.class);
    boundDialog.tvRankUnit = Utils.findRequiredViewAsType(source, R.id.tv_rank_unit, "field 'tvRankUnit'", FSTextView.class);
    boundDialog.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", FSTextView.class);
    boundDialog.ivCurrency = Utils.findRequiredViewAsType(source, R.id.iv_currency, "field 'ivCurrency'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_collect_now, "field 'btnCollectWinning' and method 'onClickCollectNow'");
    // castView checks that this view is a Button and throws if it is not.
    boundDialog.btnCollectWinning = Utils.castView(view, R.id.btn_collect_now, "field 'btnCollectWinning'", Button.class);
    collectNowView = view;
    // Debounced, so a rapid double tap asks the presenter to collect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundDialog.onClickCollectNow();
      }
    });
    // The local variable is reused for the close icon.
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
    CollectWinningDialog target = boundDialog;
    if (target == null) {
      // A second unbind call fails here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundDialog = null;

    target.tvTitle = null;
    target.tvContentMain = null;
    target.tvRank = null;
    target.tvRankUnit = null;
    target.tvCurrency = null;
    target.ivCurrency = null;
    // The button field is cleared along with the display fields. Its listener is removed below
    // through collectNowView.
    target.btnCollectWinning = null;

    // Both listeners are detached so the views stop referring to the dialog.
    collectNowView.setOnClickListener(null);
    collectNowView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // Base references are released last.
    super.unbind();
  }
}
