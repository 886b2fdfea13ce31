/*
 * Wraps the how-to-play dialog layout as typed final fields; its RelativeLayout root holds a web
 * view, a progress bar, a close image and title views. inflate builds the tree and calls bind.
 * bind searches for eight children by id in order and stops with a NullPointerException naming the
 * first one that is absent; otherwise it passes them, with the root, to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class HowToPlayDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout dropTop;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same object as root, exposed publicly, because bind takes it from the root view
   * rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView tvTitle;

  @NonNull
  public final FSTextView tvType;

  @NonNull
  public final WebView webView;

  private HowToPlayDialogBinding(@NonNull RelativeLayout root, @NonNull FrameLayout dropTop,
      @NonNull ImageView ivDlgClose, @NonNull FrameLayout layoutTitle,
      @NonNull FrameLayout layoutTop, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootLayout, @NonNull FSTextView tvTitle, @NonNull FSTextView tvType,
      @NonNull WebView webView) {
    this.root = root;
    this.dropTop = dropTop;
    this.ivDlgClose = ivDlgClose;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HowToPlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToPlayDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be built from it. Attachment is done
    // separately with addView, so the returned binding always wraps the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dlg_settings_how_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToPlayDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup uses findChildViewById, which searches the root's descendants. The type of the
    // receiving local sets the cast, so a view with the right id but another class throws
    // ClassCastException at that assignment.
    missingId: {
      id = R.id.drop_top;
      FrameLayout dropTop = ViewBindings.findChildViewById(rootView, id);
      if (dropTop == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs before the title, type and web view lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even when later views are also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      FSTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new HowToPlayDialogBinding((RelativeLayout) rootView, dropTop, ivDlgClose, layoutTitle,
          layoutTop, progressBar, rootLayout, tvTitle, tvType, webView);
    }
    // getResourceName turns the stored id into a package:id/entry string for the message. It
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
