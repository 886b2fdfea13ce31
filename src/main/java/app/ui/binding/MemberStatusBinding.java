/*
 * Gives typed access to the views of the member status layout: an avatar image, four custom text
 * views and a remove text view. Both inflate overloads end in bind, and a caller holding an
 * already inflated view can call bind directly. bind looks up the six children in a fixed order
 * and builds the instance only when all six are found. Otherwise it throws, naming the first id
 * that could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class MemberStatusBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts it to RelativeLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FSCompactTextView activeText;

  @NonNull
  public final FSCompactTextView rankLabelText;

  @NonNull
  public final FSCompactTextView nameText;

  @NonNull
  public final FSCompactTextView rankText;

  @NonNull
  public final AppCompatTextView removeText;

  private MemberStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
      @NonNull FSCompactTextView activeText, @NonNull FSCompactTextView rankLabelText,
      @NonNull FSCompactTextView nameText, @NonNull FSCompactTextView rankText,
      @NonNull AppCompatTextView removeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.activeText = activeText;
    this.rankLabelText = rankLabelText;
    this.nameText = nameText;
    this.rankText = rankText;
    this.removeText = removeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root
    // element's own layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params, and then adds the view by hand. attachToParent true needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_member_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberStatusBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches the root's descendants, not the root itself. The unchecked
      // result is cast to ImageView on assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tvActive;
      FSCompactTextView activeText = ViewBindings.findChildViewById(rootView, id);
      if (activeText == null) {
        break missingId;
      }

      id = R.id.tvLabelRank;
      FSCompactTextView rankLabelText = ViewBindings.findChildViewById(rootView, id);
      if (rankLabelText == null) {
        break missingId;
      }

      id = R.id.tvName;
      FSCompactTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvRank;
      FSCompactTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      AppCompatTextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      return new MemberStatusBinding((RelativeLayout) rootView, avatarImage, activeText,
          rankLabelText, nameText, rankText, removeText);
    }
    // Turns the int id into its package:id/entry name for the message. For example, if tvActive is
    // absent, id still holds R.id.tvActive after the break, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
