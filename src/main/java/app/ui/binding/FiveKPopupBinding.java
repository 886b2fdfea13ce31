/*
 * Gives typed access to the views of the dlg_5k_popup layout. The inflate overloads build the view
 * tree from that layout and pass its root to bind, which looks up eight descendant views by id and
 * stores them, together with the root, in a new instance. Code that already has an inflated tree
 * can call bind directly. In both paths the layout root must be a RelativeLayout, and an instance
 * holds only final references.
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
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class FiveKPopupBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inviteFriendsButton;

  @NonNull
  public final ImageView inviteFriendsCloseButton;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Found by the id root among the descendants, so it is a view inside rootView and not rootView
   * itself, because findChildViewById skips the view it is given.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView tipText;

  @NonNull
  public final FSTextView titleText;

  @NonNull
  public final FSTextView title1Text;

  private FiveKPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView inviteFriendsButton,
      @NonNull ImageView inviteFriendsCloseButton, @NonNull ImageView picImage,
      @NonNull FrameLayout titleLayout, @NonNull RelativeLayout rootLayout,
      @NonNull FSTextView tipText, @NonNull FSTextView titleText, @NonNull FSTextView title1Text) {
    this.rootView = rootView;
    this.inviteFriendsButton = inviteFriendsButton;
    this.inviteFriendsCloseButton = inviteFriendsCloseButton;
    this.picImage = picImage;
    this.titleLayout = titleLayout;
    this.rootLayout = rootLayout;
    this.tipText = tipText;
    this.titleText = titleText;
    this.title1Text = title1Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveKPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveKPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are built for that container type, but
    // attaching is always false here and is done by addView below instead. When attachToParent is
    // true, parent has to be non-null.
    View root = inflater.inflate(R.layout.dlg_5k_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveKPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id naming the
    // first missing view in this order. For example, if iv_pic is absent, the two button lookups
    // succeed, id holds R.id.iv_pic, and the message ends with a name like <package>:id/iv_pic.
    missingId: {
      id = R.id.FSINVFRNDSbtn;
      ImageView inviteFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsButton == null) {
        break missingId;
      }

      id = R.id.FSINVFRNDSclosebtn;
      ImageView inviteFriendsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FSTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      FSTextView title1Text = ViewBindings.findChildViewById(rootView, id);
      if (title1Text == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException here rather than the missing-view error.
      return new FiveKPopupBinding((RelativeLayout) rootView, inviteFriendsButton,
          inviteFriendsCloseButton, picImage, titleLayout, rootLayout, tipText, titleText,
          title1Text);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
