/*
 * Binds LinkAccountDialog's list view and its close button in the ButterKnife style. The close
 * button calls onClick through a debouncing listener. unbind clears the list field and the
 * listener before calling the parent unbind. A second call to unbind throws.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;

public class LinkAccountDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  private LinkAccountDialog target;

  private View viewClose;

  public LinkAccountDialog_ViewBinding(final LinkAccountDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with a message naming the field if the view is missing or has the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.FSLAclosebtn, "method 'onClick'");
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
    LinkAccountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // Detaching the listener stops the button from calling into a dialog that has already been
    // unbound.
    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
