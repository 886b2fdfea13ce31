/*
 * Binds ForgotPasswordActivity's views and buttons, and every binding is required. The constructor
 * throws if the edit text, enter button, title, delete icon or back arrow is missing or has the
 * wrong type. It wires the three clickable views to the activity's onClick through debouncing
 * listeners. unbind clears fields and listeners without null checks, which holds because
 * construction sets all three button fields. A second unbind throws.
 */
package com.norterio.fantasyspin.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View enterButton;

  private View clearEmailButton;

  private View backButton;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.editText, "field 'tvEmail'", FSEditTextView.class);
    // One lookup serves both the tvEnter field and the click listener, so the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.button, "field 'tvEnter' and method 'onClick'");
    // castView throws if the view found is not an FSTextView.
    target.tvEnter = Utils.castView(view, R.id.button, "field 'tvEnter'", FSTextView.class);
    enterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FSTextView.class);
    // The delete icon and back arrow have no fields; they are held only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onClick'");
    clearEmailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.tvEnter = null;
    target.tvTitle = null;

    enterButton.setOnClickListener(null);
    enterButton = null;
    clearEmailButton.setOnClickListener(null);
    clearEmailButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
