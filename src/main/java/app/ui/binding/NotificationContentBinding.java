/*
 * Binds a notification dialog's content layout to typed fields, including yes and no buttons, a
 * close icon, a jersey image and several text views. The inflate methods inflate the layout and
 * pass its root to bind, and bind can also be used alone on an existing root. bind requires every
 * listed child: it looks each one up in a fixed order and stops at the first absent one, throwing
 * an exception with that view's resource name. The resulting fields are final and all non-null.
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
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class NotificationContentBinding implements ViewBinding {
  /**
   * This is the object getRoot returns, and it is the same view passed as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final ImageView ivShirt;

  @NonNull
  public final FrameLayout layoutPlayerJersey;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView tvContentMain;

  @NonNull
  public final FSTextView tvHint;

  @NonNull
  public final FSATextView tvName;

  @NonNull
  public final FSTextView tvNum;

  @NonNull
  public final FSTextView tvReason;

  @NonNull
  public final FSTextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind, which calls it only once all
   * thirteen children have been found.
   */
  private NotificationContentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ImageView ivDlgClose, @NonNull ImageView ivShirt,
      @NonNull FrameLayout layoutPlayerJersey, @NonNull FrameLayout layoutTitle,
      @NonNull RelativeLayout rootLayout, @NonNull FSTextView tvContentMain,
      @NonNull FSTextView tvHint, @NonNull FSATextView tvName, @NonNull FSTextView tvNum,
      @NonNull FSTextView tvReason, @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivDlgClose = ivDlgClose;
    this.ivShirt = ivShirt;
    this.layoutPlayerJersey = layoutPlayerJersey;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.tvContentMain = tvContentMain;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root is left detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attachment follows
    // separately, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dlg_notification_content_0, parent, false);
    // Requesting attachment with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out of this labeled block leaves id set
    // to the view that could not be found.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.iv_shirt;
      ImageView ivShirt = ViewBindings.findChildViewById(rootView, id);
      if (ivShirt == null) {
        break missingId;
      }

      id = R.id.layout_player_jersey;
      FrameLayout layoutPlayerJersey = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerJersey == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root is used directly as rootLayout. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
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

      // tvName is an FSATextView while the other text fields are FSTextView. The found view is
      // cast to this type on assignment, so any other view type under this id throws
      // ClassCastException.
      id = R.id.tv_name;
      FSATextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      FSTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      // The same root object fills both the private root and the public rootLayout field.
      return new NotificationContentBinding(rootLayout, btnNo, btnYes, ivDlgClose,
          ivShirt, layoutPlayerJersey, layoutTitle, rootLayout, tvContentMain, tvHint,
          tvName, tvNum, tvReason, tvTitle);
    }
    // This reports the first missing view in lookup order. For example, if btn_yes is missing, id
    // equals R.id.btn_yes and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
