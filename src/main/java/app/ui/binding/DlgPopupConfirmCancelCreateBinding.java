/*
 * Binds the confirm/cancel popup layout and exposes its RelativeLayout root plus seven typed
 * views: yes and no buttons, a close image, a title frame and its title text, the content text,
 * and the root again as rootView1. inflate delegates to bind, which looks the views up in a fixed
 * order and throws on the first one missing, so a returned binding always has every field set.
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

public final class DlgPopupConfirmCancelCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSCompactTextView btnNo;

  @NonNull
  public final FSCompactTextView btnYes;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * The same object as rootView, exposed as a public field; it has no lookup of its own, so it can
   * never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout rootView1;

  @NonNull
  public final FSCompactTextView tvContent;

  @NonNull
  public final FSATextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; arguments are stored as given.
   */
  private DlgPopupConfirmCancelCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull FSCompactTextView btnNo, @NonNull FSCompactTextView btnYes,
      @NonNull ImageView ivDlgClose, @NonNull FrameLayout layoutTitle,
      @NonNull RelativeLayout rootView1, @NonNull FSCompactTextView tvContent,
      @NonNull FSATextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivDlgClose = ivDlgClose;
    this.layoutTitle = layoutTitle;
    this.rootView1 = rootView1;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPopupConfirmCancelCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPopupConfirmCancelCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; a non-null parent only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.dlg_popup_confirm_cancel_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPopupConfirmCancelCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id for the error message below.
    missingId: {
      id = R.id.btnNo;
      FSCompactTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      FSCompactTextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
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

      // Taken by casting rootView rather than searching, because findChildViewById looks only
      // below the root; a root that is not a RelativeLayout throws ClassCastException here, before
      // the remaining lookups.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tvContent;
      FSCompactTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSATextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new DlgPopupConfirmCancelCreateBinding((RelativeLayout) rootView, btnNo, btnYes,
          ivDlgClose, layoutTitle, rootView1, tvContent, tvTitle);
    }
    // A layout without tvContent yields a message ending in id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
