/*
 * Gives typed access to the views of the spin-for-cash popup dialog: two image buttons, logo and
 * picture images, a title frame, an inner layout and three text views. Both inflate overloads feed
 * into bind, which checks nine children in order and throws for the first one it cannot find.
 * Unlike a bare cast of the root, rootLayout here comes from a lookup by id, so it is a descendant
 * distinct from the view getRoot returns. The private rootView is the cast top-level view.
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

public final class SpinForCashPopupBinding implements ViewBinding {
  /**
   * Top-level view for getRoot. It is a different object from rootLayout, which bind finds among
   * the descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inviteFriendsButton;

  @NonNull
  public final ImageView inviteFriendsCloseButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Found by the root id among descendants. Because findChildViewById skips the top-level view,
   * this id must be on a child, not on the dialog's outer element.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView tipText;

  @NonNull
  public final FSTextView titleText;

  @NonNull
  public final FSTextView secondTitleText;

  private SpinForCashPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inviteFriendsButton, @NonNull ImageView inviteFriendsCloseButton,
      @NonNull ImageView logoImage, @NonNull ImageView picImage,
      @NonNull FrameLayout titleLayout, @NonNull RelativeLayout rootLayout,
      @NonNull FSTextView tipText, @NonNull FSTextView titleText,
      @NonNull FSTextView secondTitleText) {
    this.rootView = rootView;
    this.inviteFriendsButton = inviteFriendsButton;
    this.inviteFriendsCloseButton = inviteFriendsCloseButton;
    this.logoImage = logoImage;
    this.picImage = picImage;
    this.titleLayout = titleLayout;
    this.rootLayout = rootLayout;
    this.tipText = tipText;
    this.titleText = titleText;
    this.secondTitleText = secondTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinForCashPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout attributes are not turned into
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinForCashPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching. The parent only supplies layout
    // params, and addView, which needs a non-null parent, attaches when asked.
    View root = inflater.inflate(R.layout.dlg_spin_for_cash_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinForCashPopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      id = R.id.FSINVFRNDSbtn;
      // Searches only the children of rootView and their subtrees. A null breaks to the error
      // path, and a view of another class under this id fails the ImageView cast.
      ImageView inviteFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsButton == null) {
        break missingId;
      }

      id = R.id.FSINVFRNDSclosebtn;
      ImageView inviteFriendsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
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
      // If only the outer element carries the root id, this returns null and binding fails here,
      // naming root.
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
      FSTextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      // Cast of the root happens only now, after all nine lookups succeed. A non-RelativeLayout
      // root therefore throws ClassCastException last.
      return new SpinForCashPopupBinding((RelativeLayout) rootView, inviteFriendsButton,
          inviteFriendsCloseButton, logoImage, picImage, titleLayout, rootLayout, tipText,
          titleText, secondTitleText);
    }
    // id was set just before the failed lookup. For example, a missing tvTip is reported after the
    // six earlier lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
