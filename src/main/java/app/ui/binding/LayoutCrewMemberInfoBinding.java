/*
 * Maps the member header layout onto six typed child fields: bind looks them up in a fixed order,
 * stops at the first that is absent, and otherwise casts the root to RelativeLayout for getRoot.
 * inflate produces the view and routes it through the same bind, and CrewMembersBinding calls bind
 * directly on its included header view.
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

/**
 * Typed references to the views of layout_crew_member_info, the member header included in
 * fragment_crew_members. bind fills every field or throws.
 */
public final class LayoutCrewMemberInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAction;

  @NonNull
  public final ImageView btnFriends;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FSCompactTextView tvActive;

  @NonNull
  public final FSCompactTextView tvName;

  @NonNull
  public final FSCompactTextView tvRank;

  private LayoutCrewMemberInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAction, @NonNull ImageView btnFriends, @NonNull ImageView ivAvatar,
      @NonNull FSCompactTextView tvActive, @NonNull FSCompactTextView tvName,
      @NonNull FSCompactTextView tvRank) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnFriends = btnFriends;
    this.ivAvatar = ivAvatar;
    this.tvActive = tvActive;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrewMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrewMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the header's own root, which bind needs; attaching
    // to a null parent when attachToParent is true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_crew_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrewMemberInfoBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so whenever the block breaks it holds the id just
    // searched for.
    int id;
    missingId: {
      id = R.id.btnAction;
      // The search runs below rootView, not on rootView itself, and a found view of another type
      // fails with ClassCastException at this assignment.
      ImageView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnFriends;
      ImageView btnFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnFriends == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvActive;
      FSCompactTextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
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

      // The cast comes last, so a root that is not a RelativeLayout only surfaces after all six
      // children were found.
      return new LayoutCrewMemberInfoBinding((RelativeLayout) rootView, btnAction, btnFriends,
          ivAvatar, tvActive, tvName, tvRank);
    }
    // getResourceName turns the saved id into a package:id/name string for the message, for
    // example package:id/tvName when tvName is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
