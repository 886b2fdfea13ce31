/*
 * Binds one row_crew_for_friend row, giving typed access to its two image views, divider, member
 * and owner labels, member count, remove text and title. inflate creates the row and passes it to
 * bind. bind resolves the nine child ids in a fixed sequence and returns a binding only if all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. The root is cast to RelativeLayout, so the row's top view must be one. Unlike the
 * other bindings here, this class has no rootLayout field, so getRoot is the only handle to that
 * view.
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
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class RowCrewForFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView mark;

  /**
   * Typed as a plain View, so callers get only the base View methods on the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FSTextView inThisCrewText;

  @NonNull
  public final FSTextView memberLabel;

  @NonNull
  public final FSTextView ownerLabel;

  @NonNull
  public final FSTextView memberCount;

  @NonNull
  public final AppCompatTextView removeText;

  @NonNull
  public final FSTextView title;

  private RowCrewForFriendBinding(@NonNull RelativeLayout root, @NonNull ImageView button,
      @NonNull ImageView mark, @NonNull View divider, @NonNull FSTextView inThisCrewText,
      @NonNull FSTextView memberLabel, @NonNull FSTextView ownerLabel,
      @NonNull FSTextView memberCount, @NonNull AppCompatTextView removeText,
      @NonNull FSTextView title) {
    this.root = root;
    this.button = button;
    this.mark = mark;
    this.divider = divider;
    this.inThisCrewText = inThisCrewText;
    this.memberLabel = memberLabel;
    this.ownerLabel = ownerLabel;
    this.memberCount = memberCount;
    this.removeText = removeText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowCrewForFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCrewForFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for it. Attaching is done by
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_crew_for_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCrewForFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // After a failed lookup, the code following this block reads id to decide which view to
    // report.
    missingId: {
      id = R.id.btn;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvInThisCrew;
      FSTextView inThisCrewText = ViewBindings.findChildViewById(rootView, id);
      if (inThisCrewText == null) {
        break missingId;
      }

      id = R.id.tvLabelMember;
      FSTextView memberLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelOwner;
      FSTextView ownerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerLabel == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      FSTextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      AppCompatTextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root of another type fails with a
      // ClassCastException rather than a missing-view error.
      return new RowCrewForFriendBinding((RelativeLayout) rootView, button, mark, divider,
          inThisCrewText, memberLabel, ownerLabel, memberCount, removeText, title);
    }
    // For example, a row lacking both tvRemove and tvTitle reports tvRemove, because tvRemove is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
