/*
 * Holds the views of the dlg_popup_friend_invite layout. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up eight children by id, in field order. It hands
 * the layoutMember view to FriendInviteRowBinding.bind so that row's own children are bound as a
 * nested object. The root is cast to RelativeLayout and passed to the private constructor. A
 * missing child makes bind throw a NullPointerException naming the first id it could not find.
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

public final class DlgPopupFriendInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSCompactTextView acceptButton;

  @NonNull
  public final FSCompactTextView declineButton;

  @NonNull
  public final FSCompactTextView laterButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Holds a nested binding for the included row rather than a plain view; its views are reached
   * through this object's own fields.
   */
  @NonNull
  public final FriendInviteRowBinding memberLayout;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Refers to the same RelativeLayout as rootView, since bind casts the root instead of looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSCompactTextView content;

  @NonNull
  public final FSATextView title;

  private DlgPopupFriendInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull FSCompactTextView acceptButton, @NonNull FSCompactTextView declineButton,
      @NonNull FSCompactTextView laterButton, @NonNull ImageView closeButton,
      @NonNull FriendInviteRowBinding memberLayout, @NonNull FrameLayout titleLayout,
      @NonNull RelativeLayout rootLayout, @NonNull FSCompactTextView content,
      @NonNull FSATextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.laterButton = laterButton;
    this.closeButton = closeButton;
    this.memberLayout = memberLayout;
    this.titleLayout = titleLayout;
    this.rootLayout = rootLayout;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPopupFriendInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPopupFriendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dlg_popup_friend_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPopupFriendInviteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked, so a break reports the first missing view.
    // For example, if btnLater and tvContent are both absent, the message names btnLater.
    missingId: {
      id = R.id.btnAccept;
      FSCompactTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      FSCompactTextView declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.btnLater;
      FSCompactTextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layoutMember;
      // Fetched as a plain View and null-checked first, so a missing included row is reported here
      // under layoutMember before its own bind runs.
      View layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }
      // Any failure inside this call comes from FriendInviteRowBinding.bind, not from this labeled
      // block.
      FriendInviteRowBinding memberLayout = FriendInviteRowBinding.bind(layoutMember);

      id = R.id.layout_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the tvContent
      // and tv_title lookups.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvContent;
      FSCompactTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSATextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DlgPopupFriendInviteBinding((RelativeLayout) rootView, acceptButton, declineButton,
          laterButton, closeButton, memberLayout, titleLayout, rootLayout, content, title);
    }
    // Converts the last stored id into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
