/*
 * Binds the token redeem fragment layout, exposing its redeem button, title and token images, gift
 * and token rows, five description and five dot text views, and several labels as typed, non-null
 * fields. inflate builds the tree from fragment_token_redeem and hands the root to bind. bind
 * checks twenty-eight child IDs in a fixed order, then either returns a fully populated instance
 * or throws on the first ID that is absent. The root stands in for both rootView and rl, and the
 * instance keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class TokenRedeemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnRedeem;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final LinearLayout layoutGiftValue;

  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final LinearLayout layoutTokens;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Not looked up: bind assigns the cast root here, so this is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FSCompactTextView tvBtnBottom;

  @NonNull
  public final FSCompactTextView tvBtnTop;

  @NonNull
  public final AppCompatTextView tvDescription1;

  @NonNull
  public final AppCompatTextView tvDescription2;

  @NonNull
  public final AppCompatTextView tvDescription3;

  @NonNull
  public final AppCompatTextView tvDescription4;

  @NonNull
  public final AppCompatTextView tvDescription5;

  /**
   * Unlike tvDot2 to tvDot5, which are AppCompatTextView, this one is an FSCompactTextView, so
   * code treating the five dots alike must handle them as View or another shared supertype.
   */
  @NonNull
  public final FSCompactTextView tvDot1;

  @NonNull
  public final AppCompatTextView tvDot2;

  @NonNull
  public final AppCompatTextView tvDot3;

  @NonNull
  public final AppCompatTextView tvDot4;

  @NonNull
  public final AppCompatTextView tvDot5;

  @NonNull
  public final FSCompactTextView tvGift;

  @NonNull
  public final FSCompactTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvMissingToken;

  @NonNull
  public final FSTextView tvTitleSub;

  @NonNull
  public final FSCompactTextView tvToken;

  @NonNull
  public final AppCompatTextView tvTokenHistory;

  @NonNull
  public final FSTextView tvYouHave;

  /**
   * Thirty view arguments, many of the same type, are stored field by field. Swapping two
   * same-typed arguments still compiles, so the order here must match the call at the end of bind.
   */
  private TokenRedeemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnRedeem,
      @NonNull AppCompatImageView ivTitle, @NonNull ImageView ivTitleIcon,
      @NonNull ImageView ivToken, @NonNull LinearLayout layoutGiftValue,
      @NonNull LinearLayout layoutHeader1, @NonNull LinearLayout layoutTokens, @NonNull View line,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlRow,
      @NonNull FSCompactTextView tvBtnBottom, @NonNull FSCompactTextView tvBtnTop,
      @NonNull AppCompatTextView tvDescription1, @NonNull AppCompatTextView tvDescription2,
      @NonNull AppCompatTextView tvDescription3, @NonNull AppCompatTextView tvDescription4,
      @NonNull AppCompatTextView tvDescription5, @NonNull FSCompactTextView tvDot1,
      @NonNull AppCompatTextView tvDot2, @NonNull AppCompatTextView tvDot3,
      @NonNull AppCompatTextView tvDot4, @NonNull AppCompatTextView tvDot5,
      @NonNull FSCompactTextView tvGift, @NonNull FSCompactTextView tvLabel1,
      @NonNull AppCompatTextView tvMissingToken, @NonNull FSTextView tvTitleSub,
      @NonNull FSCompactTextView tvToken, @NonNull AppCompatTextView tvTokenHistory,
      @NonNull FSTextView tvYouHave) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.ivTitle = ivTitle;
    this.ivTitleIcon = ivTitleIcon;
    this.ivToken = ivToken;
    this.layoutGiftValue = layoutGiftValue;
    this.layoutHeader1 = layoutHeader1;
    this.layoutTokens = layoutTokens;
    this.line = line;
    this.rl = rl;
    this.rlRow = rlRow;
    this.tvBtnBottom = tvBtnBottom;
    this.tvBtnTop = tvBtnTop;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvDescription4 = tvDescription4;
    this.tvDescription5 = tvDescription5;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvDot4 = tvDot4;
    this.tvDot5 = tvDot5;
    this.tvGift = tvGift;
    this.tvLabel1 = tvLabel1;
    this.tvMissingToken = tvMissingToken;
    this.tvTitleSub = tvTitleSub;
    this.tvToken = tvToken;
    this.tvTokenHistory = tvTokenHistory;
    this.tvYouHave = tvYouHave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated standalone, with no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenRedeemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root, and it must be non-null when
    // attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_token_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenRedeemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each lookup assigns id before searching, and that is what lets the code after the block
      // report the right name.
      id = R.id.btnRedeem;
      LinearLayout btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.ivToken;
      ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.layoutGiftValue;
      LinearLayout layoutGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftValue == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = R.id.layoutTokens;
      LinearLayout layoutTokens = ViewBindings.findChildViewById(rootView, id);
      if (layoutTokens == null) {
        break missingId;
      }

      // This ID comes from another package's R class, unlike the rest, so the check depends on
      // that constant equaling the line ID in the inflated layout.
      id = com.ironsource.sdk.mediation.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // rl needs no lookup because the root is cast. If the root is not a RelativeLayout this
      // throws ClassCastException rather than the missing-ID error, and the IDs after this point
      // are never checked.
      RelativeLayout rl = (RelativeLayout) rootView;

      // Layout ID rl_row maps to the field rlRow.
      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.tvBtnBottom;
      FSCompactTextView tvBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBottom == null) {
        break missingId;
      }

      id = R.id.tvBtnTop;
      FSCompactTextView tvBtnTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTop == null) {
        break missingId;
      }

      // The five descriptions are checked in index order, so if both tvDescription2 and
      // tvDescription4 are absent the error names tvDescription2.
      id = R.id.tvDescription1;
      AppCompatTextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      AppCompatTextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDescription3;
      AppCompatTextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tvDescription4;
      AppCompatTextView tvDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription4 == null) {
        break missingId;
      }

      id = R.id.tvDescription5;
      AppCompatTextView tvDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription5 == null) {
        break missingId;
      }

      // tvDot1 is taken as FSCompactTextView and tvDot2 onward as AppCompatTextView. The generic
      // lookup is cast to the declared local type on assignment, so a view of another class fails
      // with ClassCastException instead of taking the null branch.
      id = R.id.tvDot1;
      FSCompactTextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tvDot2;
      AppCompatTextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tvDot3;
      AppCompatTextView tvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot3 == null) {
        break missingId;
      }

      id = R.id.tvDot4;
      AppCompatTextView tvDot4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot4 == null) {
        break missingId;
      }

      id = R.id.tvDot5;
      AppCompatTextView tvDot5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot5 == null) {
        break missingId;
      }

      id = R.id.tvGift;
      FSCompactTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      FSCompactTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvMissingToken;
      AppCompatTextView tvMissingToken = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingToken == null) {
        break missingId;
      }

      id = R.id.tvTitleSub;
      FSTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      id = R.id.tvToken;
      FSCompactTextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tvTokenHistory;
      AppCompatTextView tvTokenHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenHistory == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-eight IDs resolved.
      id = R.id.tvYouHave;
      FSTextView tvYouHave = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHave == null) {
        break missingId;
      }

      // rl is passed twice, as rootView and as the rl field, so both name the same object.
      return new TokenRedeemBinding(rl, btnRedeem, ivTitle, ivTitleIcon,
          ivToken, layoutGiftValue, layoutHeader1, layoutTokens, line, rl, rlRow, tvBtnBottom,
          tvBtnTop, tvDescription1, tvDescription2, tvDescription3, tvDescription4, tvDescription5,
          tvDot1, tvDot2, tvDot3, tvDot4, tvDot5, tvGift, tvLabel1, tvMissingToken, tvTitleSub,
          tvToken, tvTokenHistory, tvYouHave);
    }
    // Only reached through a break. A layout without tvTokenHistory yields a message ending in
    // id/tvTokenHistory, and every ID checked before it is known to be present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
