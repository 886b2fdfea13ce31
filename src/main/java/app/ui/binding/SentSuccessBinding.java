/*
 * Holds typed references to the views of the dlg_sent_success dialog: a close icon, an image, a
 * title frame and two text views. The inflate overloads create that layout and pass its root to
 * bind. bind checks each id in turn and builds the instance only when all are found; otherwise it
 * throws with the name of the first missing id.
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

public final class SentSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final ImageView ivSent;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Set by casting the root view, so it is the same object as the private root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView tvMembers;

  @NonNull
  public final FSTextView tvName;

  private SentSuccessBinding(@NonNull RelativeLayout root, @NonNull ImageView ivDlgClose,
      @NonNull ImageView ivSent, @NonNull FrameLayout layoutTitle,
      @NonNull RelativeLayout rootLayout, @NonNull FSTextView tvMembers,
      @NonNull FSTextView tvName) {
    this.root = root;
    this.ivDlgClose = ivDlgClose;
    this.ivSent = ivSent;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that the returned view is the layout root bind expects; when
    // attachToParent is true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_sent_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Control reaches past this block only through a break from a failed lookup.
    missingId: {
      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.iv_sent;
      ImageView ivSent = ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for; a non-RelativeLayout root throws
      // ClassCastException once the three lookups above have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_members;
      FSTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvName;
      FSTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SentSuccessBinding((RelativeLayout) rootView, ivDlgClose, ivSent, layoutTitle,
          rootLayout, tvMembers, tvName);
    }
    // If tvName alone is absent, every earlier check passes, id ends as R.id.tvName, and the
    // message names that id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
