/*
 * Gives typed access to the views of the fragment_lineup_info_pga layout, including a nested
 * binding for an included player layout. inflate creates the tree and passes its root to bind.
 * bind makes 28 id lookups in a fixed order, casts the root for rootContent, and passes everything
 * to the private constructor. The first missing view ends binding with a NullPointerException that
 * names its id. The fields are final, so a binding stays tied to the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * Holds the root plus 29 public references, all set once in the constructor and never reassigned.
 */
public final class LineupInfoPgaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout editButtonFrame;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final ImageView ivStart1;

  @NonNull
  public final ImageView ivStart2;

  @NonNull
  public final ImageView ivStart3;

  @NonNull
  public final ImageView ivTagCrew;

  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final LinearLayout layoutHeader2;

  @NonNull
  public final RelativeLayout layoutHeader3;

  /**
   * This is a nested binding, not a View. It is built in bind from the view with id layoutPlayer,
   * so callers reach the included layout's children through it.
   */
  @NonNull
  public final LineupPlayerBinding playerLayout;

  @NonNull
  public final LinearLayout layoutStars;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Is the root view itself, so it is the same instance getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final FSTextView tvHeader1;

  @NonNull
  public final FSTextView tvHeader3Score;

  @NonNull
  public final FSTextView tvHeaderRank;

  @NonNull
  public final FSTextView tvHeaderScore;

  @NonNull
  public final FSTextView tvRpl;

  @NonNull
  public final FSTextView tvSpinCount;

  @NonNull
  public final FSTextView tvSpinLeft;

  @NonNull
  public final FSTextView tvTitle;

  @NonNull
  public final FSTextView tvTotalScore;

  @NonNull
  public final FSTextView tvTotalWon;

  @NonNull
  public final FSTextView tvWonLabel;

  @NonNull
  public final FSTextView tvYouHave;

  /**
   * Stores the arguments as given, with no checks of its own. bind passes views it has
   * null-checked, together with the nested binding from LineupPlayerBinding.bind.
   */
  private LineupInfoPgaBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout editButtonFrame, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivCurrency, @NonNull ImageView ivSportType, @NonNull ImageView ivStart1,
      @NonNull ImageView ivStart2, @NonNull ImageView ivStart3, @NonNull ImageView ivTagCrew,
      @NonNull LinearLayout layoutHeader1, @NonNull LinearLayout layoutHeader2,
      @NonNull RelativeLayout layoutHeader3, @NonNull LineupPlayerBinding playerLayout,
      @NonNull LinearLayout layoutStars, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootContent, @NonNull RelativeLayout rlRow,
      @NonNull FSTextView tvGameSubTitle, @NonNull FSTextView tvHeader1,
      @NonNull FSTextView tvHeader3Score, @NonNull FSTextView tvHeaderRank,
      @NonNull FSTextView tvHeaderScore, @NonNull FSTextView tvRpl,
      @NonNull FSTextView tvSpinCount, @NonNull FSTextView tvSpinLeft,
      @NonNull FSTextView tvTitle, @NonNull FSTextView tvTotalScore, @NonNull FSTextView tvTotalWon,
      @NonNull FSTextView tvWonLabel, @NonNull FSTextView tvYouHave) {
    this.root = root;
    this.editButtonFrame = editButtonFrame;
    this.contentLayout = contentLayout;
    this.ivCurrency = ivCurrency;
    this.ivSportType = ivSportType;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivTagCrew = ivTagCrew;
    this.layoutHeader1 = layoutHeader1;
    this.layoutHeader2 = layoutHeader2;
    this.layoutHeader3 = layoutHeader3;
    this.playerLayout = playerLayout;
    this.layoutStars = layoutStars;
    this.recycler = recycler;
    this.rootContent = rootContent;
    this.rlRow = rlRow;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvHeader1 = tvHeader1;
    this.tvHeader3Score = tvHeader3Score;
    this.tvHeaderRank = tvHeaderRank;
    this.tvHeaderScore = tvHeaderScore;
    this.tvRpl = tvRpl;
    this.tvSpinCount = tvSpinCount;
    this.tvSpinLeft = tvSpinLeft;
    this.tvTitle = tvTitle;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalWon = tvTotalWon;
    this.tvWonLabel = tvWonLabel;
    this.tvYouHave = tvYouHave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LineupInfoPgaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupInfoPgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root even when a parent is given,
    // because bind needs that root and not the parent. Attaching, if requested, happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.fragment_lineup_info_pga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupInfoPgaBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out leaves id naming the first view that
    // could not be found. For example, if both tvRpl and tvYouHave are absent, only tvRpl is
    // reported, because it is checked earlier.
    missingId: {
      // The field editButtonFrame is bound to the id FSLUPeditbtn, so the field name and the
      // resource name differ.
      id = R.id.FSLUPeditbtn;
      FrameLayout editButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (editButtonFrame == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.iv_start_1;
      ImageView ivStart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart1 == null) {
        break missingId;
      }

      id = R.id.iv_start_2;
      ImageView ivStart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart2 == null) {
        break missingId;
      }

      id = R.id.iv_start_3;
      ImageView ivStart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart3 == null) {
        break missingId;
      }

      id = R.id.ivTagCrew;
      ImageView ivTagCrew = ViewBindings.findChildViewById(rootView, id);
      if (ivTagCrew == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = R.id.layoutHeader2;
      LinearLayout layoutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader2 == null) {
        break missingId;
      }

      id = R.id.layoutHeader3;
      RelativeLayout layoutHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader3 == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so its absence is reported under
      // layoutPlayer's id like any other view.
      View layoutPlayer;
      id = R.id.layoutPlayer;
      layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }
      // Runs only after the null check, so LineupPlayerBinding.bind always receives a view that
      // exists. Any failure inside it comes from that class's own checks.
      LineupPlayerBinding binding_playerLayout = LineupPlayerBinding.bind(layoutPlayer);

      id = R.id.layoutStars;
      LinearLayout layoutStars = ViewBindings.findChildViewById(rootView, id);
      if (layoutStars == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast happens between lookups. If a view checked before this point is missing, the
      // NullPointerException wins. If not, a non-RelativeLayout root throws ClassCastException
      // here, before the remaining views are checked.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView tvGameSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader1;
      FSTextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tvHeader3Score;
      FSTextView tvHeader3Score = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader3Score == null) {
        break missingId;
      }

      id = R.id.tvHeaderRank;
      FSTextView tvHeaderRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRank == null) {
        break missingId;
      }

      id = R.id.tvHeaderScore;
      FSTextView tvHeaderScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderScore == null) {
        break missingId;
      }

      id = R.id.tvRpl;
      FSTextView tvRpl = ViewBindings.findChildViewById(rootView, id);
      if (tvRpl == null) {
        break missingId;
      }

      id = R.id.tvSpinCount;
      FSTextView tvSpinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinCount == null) {
        break missingId;
      }

      id = R.id.tvSpinLeft;
      FSTextView tvSpinLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      FSTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvTotalWon;
      FSTextView tvTotalWon = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWon == null) {
        break missingId;
      }

      id = R.id.tvWonLabel;
      FSTextView tvWonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWonLabel == null) {
        break missingId;
      }

      id = R.id.tvYouHave;
      FSTextView tvYouHave = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHave == null) {
        break missingId;
      }

      // The rootView cast for root repeats the earlier rootContent cast on the same object, so
      // both fields hold one instance.
      return new LineupInfoPgaBinding((RelativeLayout) rootView, editButtonFrame, contentLayout,
          ivCurrency, ivSportType, ivStart1, ivStart2, ivStart3, ivTagCrew, layoutHeader1,
          layoutHeader2, layoutHeader3, binding_playerLayout, layoutStars, recycler, rootContent,
          rlRow, tvGameSubTitle, tvHeader1, tvHeader3Score, tvHeaderRank, tvHeaderScore, tvRpl,
          tvSpinCount, tvSpinLeft, tvTitle, tvTotalScore, tvTotalWon, tvWonLabel, tvYouHave);
    }
    // getResourceName turns the integer id into package:type/entry text, so the message shows a
    // readable name such as id/tvRpl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
