/*
 * Turns the dlg_fs_apparel_popup layout into typed view references. inflate builds the tree and
 * passes its root to bind, which finds eight required views by ID and passes them with the root to
 * the private constructor. The first view not found stops binding with a NullPointerException
 * naming its ID. Here contentLayout is a separate view found by the ID root, not the root view
 * itself.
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

/**
 * Instances come only from bind, since the constructor is private; each final field is set once
 * from the lookups there.
 */
public final class FsApparelPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView inviteFriendsCloseButton;

  @NonNull
  public final ImageView showNowButton;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * findChildViewById skips rootView itself, so the RelativeLayout with ID root must be a
   * descendant and differs from the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FSTextView tipText;

  @NonNull
  public final FSTextView titleText;

  @NonNull
  public final FSTextView title1Text;

  private FsApparelPopupBinding(@NonNull RelativeLayout root,
      @NonNull ImageView inviteFriendsCloseButton, @NonNull ImageView showNowButton,
      @NonNull ImageView picImage, @NonNull FrameLayout titleLayout,
      @NonNull RelativeLayout contentLayout, @NonNull FSTextView tipText,
      @NonNull FSTextView titleText, @NonNull FSTextView title1Text) {
    this.root = root;
    this.inviteFriendsCloseButton = inviteFriendsCloseButton;
    this.showNowButton = showNowButton;
    this.picImage = picImage;
    this.titleLayout = titleLayout;
    this.contentLayout = contentLayout;
    this.tipText = tipText;
    this.titleText = titleText;
    this.title1Text = title1Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FsApparelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FsApparelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dlg_fs_apparel_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FsApparelPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null. If layout_title is missing, id holds
    // R.id.layout_title and the lookups for root, tvTip, tv_title and tvTitle1 never run.
    missingId: {
      id = R.id.FSINVFRNDSclosebtn;
      ImageView inviteFriendsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsCloseButton == null) {
        break missingId;
      }

      id = R.id.FSSHOWNOWbtn;
      ImageView showNowButton = ViewBindings.findChildViewById(rootView, id);
      if (showNowButton == null) {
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
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // rootView is cast only after all eight lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-ID error.
      return new FsApparelPopupBinding((RelativeLayout) rootView, inviteFriendsCloseButton,
          showNowButton, picImage, titleLayout, contentLayout, tipText, titleText, title1Text);
    }
    // getResourceName gives the package:type/name form of whichever id was set just before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
