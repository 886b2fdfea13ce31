/*
 * Binds the invite-crew-member layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id in a fixed
 * order and passes them all to the private constructor. The result holds final references into
 * that one tree, so it stays meaningful only while that tree is in use. A missing child stops
 * binding with a NullPointerException naming the first absent id, and the root must be a
 * RelativeLayout or the casts in bind fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class InviteCrewMemberBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object as rootContainer, so
   * both fields point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSTextView btnCancel;

  @NonNull
  public final FSTextView btnContinue;

  /**
   * Filled from the child whose id is et2, not from an id matching this field's name.
   */
  @NonNull
  public final FSEditTextView inviteInput;

  @NonNull
  public final RelativeLayout inputLayoutSecond;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Not found by id: bind stores the root view itself here.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final Space space;

  @NonNull
  public final FSCompactTextView tvFantasy;

  @NonNull
  public final FSCompactTextView tvFriend;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final FSCompactTextView tvMemberCount;

  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final FSCompactTextView tvTotal;

  private InviteCrewMemberBinding(@NonNull RelativeLayout rootView, @NonNull FSTextView btnCancel,
      @NonNull FSTextView btnContinue, @NonNull FSEditTextView inviteInput,
      @NonNull RelativeLayout inputLayoutSecond, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutHeader1, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootContainer,
      @NonNull RelativeLayout rlRow, @NonNull Space space, @NonNull FSCompactTextView tvFantasy,
      @NonNull FSCompactTextView tvFriend, @NonNull FSTextView tvGameSubTitle,
      @NonNull FSCompactTextView tvMemberCount, @NonNull ImageView tvTitle,
      @NonNull FSCompactTextView tvTotal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.inviteInput = inviteInput;
    this.inputLayoutSecond = inputLayoutSecond;
    this.ivDelete = ivDelete;
    this.layoutHeader1 = layoutHeader1;
    this.recycler = recycler;
    this.rootContainer = rootContainer;
    this.rlRow = rlRow;
    this.space = space;
    this.tvFantasy = tvFantasy;
    this.tvFriend = tvFriend;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvMemberCount = tvMemberCount;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached;
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static InviteCrewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static InviteCrewMemberBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // returning the layout root rather than parent, so bind searches the inflated tree.
    View root = inflater.inflate(R.layout.fragment_invite_crew_member, parent, false);
    // The root is attached before binding, so if bind then throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCrewMemberBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    // id always holds the last id tried, so after a break it names the view whose lookup returned
    // null. For example, if btnCancel and btnContinue are found but et2 is not, id equals R.id.et2
    // and the message ends with its name in the form package:id/et2.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches only the descendants of rootView, skipping rootView itself,
      // which is why root-level fields are cast rather than looked up.
      FSTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      FSTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et2;
      FSEditTextView inviteInput = ViewBindings.findChildViewById(rootView, id);
      if (inviteInput == null) {
        break missingId;
      }

      id = R.id.inputLayoutSecond;
      RelativeLayout inputLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSecond == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before rl_row and the later ids are
      // searched, so the missing-id message can never report them.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvFantasy;
      FSCompactTextView tvFantasy = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasy == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      FSCompactTextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView tvGameSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      FSCompactTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      FSCompactTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This cast cannot fail once the earlier cast of the same object has passed.
      return new InviteCrewMemberBinding((RelativeLayout) rootView, btnCancel, btnContinue,
          inviteInput, inputLayoutSecond, ivDelete, layoutHeader1, recycler, rootContainer, rlRow,
          space, tvFantasy, tvFriend, tvGameSubTitle, tvMemberCount, tvTitle, tvTotal);
    }
    // Reached only through a break, since a complete run returns from inside the block;
    // getResourceName yields the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
