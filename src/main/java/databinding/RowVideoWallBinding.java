/*
 * Binds the row_video_wall layout to typed fields. Both inflate overloads create the layout,
 * attaching it to a parent only if asked. They then hand the root to bind, which looks up each of
 * the five child views by id in a fixed order. The fields are final and set only by the private
 * constructor, so a binding exists only when all five views were found.
 */
package databinding;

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
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * Typed references to the views of row_video_wall, one reward cell of the video wall. bind fills
 * every field or throws.
 */
public final class RowVideoWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSTextView btnWatch;

  @NonNull
  public final ImageView earnedIcon;

  @NonNull
  public final ImageView lockedIcon;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final FSTextView rewardValue;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private RowVideoWallBinding(@NonNull RelativeLayout rootView, @NonNull FSTextView btnWatch,
      @NonNull ImageView earnedIcon, @NonNull ImageView lockedIcon,
      @NonNull ImageView rewardImage, @NonNull FSTextView rewardValue) {
    this.rootView = rootView;
    this.btnWatch = btnWatch;
    this.earnedIcon = earnedIcon;
    this.lockedIcon = lockedIcon;
    this.rewardImage = rewardImage;
    this.rewardValue = rewardValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view itself afterwards. With attach set to
    // true, inflate would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.row_video_wall, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoWallBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the block, it names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btnWatch;
      FSTextView btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.earnedIcon;
      ImageView earnedIcon = ViewBindings.findChildViewById(rootView, id);
      if (earnedIcon == null) {
        break missingId;
      }

      id = R.id.lockedIcon;
      ImageView lockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardValue;
      FSTextView rewardValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new RowVideoWallBinding((RelativeLayout) rootView, btnWatch, earnedIcon, lockedIcon,
          rewardImage, rewardValue);
    }
    // Turns the missing id into its full resource name for the message, so the failure names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
