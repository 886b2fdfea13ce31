/*
 * Gives typed access to the views of the token terms screen: confirm and close frames, a checkbox
 * with its layout and label, a top bar, and description and warning text views. An inflate
 * overload builds the view tree and passes it to bind, or a caller can bind an existing view. bind
 * looks up eight children in order and throws on the first one that is missing. The root is cast
 * rather than looked up, and is kept in both rootView and root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class TokenTermsBinding implements ViewBinding {
  /**
   * Private root for getRoot. It holds the same object as the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout under btnConfirm, typed as a frame rather than a button widget. Click handling
   * must be attached to this container.
   */
  @NonNull
  public final FrameLayout confirmButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final FrameLayout closeButton;

  /**
   * Same reference as rootView. bind stores the cast top-level view here without an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final AppCompatTextView checkBoxText;

  @NonNull
  public final FSTextView descriptionText;

  @NonNull
  public final FSTextView warningText;

  private TokenTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout confirmButton, @NonNull AppCompatCheckBox checkBox,
      @NonNull RelativeLayout checkBoxLayout, @NonNull FrameLayout closeButton,
      @NonNull RelativeLayout root, @NonNull RelativeLayout topBar,
      @NonNull AppCompatTextView checkBoxText, @NonNull FSTextView descriptionText,
      @NonNull FSTextView warningText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.closeButton = closeButton;
    this.root = root;
    this.topBar = topBar;
    this.checkBoxText = checkBoxText;
    this.descriptionText = descriptionText;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the caller gets a free-standing tree whose root layout params are set
    // when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false. Attaching is done by
    // addView, so a true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_token_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenTermsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // Lookups cover the descendants of rootView only. A null result jumps past the constructor,
      // while a wrong view class fails the cast on assignment.
      FrameLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      RelativeLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Cast after four lookups. A non-RelativeLayout root throws ClassCastException only when
      // btnConfirm, cb, checkboxLayout and ivClose were all found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCheckBox;
      AppCompatTextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      FSTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvWarning3;
      FSTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The second cast yields the same reference already held in root, so both fields point at
      // one view.
      return new TokenTermsBinding((RelativeLayout) rootView, confirmButton, checkBox,
          checkBoxLayout, closeButton, root, topBar, checkBoxText, descriptionText, warningText);
    }
    // Names the last id tried. For example, if tvDescription is absent, the message carries its
    // resource name, and tvWarning3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
