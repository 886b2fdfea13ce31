/*
 * Gives typed access to the twenty-two descendant views of the layout_user_lineup_info_player
 * layout, plus its root. The inflate overloads inflate that layout and hand the root to bind. bind
 * looks each view up by id in a fixed order and either builds an instance holding all of them or
 * throws on the first one that is missing. The root must be a RelativeLayout. All fields are final
 * and set once in the private constructor, so a binding always refers to the same views it was
 * created with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class LineupPlayerBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot. It is the object bind received, not one of the
   * looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chipImage;

  @NonNull
  public final ImageView chipFeeImage;

  @NonNull
  public final ImageView mainAvatarImage;

  @NonNull
  public final ImageView ticketImage;

  @NonNull
  public final ImageView tokenImage;

  @NonNull
  public final FSTextView feeLabel;

  @NonNull
  public final FSTextView rankLabel;

  @NonNull
  public final FSTextView wonLabel;

  /**
   * Looked up by id among the descendants, so it is a separate RelativeLayout nested inside
   * rootView, not the root itself.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout winsLayout;

  /**
   * A Space from androidx.legacy, so a view with id sp of a different class fails the cast at
   * assignment in bind.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final FrameLayout tagLayout;

  @NonNull
  public final FSTextView feeText;

  @NonNull
  public final FSTextView indexText;

  /**
   * The only field typed FSATextView. The view under tv_main_member_name must be of that class,
   * unlike the FSTextView fields around it.
   */
  @NonNull
  public final FSATextView mainMemberNameText;

  @NonNull
  public final FSTextView rankText;

  @NonNull
  public final FSTextView rankCountText;

  @NonNull
  public final FSTextView rankCountTotalText;

  @NonNull
  public final FSTextView wonText;

  @NonNull
  public final FSTextView wonTicketText;

  @NonNull
  public final FSTextView wonTokenText;

  private LineupPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chipImage,
      @NonNull ImageView chipFeeImage, @NonNull ImageView mainAvatarImage,
      @NonNull ImageView ticketImage, @NonNull ImageView tokenImage, @NonNull FSTextView feeLabel,
      @NonNull FSTextView rankLabel, @NonNull FSTextView wonLabel,
      @NonNull RelativeLayout containerLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout winsLayout, @NonNull Space spacer, @NonNull FrameLayout tagLayout,
      @NonNull FSTextView feeText, @NonNull FSTextView indexText,
      @NonNull FSATextView mainMemberNameText, @NonNull FSTextView rankText,
      @NonNull FSTextView rankCountText, @NonNull FSTextView rankCountTotalText,
      @NonNull FSTextView wonText, @NonNull FSTextView wonTicketText,
      @NonNull FSTextView wonTokenText) {
    this.rootView = rootView;
    this.chipImage = chipImage;
    this.chipFeeImage = chipFeeImage;
    this.mainAvatarImage = mainAvatarImage;
    this.ticketImage = ticketImage;
    this.tokenImage = tokenImage;
    this.feeLabel = feeLabel;
    this.rankLabel = rankLabel;
    this.wonLabel = wonLabel;
    this.containerLayout = containerLayout;
    this.nameLayout = nameLayout;
    this.winsLayout = winsLayout;
    this.spacer = spacer;
    this.tagLayout = tagLayout;
    this.feeText = feeText;
    this.indexText = indexText;
    this.mainMemberNameText = mainMemberNameText;
    this.rankText = rankText;
    this.rankCountText = rankCountText;
    this.rankCountTotalText = rankCountTotalText;
    this.wonText = wonText;
    this.wonTicketText = wonTicketText;
    this.wonTokenText = wonTokenText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params, since attaching is always false here.
    // Actual attachment happens through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_lineup_info_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below. The id
    // variable is updated before every search, so at the break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.ivChip;
      // The generic return type is taken from the variable. A view with this id that is not an
      // ImageView throws ClassCastException at this assignment, whereas an absent view yields null
      // and the break.
      ImageView chipImage = ViewBindings.findChildViewById(rootView, id);
      if (chipImage == null) {
        break missingId;
      }

      id = R.id.ivChipFee;
      ImageView chipFeeImage = ViewBindings.findChildViewById(rootView, id);
      if (chipFeeImage == null) {
        break missingId;
      }

      id = R.id.iv_main_avatar;
      ImageView mainAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (mainAvatarImage == null) {
        break missingId;
      }

      id = R.id.ivTicket;
      ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.id.ivToken;
      ImageView tokenImage = ViewBindings.findChildViewById(rootView, id);
      if (tokenImage == null) {
        break missingId;
      }

      id = R.id.labelFee;
      FSTextView feeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.labelRank;
      FSTextView rankLabel = ViewBindings.findChildViewById(rootView, id);
      if (rankLabel == null) {
        break missingId;
      }

      id = R.id.labelWon;
      FSTextView wonLabel = ViewBindings.findChildViewById(rootView, id);
      if (wonLabel == null) {
        break missingId;
      }

      // The id names used by these lookups are resolved only within rootView's subtree, so views
      // with the same ids in other layouts do not interfere.
      id = R.id.layoutContainer;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.layoutWins;
      LinearLayout winsLayout = ViewBindings.findChildViewById(rootView, id);
      if (winsLayout == null) {
        break missingId;
      }

      id = R.id.sp;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FrameLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvFee;
      FSTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      FSTextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // If this lookup fails, the nineteen views above have already been found. The error still
      // names only tv_main_member_name, because id was set just before the search.
      id = R.id.tv_main_member_name;
      FSATextView mainMemberNameText = ViewBindings.findChildViewById(rootView, id);
      if (mainMemberNameText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      FSTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tvRankCount;
      FSTextView rankCountText = ViewBindings.findChildViewById(rootView, id);
      if (rankCountText == null) {
        break missingId;
      }

      id = R.id.tvRankCountTotal;
      FSTextView rankCountTotalText = ViewBindings.findChildViewById(rootView, id);
      if (rankCountTotalText == null) {
        break missingId;
      }

      id = R.id.tvWon;
      FSTextView wonText = ViewBindings.findChildViewById(rootView, id);
      if (wonText == null) {
        break missingId;
      }

      id = R.id.tvWonTicket;
      FSTextView wonTicketText = ViewBindings.findChildViewById(rootView, id);
      if (wonTicketText == null) {
        break missingId;
      }

      id = R.id.tvWonToken;
      FSTextView wonTokenText = ViewBindings.findChildViewById(rootView, id);
      if (wonTokenText == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-two lookups succeed. Missing views are
      // therefore reported before a wrong root type is ever detected.
      return new LineupPlayerBinding((RelativeLayout) rootView, chipImage, chipFeeImage,
          mainAvatarImage, ticketImage, tokenImage, feeLabel, rankLabel, wonLabel, containerLayout,
          nameLayout, winsLayout, spacer, tagLayout, feeText, indexText, mainMemberNameText,
          rankText, rankCountText, rankCountTotalText, wonText, wonTicketText, wonTokenText);
    }
    // Converts the id held at the break into its resource name, for example
    // <package>:id/tvWonToken when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
