/*
 * Wraps the fourth notification dialog layout, whose RelativeLayout root holds a single action
 * button, close and icon images, a title frame and three text views. inflate turns the layout into
 * a view tree and calls bind. bind looks up seven children by id in order and builds the binding
 * through the private constructor only when none is missing.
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

public final class NotificationContent4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnGotoDailySpin;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Same object as root, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView tvContentAction;

  @NonNull
  public final FSTextView tvContentMain;

  @NonNull
  public final FSTextView tvTitle;

  private NotificationContent4Binding(@NonNull RelativeLayout root,
      @NonNull Button btnGotoDailySpin, @NonNull ImageView ivDlgClose, @NonNull ImageView ivIcon,
      @NonNull FrameLayout layoutTitle, @NonNull RelativeLayout rootLayout,
      @NonNull FSTextView tvContentAction, @NonNull FSTextView tvContentMain,
      @NonNull FSTextView tvTitle) {
    this.root = root;
    this.btnGotoDailySpin = btnGotoDailySpin;
    this.ivDlgClose = ivDlgClose;
    this.ivIcon = ivIcon;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.tvContentAction = tvContentAction;
    this.tvContentMain = tvContentMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationContent4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationContent4Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call because attaching would make the inflater return the
    // parent. The later addView attaches instead and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dlg_notification_content_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContent4Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was not
    // found, such as btn_goto_daily_spin when that is the first absent one.
    missingId: {
      id = R.id.btn_goto_daily_spin;
      Button btnGotoDailySpin = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoDailySpin == null) {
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

      // Comes from the root itself and cannot be missing, but the cast throws ClassCastException
      // if the root is another kind of view.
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

      return new NotificationContent4Binding((RelativeLayout) rootView, btnGotoDailySpin, ivDlgClose,
          ivIcon, layoutTitle, rootLayout, tvContentAction, tvContentMain, tvTitle);
    }
    // Only reached after a break; the message uses the resource name of the id, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
