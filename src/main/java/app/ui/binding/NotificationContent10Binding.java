/*
 * Maps the notification-content dialog layout onto ten typed view fields. inflate creates the tree
 * and passes its root to bind. bind finds nine required children by id in order, takes the root
 * itself as rlRow, and returns a binding built by the private constructor. Binding fails with a
 * NullPointerException naming the first id not found, and a root that is not a RelativeLayout
 * fails at its cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class NotificationContent10Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCollect;

  /**
   * Filled from the child whose id is iv_dlg_close.
   */
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutValue;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with id rl_row.
   */
  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FSTextView tvContentAction;

  @NonNull
  public final FSTextView tvContentMain;

  @NonNull
  public final FSTextView tvTitle;

  @NonNull
  public final FSTextView tvValue;

  private NotificationContent10Binding(@NonNull RelativeLayout rootView, @NonNull Button btnCollect,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivIcon,
      @NonNull FrameLayout layoutTitle, @NonNull RelativeLayout layoutValue,
      @NonNull RelativeLayout rlRow, @NonNull FSTextView tvContentAction,
      @NonNull FSTextView tvContentMain, @NonNull FSTextView tvTitle, @NonNull FSTextView tvValue) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.ivDialogClose = ivDialogClose;
    this.ivIcon = ivIcon;
    this.layoutTitle = layoutTitle;
    this.layoutValue = layoutValue;
    this.rlRow = rlRow;
    this.tvContentAction = tvContentAction;
    this.tvContentMain = tvContentMain;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationContent10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationContent10Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the returned view is the
    // dialog layout's own root.
    View root = inflater.inflate(R.layout.dlg_notification_content_10, parent, false);
    // A true value needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContent10Binding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    // For example, with btnCollect found but iv_dlg_close absent, the block exits after the second
    // lookup with id set to R.id.iv_dlg_close.
    missingId: {
      id = R.id.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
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

      id = R.id.layoutValue;
      RelativeLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a wrong root type throws
      // ClassCastException before tv_content_action and the later ids are searched.
      RelativeLayout rlRow = (RelativeLayout) rootView;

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

      id = R.id.tvValue;
      FSTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new NotificationContent10Binding((RelativeLayout) rootView, btnCollect, ivDialogClose,
          ivIcon, layoutTitle, layoutValue, rlRow, tvContentAction, tvContentMain, tvTitle,
          tvValue);
    }
    // Only reached by a break; the message carries the resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
