/*
 * Wraps the dialog layout dlg_notification_content_12 so callers get typed references to its
 * buttons, images, title frame and text views instead of looking each up by id. Both inflate
 * overloads build the view tree and pass its root to bind, which resolves the children in a fixed
 * order and only then calls the private constructor. As a result, every public field of a
 * constructed instance points to a view that was found. A layout missing any required id makes
 * bind throw rather than return a partial binding.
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

public final class NotificationContent12Binding implements ViewBinding {
  /**
   * The layout root; bind stores this same object in rootLayout as well.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnAddFriend;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Not a looked-up child: bind fills it by casting rootView itself, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView tvContentAction;

  @NonNull
  public final FSTextView tvContentMain;

  @NonNull
  public final FSTextView tvTitle;

  @NonNull
  public final FSTextView tvYourFbFriend;

  private NotificationContent12Binding(@NonNull RelativeLayout root, @NonNull Button btnAddFriend,
      @NonNull Button btnCollect, @NonNull ImageView ivDlgClose, @NonNull ImageView ivIcon,
      @NonNull FrameLayout layoutTitle, @NonNull RelativeLayout rootLayout,
      @NonNull FSTextView tvContentAction, @NonNull FSTextView tvContentMain,
      @NonNull FSTextView tvTitle, @NonNull FSTextView tvYourFbFriend) {
    this.root = root;
    this.btnAddFriend = btnAddFriend;
    this.btnCollect = btnCollect;
    this.ivDlgClose = ivDlgClose;
    this.ivIcon = ivIcon;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.tvContentAction = tvContentAction;
    this.tvContentMain = tvContentMain;
    this.tvTitle = tvTitle;
    this.tvYourFbFriend = tvYourFbFriend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a parent, and the result is left
   * detached for the caller to add.
   */
  @NonNull
  public static NotificationContent12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationContent12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the root take layout params from parent while
    // inflate still returns the inflated root, which bind needs. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dlg_notification_content_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContent12Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // When every lookup succeeds, the return inside the block is taken, so the code after the
    // block runs only on a failed lookup.
    missingId: {
      id = R.id.btnAddFriend;
      Button btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, but only after the five lookups above have succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_content_action;
      FSTextView tvContentAction = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAction == null) {
        break missingId;
      }

      id = R.id.tv_content_main;
      FSTextView tvContentMain = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYourFbFriend;
      FSTextView tvYourFbFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvYourFbFriend == null) {
        break missingId;
      }

      return new NotificationContent12Binding((RelativeLayout) rootView, btnAddFriend, btnCollect,
          ivDlgClose, ivIcon, layoutTitle, rootLayout, tvContentAction, tvContentMain, tvTitle,
          tvYourFbFriend);
    }
    // If btnAddFriend and btnCollect are found but iv_dlg_close is not, id still holds
    // R.id.iv_dlg_close, and the message ends with that entry's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
