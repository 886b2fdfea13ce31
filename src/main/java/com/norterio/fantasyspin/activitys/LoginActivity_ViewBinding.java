package com.norterio.fantasyspin.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View target1;

  private View target2;

  private View target3;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the view is absent, rather than throwing.
    target.ivHowToPlay = Utils.findOptionalViewAsType(source, R.id.ivHowToPlay, "field 'ivHowToPlay'", ImageView.class);
    target.tvTokenTip = Utils.findOptionalViewAsType(source, R.id.tvTokenTip, "field 'tvTokenTip'", FSTextView.class);
    // Each button is wired only if found. The matching field stays null otherwise, which is why
    // unbind null-checks each one.
    view = source.findViewById(R.id.FSGoogleloginbtn);
    if (view != null) {
      target1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.FSLoginbtn);
    if (view != null) {
      target2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.FSSignupbtn);
    if (view != null) {
      target3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHowToPlay = null;
    target.tvTokenTip = null;

    if (target1 != null) {
      target1.setOnClickListener(null);
      target1 = null;
    }
    if (target2 != null) {
      target2.setOnClickListener(null);
      target2 = null;
    }
    if (target3 != null) {
      target3.setOnClickListener(null);
      target3 = null;
    }
  }
}
