/*
 * Wraps the third notification dialog layout as typed final fields; its RelativeLayout root holds
 * three buttons, close and icon images, a button row, a title frame and four text views. Either
 * inflate overload builds the tree and passes it to bind. bind checks eleven children by id in
 * order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class NotificationContent3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The three buttons are found under separate ids. Because they share one type, a mix-up in the
   * argument order in bind would not be caught at compile time.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Refers to the same object as root, taken from the root view without a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView tvContentMain;

  @NonNull
  public final FSTextView tvHint;

  @NonNull
  public final FSTextView tvReason;

  @NonNull
  public final FSTextView tvTitle;

  private NotificationContent3Binding(@NonNull RelativeLayout root, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull ImageView ivDlgClose,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutButtons,
      @NonNull FrameLayout layoutTitle, @NonNull RelativeLayout rootLayout,
      @NonNull FSTextView tvContentMain, @NonNull FSTextView tvHint, @NonNull FSTextView tvReason,
      @NonNull FSTextView tvTitle) {
    this.root = root;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.ivDlgClose = ivDlgClose;
    this.ivIcon = ivIcon;
    this.layoutButtons = layoutButtons;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.tvContentMain = tvContentMain;
    this.tvHint = tvHint;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationContent3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationContent3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that the inflated root, not the parent, is
    // returned. addView then attaches it when asked, and a null parent at that point throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dlg_notification_content_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContent3Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every check assigns id first, so when one fails, id names that view. With btn_1 and tv_hint
    // both absent, btn_1 is reported.
    missingId: {
      id = R.id.btn_0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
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

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // A plain cast of rootView rather than a lookup. A root of another class throws
      // ClassCastException here, ahead of the text view checks.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_content_main;
      FSTextView tvContentMain = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMain == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      FSTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      FSTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView repeats the one above, so both arguments end up as the same object.
      return new NotificationContent3Binding((RelativeLayout) rootView, btn0, btn1, btn2, ivDlgClose,
          ivIcon, layoutButtons, layoutTitle, rootLayout, tvContentMain, tvHint, tvReason,
          tvTitle);
    }
    // getResourceName resolves the id to a package:id/entry string. An id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
