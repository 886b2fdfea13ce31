/*
 * Wraps the tourney confirmation item layout so that its five child views can be reached as typed
 * final fields. Both inflate overloads build the view tree and pass it to bind. bind finds every
 * child by id in a fixed order and builds an instance only when all of them are present; the
 * private constructor is reached only through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class ConfirmTourneyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView btn;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FSTextView tvName;

  @NonNull
  public final FSTextView tvTime;

  private ConfirmTourneyItemBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView btn,
      @NonNull ImageView ivClock, @NonNull ImageView ivIcon, @NonNull FSTextView tvName,
      @NonNull FSTextView tvTime) {
    this.root = root;
    this.btn = btn;
    this.ivClock = ivClock;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmTourneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmTourneyItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, because an attaching inflate returns the parent
    // rather than the inflated root. Attachment is done by addView below, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_confirm_tourney_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmTourneyItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each search, so on a break it still holds the id that was not found, and
    // the code after the block reports that id.
    missingId: {
      id = R.id.btn;
      AppCompatImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      FSTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FSTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of another type fails
      // with ClassCastException instead of the missing-view message.
      return new ConfirmTourneyItemBinding((RelativeLayout) rootView, btn, ivClock, ivIcon, tvName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
