/*
 * Holds direct references to the views of the fragment_lineup_info layout, so callers reach them
 * without repeated lookups. Both inflate methods build the tree and end in bind, and a caller
 * holding an already inflated root can call bind directly. bind looks up every required child by
 * id in a fixed order and hands the included player subtree to LineupPlayerBinding.bind. It
 * constructs the object only once all lookups succeed, and the first absent id aborts with a
 * NullPointerException naming that id. The fields are final and never reassigned, so the object
 * keeps the references it found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * Instances exist only through bind, since the constructor is private. Every public field is
 * non-null because bind rejects any missing view before construction.
 */
public final class LineupInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; rootContainer below refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout editButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final ImageView sportTypeIcon;

  @NonNull
  public final ImageView startIcon1;

  @NonNull
  public final ImageView startIcon2;

  @NonNull
  public final ImageView startIcon3;

  @NonNull
  public final ImageView tagCrewIcon;

  @NonNull
  public final LinearLayout header1Layout;

  @NonNull
  public final LinearLayout header2Layout;

  @NonNull
  public final RelativeLayout header3Layout;

  /**
   * A nested binding rather than a view: it wraps the subtree found under layoutPlayer, so its own
   * fields reach views inside that included layout.
   */
  @NonNull
  public final LineupPlayerBinding playerLayout;

  @NonNull
  public final LinearLayout starsLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same instance as rootView, obtained by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final FSTextView gameSubTitleText;

  @NonNull
  public final FSTextView header1Text;

  @NonNull
  public final FSTextView header3ScoreText;

  @NonNull
  public final FSTextView headerRankText;

  @NonNull
  public final FSTextView headerScoreText;

  @NonNull
  public final FSTextView rplText;

  @NonNull
  public final FSTextView spinCountText;

  @NonNull
  public final FSTextView spinLeftText;

  @NonNull
  public final FSTextView titleText;

  @NonNull
  public final FSTextView totalScoreText;

  @NonNull
  public final FSTextView totalWonText;

  @NonNull
  public final FSTextView wonLabelText;

  @NonNull
  public final FSTextView youHaveText;

  /**
   * Only stores the references; all checking happens in bind, its sole caller.
   */
  private LineupInfoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout editButton,
      @NonNull LinearLayout contentLayout, @NonNull ImageView currencyIcon,
      @NonNull ImageView sportTypeIcon, @NonNull ImageView startIcon1,
      @NonNull ImageView startIcon2, @NonNull ImageView startIcon3, @NonNull ImageView tagCrewIcon,
      @NonNull LinearLayout header1Layout, @NonNull LinearLayout header2Layout,
      @NonNull RelativeLayout header3Layout, @NonNull LineupPlayerBinding playerLayout,
      @NonNull LinearLayout starsLayout, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout rowLayout,
      @NonNull FSTextView gameSubTitleText, @NonNull FSTextView header1Text,
      @NonNull FSTextView header3ScoreText, @NonNull FSTextView headerRankText,
      @NonNull FSTextView headerScoreText, @NonNull FSTextView rplText,
      @NonNull FSTextView spinCountText, @NonNull FSTextView spinLeftText,
      @NonNull FSTextView titleText, @NonNull FSTextView totalScoreText,
      @NonNull FSTextView totalWonText, @NonNull FSTextView wonLabelText,
      @NonNull FSTextView youHaveText) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.contentLayout = contentLayout;
    this.currencyIcon = currencyIcon;
    this.sportTypeIcon = sportTypeIcon;
    this.startIcon1 = startIcon1;
    this.startIcon2 = startIcon2;
    this.startIcon3 = startIcon3;
    this.tagCrewIcon = tagCrewIcon;
    this.header1Layout = header1Layout;
    this.header2Layout = header2Layout;
    this.header3Layout = header3Layout;
    this.playerLayout = playerLayout;
    this.starsLayout = starsLayout;
    this.recycler = recycler;
    this.rootContainer = rootContainer;
    this.rowLayout = rowLayout;
    this.gameSubTitleText = gameSubTitleText;
    this.header1Text = header1Text;
    this.header3ScoreText = header3ScoreText;
    this.headerRankText = headerRankText;
    this.headerScoreText = headerScoreText;
    this.rplText = rplText;
    this.spinCountText = spinCountText;
    this.spinLeftText = spinLeftText;
    this.titleText = titleText;
    this.totalScoreText = totalScoreText;
    this.totalWonText = totalWonText;
    this.wonLabelText = wonLabelText;
    this.youHaveText = youHaveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LineupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. Passing parent still lets
    // the inflater build layout parameters for the root, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_lineup_info, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding, or throws a NullPointerException naming the first missing
   * id. The labeled block lets every failed check jump to one shared error path.
   */
  @NonNull
  public static LineupInfoBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so after a break it still holds the id that failed, which
    // the error message then resolves to a name.
    int id;
    missingId: {
      id = R.id.FSLUPeditbtn;
      // A view under this id that is not a FrameLayout fails here with ClassCastException instead
      // of the missing-view error, and the same holds for every cast in this method.
      FrameLayout editButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      ImageView currencyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView sportTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sportTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_start_1;
      ImageView startIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_start_2;
      ImageView startIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_start_3;
      ImageView startIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon3 == null) {
        break missingId;
      }

      id = R.id.ivTagCrew;
      ImageView tagCrewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tagCrewIcon == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout header1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header1Layout == null) {
        break missingId;
      }

      id = R.id.layoutHeader2;
      LinearLayout header2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header2Layout == null) {
        break missingId;
      }

      id = R.id.layoutHeader3;
      RelativeLayout header3Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header3Layout == null) {
        break missingId;
      }

      // Looked up as a plain View because the included subtree is bound as a whole; its inner
      // views are resolved by LineupPlayerBinding.bind, not by this method.
      id = R.id.layoutPlayer;
      View layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so any exception from the nested bind propagates
      // before the remaining lookups here are attempted.
      LineupPlayerBinding playerLayout = LineupPlayerBinding.bind(layoutPlayer);

      id = R.id.layoutStars;
      LinearLayout starsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root itself needs no lookup, so id is not updated and this step cannot take the
      // missing-id path. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView gameSubTitleText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameSubTitleText == null) {
        break missingId;
      }

      id = R.id.tvHeader1;
      FSTextView header1Text = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (header1Text == null) {
        break missingId;
      }

      id = R.id.tvHeader3Score;
      FSTextView header3ScoreText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (header3ScoreText == null) {
        break missingId;
      }

      id = R.id.tvHeaderRank;
      FSTextView headerRankText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerRankText == null) {
        break missingId;
      }

      id = R.id.tvHeaderScore;
      FSTextView headerScoreText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerScoreText == null) {
        break missingId;
      }

      id = R.id.tvRpl;
      FSTextView rplText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (rplText == null) {
        break missingId;
      }

      id = R.id.tvSpinCount;
      FSTextView spinCountText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinCountText == null) {
        break missingId;
      }

      id = R.id.tvSpinLeft;
      FSTextView spinLeftText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinLeftText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView titleText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      FSTextView totalScoreText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalScoreText == null) {
        break missingId;
      }

      id = R.id.tvTotalWon;
      FSTextView totalWonText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalWonText == null) {
        break missingId;
      }

      id = R.id.tvWonLabel;
      FSTextView wonLabelText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (wonLabelText == null) {
        break missingId;
      }

      id = R.id.tvYouHave;
      FSTextView youHaveText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (youHaveText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. The root is cast again
      // for rootView, giving the same object as rootContainer.
      return new LineupInfoBinding((RelativeLayout) rootView, editButton, contentLayout,
          currencyIcon, sportTypeIcon, startIcon1, startIcon2, startIcon3, tagCrewIcon,
          header1Layout, header2Layout, header3Layout, playerLayout, starsLayout, recycler,
          rootContainer, rowLayout, gameSubTitleText, header1Text, header3ScoreText, headerRankText,
          headerScoreText, rplText, spinCountText, spinLeftText, titleText, totalScoreText,
          totalWonText, wonLabelText, youHaveText);
    }
    // Converts the failed numeric id into its full resource name, in the form package:id/entry.
    // For example, if the tvRpl lookup found nothing, the message ends with :id/tvRpl.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
