/*
 * Binds EmailLoginActivity's views and buttons and is chained onto LoginActivity's binder, whose
 * constructor runs first on the same source view. The constructor assigns five required fields and
 * attaches debouncing click listeners to four optional buttons, all forwarding to target.onClick.
 * unbind clears this level's fields and listeners, then calls the parent's unbind. A second call
 * throws because target is already null.
 */
package com.norterio.fantasyspin.activitys;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * Extending the parent binder means one unbind call clears both the parent's and this class's
 * bindings.
 */
public class EmailLoginActivity_ViewBinding extends LoginActivity_ViewBinding {
  private EmailLoginActivity target;

  /**
   * These four View fields are kept only so unbind can detach their listeners; each stays null
   * when the layout lacks that id.
   */
  private View loginButton2;

  private View backButton;

  private View clearEmailButton;

  private View clearPasswordButton;

  public EmailLoginActivity_ViewBinding(EmailLoginActivity target, View source) {
    // The parent binds ivHowToPlay, tvTokenTip and three buttons, all looked up optionally, so an
    // email layout without them still binds.
    super(target, source);

    this.target = target;

    // The quoted string is the description used in the exception message when the view is missing
    // or has the wrong type.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.FSloginemailtxt, "field 'etEmail'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.FSloginpwdtxt, "field 'etPassword'", AppCompatEditText.class);
    target.tvForgot = Utils.findRequiredViewAsType(source, R.id.FSloginfgpwdbtn, "field 'tvForgot'", AppCompatTextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.FSlogincsbtn, "field 'tvContact'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FSTextView.class);
    View view;
    // A plain findViewById is used rather than a required lookup because @Optional on onClick
    // makes every clickable id optional.
    view = source.findViewById(R.id.FSloginbtn);
    if (view != null) {
      this.loginButton2 = view;
      // A debouncing listener drops a click that arrives before the previous one has been handled,
      // so a quick double tap does not submit the login twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.ivLeft);
    if (view != null) {
      this.backButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.ivDelete1);
    if (view != null) {
      this.clearEmailButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.ivDelete2);
    if (view != null) {
      this.clearPasswordButton = view;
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
    EmailLoginActivity target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.tvForgot = null;
    target.tvContact = null;
    target.tvTitle = null;

    // These null checks pair with the optional lookups; a button that was never found has no
    // listener to remove.
    if (this.loginButton2 != null) {
      this.loginButton2.setOnClickListener(null);
      this.loginButton2 = null;
    }
    if (this.backButton != null) {
      this.backButton.setOnClickListener(null);
      this.backButton = null;
    }
    if (this.clearEmailButton != null) {
      this.clearEmailButton.setOnClickListener(null);
      this.clearEmailButton = null;
    }
    if (this.clearPasswordButton != null) {
      this.clearPasswordButton.setOnClickListener(null);
      this.clearPasswordButton = null;
    }

    // The parent unbind runs last, after this level's references have been dropped.
    super.unbind();
  }
}
