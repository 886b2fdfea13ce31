/*
 * Binds the fragment_user_tournament_details layout to typed fields: header images and labels, a
 * nested detail-row binding, header and tab layouts, a divider view, a RecyclerView and text
 * views. The inflate overloads inflate the layout and pass its root to bind. bind finds each child
 * by id in a fixed order and wraps one of them, layoutDetails, in its own binding class. The
 * private constructor runs only after every lookup has succeeded; otherwise bind throws, naming
 * the first id that was not found.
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

public final class UserTournamentDetailsBinding implements ViewBinding {
  /**
   * The RelativeLayout root; bind stores the same object in rootLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivCurrencyTitle;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final ImageView ivTagCrew;

  @NonNull
  public final FSTextView labelCrew;

  @NonNull
  public final FSTextView labelPlayers;

  /**
   * Stores a binding object rather than a view: bind finds the view with id layoutDetails and
   * passes it to MyTournamentDetailRowBinding.bind, keeping that call's result. The field name
   * reverses the id's words.
   */
  @NonNull
  public final MyTournamentDetailRowBinding detailsLayout;

  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final RelativeLayout layoutHeader3;

  @NonNull
  public final LinearLayout layoutTabs;

  /**
   * Declared as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Taken from rootView by a cast, not a lookup, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FrameLayout tab1;

  @NonNull
  public final FrameLayout tab2;

  @NonNull
  public final FSTextView tvCrewName;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final FSTextView tvHeader1;

  @NonNull
  public final FSTextView tvHeader2;

  @NonNull
  public final FSTextView tvTab1;

  @NonNull
  public final FSTextView tvTab2;

  @NonNull
  public final FSTextView tvTitle;

  private UserTournamentDetailsBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivCurrencyTitle, @NonNull ImageView ivSportType,
      @NonNull ImageView ivTagCrew, @NonNull FSTextView labelCrew,
      @NonNull FSTextView labelPlayers, @NonNull MyTournamentDetailRowBinding detailsLayout,
      @NonNull LinearLayout layoutHeader1, @NonNull RelativeLayout layoutHeader3,
      @NonNull LinearLayout layoutTabs, @NonNull View line, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlRow,
      @NonNull FrameLayout tab1, @NonNull FrameLayout tab2, @NonNull FSTextView tvCrewName,
      @NonNull FSTextView tvGameSubTitle, @NonNull FSTextView tvHeader1,
      @NonNull FSTextView tvHeader2, @NonNull FSTextView tvTab1, @NonNull FSTextView tvTab2,
      @NonNull FSTextView tvTitle) {
    this.root = root;
    this.ivCurrencyTitle = ivCurrencyTitle;
    this.ivSportType = ivSportType;
    this.ivTagCrew = ivTagCrew;
    this.labelCrew = labelCrew;
    this.labelPlayers = labelPlayers;
    this.detailsLayout = detailsLayout;
    this.layoutHeader1 = layoutHeader1;
    this.layoutHeader3 = layoutHeader3;
    this.layoutTabs = layoutTabs;
    this.line = line;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.rlRow = rlRow;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tvCrewName = tvCrewName;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvHeader1 = tvHeader1;
    this.tvHeader2 = tvHeader2;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated root rather than parent only because attachment is off here;
    // addView attaches it afterwards, and that call needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_user_tournament_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTournamentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every lookup that succeeds falls through to the return inside the block; any null breaks out
    // to the throw after it.
    missingId: {
      id = R.id.ivCurrencyTitle;
      ImageView ivCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.ivTagCrew;
      ImageView ivTagCrew = ViewBindings.findChildViewById(rootView, id);
      if (ivTagCrew == null) {
        break missingId;
      }

      id = R.id.labelCrew;
      FSTextView labelCrew = ViewBindings.findChildViewById(rootView, id);
      if (labelCrew == null) {
        break missingId;
      }

      id = R.id.labelPlayers;
      FSTextView labelPlayers = ViewBindings.findChildViewById(rootView, id);
      if (labelPlayers == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      // Typed as View because it is only handed to the nested binding below; its own children are
      // resolved there.
      View layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }
      // This call is outside the null checks of this block, so anything it throws propagates from
      // bind directly instead of going through the exception after the block.
      MyTournamentDetailRowBinding detailsLayout = MyTournamentDetailRowBinding.bind(layoutDetails);

      id = R.id.layoutHeader1;
      LinearLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = R.id.layoutHeader3;
      RelativeLayout layoutHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader3 == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      // This id is read from an R class in another package rather than the app's own R, but the
      // view with it must still be a descendant of rootView.
      id = com.ironsource.sdk.mediation.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A cast rather than a lookup; a root that is not a RelativeLayout throws ClassCastException
      // here, after the ten lookups above have succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.tab1;
      FrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      FrameLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tvCrewName;
      FSTextView tvCrewName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrewName == null) {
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

      id = R.id.tvHeader2;
      FSTextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      FSTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      FSTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once cast as root and once as rootLayout, and the
      // nested binding in place of the raw layoutDetails view.
      return new UserTournamentDetailsBinding((RelativeLayout) rootView, ivCurrencyTitle,
          ivSportType, ivTagCrew, labelCrew, labelPlayers, detailsLayout, layoutHeader1,
          layoutHeader3, layoutTabs, line, recycler, rootLayout, rlRow, tab1, tab2, tvCrewName,
          tvGameSubTitle, tvHeader1, tvHeader2, tvTab1, tvTab2, tvTitle);
    }
    // For example, if all views up to recycler are found but rl_row is missing, id holds
    // R.id.rl_row and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
