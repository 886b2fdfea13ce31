/*
 * Gives typed access to the views of the dlg_settings_become_member layout. inflate builds the
 * view tree and passes its root to bind, which looks up each required child by id and hands them
 * to the private constructor. Every view is held in a final field, so one binding always reflects
 * the single view tree it was built from. If a child is missing, binding stops with a
 * NullPointerException naming that id. If the root is not a RelativeLayout, the cast fails
 * instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class BecomeMemberDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnBecome;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Refers to the same object that getRoot returns, because bind casts rootView for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView tvContent;

  @NonNull
  public final FSTextView tvContentTitle;

  @NonNull
  public final FSTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already null-checked.
   */
  private BecomeMemberDialogBinding(@NonNull RelativeLayout root, @NonNull Button btnBecome,
      @NonNull ImageView ivDlgClose, @NonNull FrameLayout layoutTitle,
      @NonNull RelativeLayout rootLayout, @NonNull FSTextView tvContent,
      @NonNull FSTextView tvContentTitle, @NonNull FSTextView tvTitle) {
    this.root = root;
    this.btnBecome = btnBecome;
    this.ivDlgClose = ivDlgClose;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BecomeMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BecomeMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind gets the right view. When attachToParent is set, the root is added with
    // addView afterwards.
    View root = inflater.inflate(R.layout.dlg_settings_become_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BecomeMemberDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in lookup order. For example, if tv_content is absent, the first three lookups succeed,
    // id holds R.id.tv_content, and that is the id reported.
    missingId: {
      id = R.id.btn_become;
      Button btnBecome = ViewBindings.findChildViewById(rootView, id);
      if (btnBecome == null) {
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

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      FSTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      FSTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BecomeMemberDialogBinding((RelativeLayout) rootView, btnBecome, ivDlgClose,
          layoutTitle, rootLayout, tvContent, tvContentTitle, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends with the entry name
    // of the missing view, such as id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
