/*
 * Binds LastGameInfoDialog's annotated fields and its close click in the ButterKnife style. The
 * constructor looks up each view by id and stores it in the dialog, and it wires the close icon to
 * onClick. unbind undoes this in reverse by clearing the fields and the listener and then calling
 * the parent unbind. A second call to unbind throws.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class LastGameInfoDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private LastGameInfoDialog target;

  private View viewClose;

  public LastGameInfoDialog_ViewBinding(final LastGameInfoDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSATextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", FSTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    viewClose = view;
    // The debouncing listener ignores further clicks until it is re-enabled on a later main-thread
    // pass, so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LastGameInfoDialog target = this.target;
    // target is nulled before the cleanup, so the null check here is what makes a repeated unbind
    // fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEmpty = null;
    target.recycler = null;

    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
