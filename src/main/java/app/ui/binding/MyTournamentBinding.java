/*
 * Wraps the my-tournament fragment layout in a binding of twenty typed final fields; its
 * RelativeLayout root holds anchors, linear sections, a view switcher and a recycler. inflate
 * creates the tree and delegates to bind, which is the only caller of the private constructor.
 * bind looks up nineteen children by id, one after another, and keeps the root itself as
 * rootLayout. It either returns a fully filled binding or throws a NullPointerException naming the
 * first id it could not find, so no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class MyTournamentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View anchorLeft;

  @NonNull
  public final View anchorRight;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final LinearLayout layoutEntries;

  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final LinearLayout layoutPrizePool;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as root; it comes from the root view itself, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final FSTextView tvDrop1;

  @NonNull
  public final FSTextView tvDrop2;

  @NonNull
  public final FSTextView tvDrop3;

  @NonNull
  public final FSTextView tvEmpty;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final FSTextView tvSubtext;

  @NonNull
  public final ImageView tvTitle;

  /**
   * Private, so every instance comes from bind after each child has been checked.
   */
  private MyTournamentBinding(@NonNull RelativeLayout root, @NonNull View anchorLeft,
      @NonNull View anchorRight, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivSportType, @NonNull LinearLayout layoutEntries,
      @NonNull LinearLayout layoutHeader1, @NonNull LinearLayout layoutPrizePool,
      @NonNull LinearLayout layoutType, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlRow,
      @NonNull ViewSwitcher switcher, @NonNull FSTextView tvDrop1, @NonNull FSTextView tvDrop2,
      @NonNull FSTextView tvDrop3, @NonNull FSTextView tvEmpty, @NonNull FSTextView tvGameSubTitle,
      @NonNull FSTextView tvSubtext, @NonNull ImageView tvTitle) {
    this.root = root;
    this.anchorLeft = anchorLeft;
    this.anchorRight = anchorRight;
    this.contentLayout = contentLayout;
    this.ivSportType = ivSportType;
    this.layoutEntries = layoutEntries;
    this.layoutHeader1 = layoutHeader1;
    this.layoutPrizePool = layoutPrizePool;
    this.layoutType = layoutType;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.rlRow = rlRow;
    this.switcher = switcher;
    this.tvDrop1 = tvDrop1;
    this.tvDrop2 = tvDrop2;
    this.tvDrop3 = tvDrop3;
    this.tvEmpty = tvEmpty;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvSubtext = tvSubtext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTournamentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the inflated root instead of the
    // parent. When attachToParent is true the root is added with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_tournament_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTournamentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in a fixed order, and the first absent view ends the search. For example, if
    // recycler and tvTitle are both missing, only recycler is reported because it is checked
    // first.
    missingId: {
      id = R.id.anchorLeft;
      // The type of the receiving local decides the cast from findChildViewById, so a view found
      // under this id that is not of that class fails here with ClassCastException.
      View anchorLeft = ViewBindings.findChildViewById(rootView, id);
      if (anchorLeft == null) {
        break missingId;
      }

      id = R.id.anchorRight;
      View anchorRight = ViewBindings.findChildViewById(rootView, id);
      if (anchorRight == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.layoutEntries;
      LinearLayout layoutEntries = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntries == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = R.id.layoutPrizePool;
      LinearLayout layoutPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizePool == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Taken straight from rootView, so it cannot be missing. If the root is not a
      // RelativeLayout, this cast throws before the later lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tvDrop1;
      FSTextView tvDrop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop1 == null) {
        break missingId;
      }

      id = R.id.tvDrop2;
      FSTextView tvDrop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop2 == null) {
        break missingId;
      }

      id = R.id.tvDrop3;
      FSTextView tvDrop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop3 == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.tv_empty;
      FSTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView tvGameSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtext;
      FSTextView tvSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as tvDrop1 to tvDrop3, so swapping them would still compile but bind the wrong views.
      return new MyTournamentBinding((RelativeLayout) rootView, anchorLeft, anchorRight,
          contentLayout, ivSportType, layoutEntries, layoutHeader1, layoutPrizePool, layoutType,
          recycler, rootLayout, rlRow, switcher, tvDrop1, tvDrop2, tvDrop3, tvEmpty, tvGameSubTitle,
          tvSubtext, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // renders it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
