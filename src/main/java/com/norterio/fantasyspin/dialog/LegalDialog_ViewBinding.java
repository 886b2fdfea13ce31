/*
 * Binds LegalDialog's list view and its two buttons in the ButterKnife style. The close button
 * calls onClick and the back button calls onClickBack, each through its own debouncing listener.
 * unbind clears the list field and detaches both listeners before calling the parent unbind. A
 * second call to unbind throws.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;

public class LegalDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private LegalDialog target;

  private View viewClose;

  private View viewBack;

  public LegalDialog_ViewBinding(final LegalDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.FSsetLSclosebtn, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The shared local view is reused for the back button, so viewClose has to keep its own
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.FSsetLSbackbtn, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    LegalDialog target = this.target;
    // Nulling target right after this check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
