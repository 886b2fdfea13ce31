/*
 * Binds LoginActivity's views and buttons, and every binding is optional. The two fields use
 * findOptionalViewAsType and may stay null. Each of the three buttons gets a debouncing listener
 * that forwards to onClick only when the button exists. This lets EmailLoginActivity_ViewBinding
 * call this constructor as super on a layout lacking these views. unbind nulls the fields,
 * detaches whichever listeners were set, and throws on a second call.
 */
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

  private View googleLoginButton;

  private View loginButton;

  private View signupButton;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // An absent view yields null rather than an exception, but a view of the wrong type still
    // throws.
    target.ivHowToPlay = Utils.findOptionalViewAsType(source, R.id.ivHowToPlay, "field 'ivHowToPlay'", ImageView.class);
    target.tvTokenTip = Utils.findOptionalViewAsType(source, R.id.tvTokenTip, "field 'tvTokenTip'", FSTextView.class);
    view = source.findViewById(R.id.FSGoogleloginbtn);
    if (view != null) {
      googleLoginButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // target.onClick dispatches virtually, so for an EmailLoginActivity its override handles
          // these clicks.
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.FSLoginbtn);
    if (view != null) {
      loginButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.FSSignupbtn);
    if (view != null) {
      signupButton = view;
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
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHowToPlay = null;
    target.tvTokenTip = null;

    // These null checks pair with the optional lookups; only buttons that were found have
    // listeners to remove.
    if (googleLoginButton != null) {
      googleLoginButton.setOnClickListener(null);
      googleLoginButton = null;
    }
    if (loginButton != null) {
      loginButton.setOnClickListener(null);
      loginButton = null;
    }
    if (signupButton != null) {
      signupButton.setOnClickListener(null);
      signupButton = null;
    }
  }
}
