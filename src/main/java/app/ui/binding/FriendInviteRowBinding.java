/*
 * Binds one friend-invite row layout, giving typed access to its action image, avatar and a second
 * image, plus four compact texts for active state, rank label, name and rank. A row comes either
 * from inflate, which delegates to bind, or from bind on an existing view. Both paths need all
 * seven views and throw a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class FriendInviteRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so other root types fail
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final FSCompactTextView tvActive;

  @NonNull
  public final FSCompactTextView tvLabelRank;

  @NonNull
  public final FSCompactTextView tvName;

  @NonNull
  public final FSCompactTextView tvRank;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FriendInviteRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btn,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivFb, @NonNull FSCompactTextView tvActive,
      @NonNull FSCompactTextView tvLabelRank, @NonNull FSCompactTextView tvName,
      @NonNull FSCompactTextView tvRank) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivAvatar = ivAvatar;
    this.ivFb = ivFb;
    this.tvActive = tvActive;
    this.tvLabelRank = tvLabelRank;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendInviteRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the row detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendInviteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the row root gets layout params from parent
    // but stays detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_friend_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendInviteRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break carries the failing id to the message;
    // lookups stop at the first missing view.
    missingId: {
      id = R.id.btn;
      // findChildViewById searches only below rootView and casts to the declared type, so each id
      // must name a descendant of the matching class.
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFb;
      ImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.tvActive;
      FSCompactTextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvLabelRank;
      FSCompactTextView tvLabelRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRank == null) {
        break missingId;
      }

      id = R.id.tvName;
      FSCompactTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      FSCompactTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast is the last check.
      return new FriendInviteRowBinding((RelativeLayout) rootView, btn, ivAvatar, ivFb, tvActive,
          tvLabelRank, tvName, tvRank);
    }
    // A row layout without ivFb yields a message ending in id/ivFb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
