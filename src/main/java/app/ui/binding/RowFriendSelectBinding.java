/*
 * Binds the layout R.layout.row_friend_select, which carries an avatar image, a selection
 * checkbox, an image named btn and four text views under a RelativeLayout root. Both inflate
 * overloads end in bind. bind resolves the seven ids in order, fails on the first one absent, and
 * otherwise builds the binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactCheckBox;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class RowFriendSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared and cast as an ImageView despite its name.
   */
  @NonNull
  public final ImageView btn;

  @NonNull
  public final FSCompactCheckBox cbSelect;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FSCompactTextView tvActive;

  @NonNull
  public final FSCompactTextView tvLabelRank;

  @NonNull
  public final FSCompactTextView tvName;

  @NonNull
  public final FSCompactTextView tvRank;

  /**
   * Four arguments share FSCompactTextView, so their order must match the call in bind or fields
   * get silently swapped.
   */
  private RowFriendSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btn,
      @NonNull FSCompactCheckBox cbSelect, @NonNull ImageView ivAvatar,
      @NonNull FSCompactTextView tvActive, @NonNull FSCompactTextView tvLabelRank,
      @NonNull FSCompactTextView tvName, @NonNull FSCompactTextView tvRank) {
    this.rootView = rootView;
    this.btn = btn;
    this.cbSelect = cbSelect;
    this.ivAvatar = ivAvatar;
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
  public static RowFriendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only informs the root's layout params and the caller owns
   * attaching it. With true, the root is added at once and parent must not be null.
   */
  @NonNull
  public static RowFriendSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_friend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches btn, cbSelect, ivAvatar, tvActive, tvLabelRank, tvName and tvRank in that order.
   * Because id is updated before every lookup, a break leaves it on the missing view. Example: if
   * only tvRank is absent, six lookups succeed and the message names tvRank.
   */
  @NonNull
  public static RowFriendSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      ImageView btn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      FSCompactCheckBox cbSelect = (FSCompactCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvActive;
      FSCompactTextView tvActive = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvLabelRank;
      FSCompactTextView tvLabelRank = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRank == null) {
        break missingId;
      }

      id = R.id.tvName;
      FSCompactTextView tvName = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      FSCompactTextView tvRank = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new RowFriendSelectBinding((RelativeLayout) rootView, btn, cbSelect, ivAvatar,
          tvActive, tvLabelRank, tvName, tvRank);
    }
    // Resolves the failing id to its full resource name so the error text points to the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
