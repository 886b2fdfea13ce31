/*
 * Connects a GameTypeInfoDialog to whichever of its two layouts was inflated, and wires the close
 * image to onClick. Only the title and close views are required. The other six are optional
 * lookups that leave the field null when the layout lacks that id, which lets both layouts share
 * this binding. unbind nulls every field, detaches the close listener, and then releases the
 * parent binding.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class GameTypeInfoDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private GameTypeInfoDialog target;

  private View closeView;

  public GameTypeInfoDialog_ViewBinding(final GameTypeInfoDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSATextView.class);
    // Any dialog code that uses the optional fields from here on must allow for null.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", FSTextView.class);
    target.layoutHeader2 = Utils.findOptionalViewAsType(source, R.id.layoutHeader2, "field 'layoutHeader2'", RelativeLayout.class);
    target.tvPayoutDetail = Utils.findOptionalViewAsType(source, R.id.tvPayoutDetail, "field 'tvPayoutDetail'", FSTextView.class);
    target.tvDefinition = Utils.findOptionalViewAsType(source, R.id.tvDefinition, "field 'tvDefinition'", FSTextView.class);
    target.tvAddition = Utils.findOptionalViewAsType(source, R.id.tvAddition, "field 'tvAddition'", FSTextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", FSTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    closeView = view;
    // Debounced: extra taps are dropped until the main thread runs the listener's reset, so close
    // fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GameTypeInfoDialog target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.layoutHeader2 = null;
    target.tvPayoutDetail = null;
    target.tvDefinition = null;
    target.tvAddition = null;
    target.tvContent = null;

    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
