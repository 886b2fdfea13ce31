/*
 * Turns the fragment_crew_members view tree into typed fields: inflate builds the tree and hands
 * it to bind, which finds each child by id in a fixed order and builds the binding only once all
 * are present. The memberInfo child goes on to LayoutCrewMemberInfoBinding.bind, so a failure
 * inside the header surfaces from that nested call. getRoot returns the view bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * Typed references to the views of fragment_crew_members. The member header is an included
 * layout, reached through its own LayoutCrewMemberInfoBinding.
 */
public final class CrewMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSTextView btnNo;

  @NonNull
  public final FSTextView btnRemove;

  /**
   * Holds the header's own binding, not a plain view; its getRoot gives the included layout's
   * root.
   */
  @NonNull
  public final LayoutCrewMemberInfoBinding memberInfo;

  @NonNull
  public final RecyclerView rvCrews;

  @NonNull
  public final FSTextView tvCrewCount;

  private CrewMembersBinding(@NonNull RelativeLayout rootView, @NonNull FSTextView btnNo,
      @NonNull FSTextView btnRemove, @NonNull LayoutCrewMemberInfoBinding memberInfo,
      @NonNull RecyclerView rvCrews, @NonNull FSTextView tvCrewCount) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnRemove = btnRemove;
    this.memberInfo = memberInfo;
    this.rvCrews = rvCrews;
    this.tvCrewCount = tvCrewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrewMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrewMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crew_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrewMembersBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that after a break it names the first missing view; with
    // btnRemove absent the message names btnRemove even if rvCrews is missing too.
    int id;
    missingId: {
      id = R.id.btnNo;
      FSTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      FSTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.memberInfo;
      View memberInfo = ViewBindings.findChildViewById(rootView, id);
      if (memberInfo == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing header child instead of
      // breaking here, and a header root that is not a RelativeLayout throws ClassCastException.
      LayoutCrewMemberInfoBinding binding_memberInfo = LayoutCrewMemberInfoBinding.bind(memberInfo);

      id = R.id.rvCrews;
      RecyclerView rvCrews = ViewBindings.findChildViewById(rootView, id);
      if (rvCrews == null) {
        break missingId;
      }

      id = R.id.tvCrewCount;
      FSTextView tvCrewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCrewCount == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type is.
      return new CrewMembersBinding((RelativeLayout) rootView, btnNo, btnRemove,
          binding_memberInfo, rvCrews, tvCrewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
