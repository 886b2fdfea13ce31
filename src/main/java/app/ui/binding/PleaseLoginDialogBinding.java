/*
 * Binds the please-login popup layout to typed references for its title, content text, confirm
 * button and close icon. inflate builds the tree from dlg_popup_please_login and always ends in
 * bind. bind performs five lookups and treats the root as the container. It throws a
 * NullPointerException that names the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

/**
 * Fields are final and assigned once, so the binding stays tied to the views found at bind time.
 */
public final class PleaseLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FSCompactTextView yesButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FSCompactTextView contentText;

  @NonNull
  public final FSATextView titleText;

  /**
   * Private so that construction goes through bind's null checks.
   */
  private PleaseLoginDialogBinding(@NonNull RelativeLayout root,
      @NonNull FSCompactTextView yesButton, @NonNull ImageView closeButton,
      @NonNull FrameLayout titleLayout, @NonNull RelativeLayout container,
      @NonNull FSCompactTextView contentText, @NonNull FSATextView titleText) {
    this.root = root;
    this.yesButton = yesButton;
    this.closeButton = closeButton;
    this.titleLayout = titleLayout;
    this.container = container;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PleaseLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no parent layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PleaseLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching is done by the caller-controlled branch below.
    View root = inflater.inflate(R.layout.dlg_popup_please_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PleaseLoginDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before each search so that a failed search leaves it naming the missing
      // view.
      id = R.id.btnYes;
      FSCompactTextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root doubles as container; a non-RelativeLayout root throws ClassCastException here
      // instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvContent;
      FSCompactTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSATextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only if all five lookups found their views.
      return new PleaseLoginDialogBinding((RelativeLayout) rootView, yesButton, closeButton,
          titleLayout, container, contentText, titleText);
    }
    // getResourceName turns the failed integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
