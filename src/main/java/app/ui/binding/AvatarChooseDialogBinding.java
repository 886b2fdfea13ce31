/*
 * Gives typed, non-null handles to the children of the avatar-choosing dialog layout. Both inflate
 * methods build the tree from dlg_avatar_choose and pass it to bind. bind finds each required
 * child under the root and throws on the first one that is absent. Otherwise it hands them all to
 * the private constructor. Every field is final, so a binding never changes after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.CornerImageView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class AvatarChooseDialogBinding implements ViewBinding {
  /**
   * Outer layout, exposed through getRoot. bind casts the given view to RelativeLayout, so a root
   * of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoad;

  @NonNull
  public final RelativeLayout homeProfile;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final CornerImageView ivMainAvatar;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView. bind fills it by casting the root itself rather than by an id lookup,
   * so this field can never raise the missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FSTextView tvOr;

  @NonNull
  public final FSTextView tvSelect;

  @NonNull
  public final FSTextView tvTitle;

  private AvatarChooseDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLoad,
      @NonNull RelativeLayout homeProfile, @NonNull ImageView ivDlgClose,
      @NonNull CornerImageView ivMainAvatar, @NonNull FrameLayout layoutTitle,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout root, @NonNull FSTextView tvOr,
      @NonNull FSTextView tvSelect, @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.btnLoad = btnLoad;
    this.homeProfile = homeProfile;
    this.ivDlgClose = ivDlgClose;
    this.ivMainAvatar = ivMainAvatar;
    this.layoutTitle = layoutTitle;
    this.recycler = recycler;
    this.root = root;
    this.tvOr = tvOr;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's own root, which bind needs,
    // rather than the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dlg_avatar_choose, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarChooseDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // On a failed lookup, id still holds the id just tried, so the message below names that view.
    // For example, if btn_load is found but home_profile is not, the break leaves id at
    // R.id.home_profile and the later lookups never run.
    missingId: {
      id = R.id.btn_load;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      Button btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.home_profile;
      RelativeLayout homeProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeProfile == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.iv_main_avatar;
      CornerImageView ivMainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAvatar == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_or;
      FSTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_select;
      FSTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AvatarChooseDialogBinding((RelativeLayout) rootView, btnLoad, homeProfile,
          ivDlgClose, ivMainAvatar, layoutTitle, recycler, root, tvOr, tvSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
