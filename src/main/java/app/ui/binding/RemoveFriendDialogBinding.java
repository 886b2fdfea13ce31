/*
 * Binds dlg_popup_remove_friend, a dialog with a close icon, title, content text, a second label,
 * yes and no buttons, and an embedded member row. The member row is wrapped in its own
 * FriendInviteRowBinding, so callers reach its inner views through memberLayout rather than
 * through fields here. Control goes from inflate to bind. bind checks each required id under the
 * RelativeLayout root in turn before calling the private constructor.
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

public final class RemoveFriendDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSCompactTextView btnNo;

  @NonNull
  public final FSCompactTextView btnYes;

  @NonNull
  public final ImageView ivDlgClose;

  /**
   * A nested binding, not a View; its root is the view found under the id layoutMember.
   */
  @NonNull
  public final FriendInviteRowBinding memberLayout;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FSCompactTextView tvContent;

  @NonNull
  public final FSCompactTextView tvLabel2;

  @NonNull
  public final FSATextView tvTitle;

  private RemoveFriendDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FSCompactTextView btnNo, @NonNull FSCompactTextView btnYes,
      @NonNull ImageView ivDlgClose, @NonNull FriendInviteRowBinding memberLayout,
      @NonNull FrameLayout layoutTitle, @NonNull RelativeLayout content,
      @NonNull FSCompactTextView tvContent, @NonNull FSCompactTextView tvLabel2,
      @NonNull FSATextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivDlgClose = ivDlgClose;
    this.memberLayout = memberLayout;
    this.layoutTitle = layoutTitle;
    this.content = content;
    this.tvContent = tvContent;
    this.tvLabel2 = tvLabel2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so parent only provides layout params. The manual addView that
    // follows requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_popup_remove_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveFriendDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // btnNo is checked before btnYes, so if both are missing only btnNo is reported.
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

      id = R.id.layoutMember;
      // Fetched as a plain View because only its presence is checked here; the row's own children
      // are resolved by the nested bind below.
      View layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind is not caught by the missingId block. It
      // propagates out unchanged instead of producing this class's message.
      FriendInviteRowBinding memberLayout = FriendInviteRowBinding.bind(layoutMember);

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // content is the root cast to RelativeLayout; a root of any other type throws
      // ClassCastException.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.tvContent;
      FSCompactTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      FSCompactTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSATextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RemoveFriendDialogBinding((RelativeLayout) rootView, btnNo, btnYes, ivDlgClose,
          memberLayout, layoutTitle, content, tvContent, tvLabel2, tvTitle);
    }
    // Example: if layout_title is absent but everything before it exists, id holds
    // R.id.layout_title and the message ends in id/layout_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
