/*
 * Gives typed access to the 27 required child views of the row_lineup_joined_tournament_selected
 * layout, whose root is a FrameLayout. The two inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each child by id in the order the fields are
 * declared. If all are present, it casts the root to FrameLayout and calls the private
 * constructor. If any is absent, it stops at that one and throws a NullPointerException carrying
 * its resource name. Instances are never created any other way, so every field of a returned
 * object is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class RowLineupJoinedTournamentSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a RelativeLayout, not a button class, so callers reach it through View and
   * ViewGroup methods.
   */
  @NonNull
  public final RelativeLayout btnEnter;

  /**
   * Each icon here has a Ticket counterpart under its own id. Both members of each pair are
   * required, so both exist in every instance.
   */
  @NonNull
  public final ImageView ivCurrencyPay;

  @NonNull
  public final ImageView ivCurrencyPayTicket;

  @NonNull
  public final ImageView ivCurrencyPool;

  @NonNull
  public final ImageView ivCurrencyPoolTicket;

  @NonNull
  public final ImageView ivEntryFee;

  /**
   * All three of these icons are required, each under its own id.
   */
  @NonNull
  public final ImageView ivTourChips;

  @NonNull
  public final ImageView ivTourTicket;

  @NonNull
  public final ImageView ivTourToken;

  /**
   * This is a LinearLayout, while the two prize-pool layouts below are RelativeLayouts. Each
   * declared type must match the view the layout gives that id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutFirstPayTicket;

  @NonNull
  public final RelativeLayout layoutPrizePool;

  @NonNull
  public final RelativeLayout layoutPrizePoolTicket;

  /**
   * Held as plain View, so any subclass method needs a cast by the caller.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FSTextView tvCurrentRank;

  @NonNull
  public final FSTextView tvCurrentRankLabel;

  /**
   * The only FSCompactTextView among the text fields; all the others are FSTextView.
   */
  @NonNull
  public final FSCompactTextView tvEntries;

  @NonNull
  public final FSTextView tvEntryFee;

  @NonNull
  public final FSTextView tvEntryFeeTitle;

  @NonNull
  public final FSTextView tvFirstPays;

  @NonNull
  public final FSTextView tvFirstPaysTicket;

  @NonNull
  public final FSTextView tvPrizePool;

  @NonNull
  public final FSTextView tvPrizePoolTicket;

  @NonNull
  public final FSTextView tvPrizePoolTitle;

  @NonNull
  public final FSTextView tvProj;

  @NonNull
  public final FSTextView tvProjLabel;

  @NonNull
  public final FSTextView tvProjTicket;

  @NonNull
  public final FSTextView tvProjToken;

  /**
   * Private, and bind is the only caller. bind null-checks every argument first, which is what
   * makes the NonNull annotations on the fields hold.
   */
  private RowLineupJoinedTournamentSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnEnter, @NonNull ImageView ivCurrencyPay,
      @NonNull ImageView ivCurrencyPayTicket, @NonNull ImageView ivCurrencyPool,
      @NonNull ImageView ivCurrencyPoolTicket, @NonNull ImageView ivEntryFee,
      @NonNull ImageView ivTourChips, @NonNull ImageView ivTourTicket,
      @NonNull ImageView ivTourToken, @NonNull LinearLayout layoutFirstPayTicket,
      @NonNull RelativeLayout layoutPrizePool, @NonNull RelativeLayout layoutPrizePoolTicket,
      @NonNull View line, @NonNull FSTextView tvCurrentRank, @NonNull FSTextView tvCurrentRankLabel,
      @NonNull FSCompactTextView tvEntries, @NonNull FSTextView tvEntryFee,
      @NonNull FSTextView tvEntryFeeTitle, @NonNull FSTextView tvFirstPays,
      @NonNull FSTextView tvFirstPaysTicket, @NonNull FSTextView tvPrizePool,
      @NonNull FSTextView tvPrizePoolTicket, @NonNull FSTextView tvPrizePoolTitle,
      @NonNull FSTextView tvProj, @NonNull FSTextView tvProjLabel,
      @NonNull FSTextView tvProjTicket, @NonNull FSTextView tvProjToken) {
    // Each field is final and set once here, so the binding keeps pointing at the same views for
    // its whole life.
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.ivCurrencyPay = ivCurrencyPay;
    this.ivCurrencyPayTicket = ivCurrencyPayTicket;
    this.ivCurrencyPool = ivCurrencyPool;
    this.ivCurrencyPoolTicket = ivCurrencyPoolTicket;
    this.ivEntryFee = ivEntryFee;
    this.ivTourChips = ivTourChips;
    this.ivTourTicket = ivTourTicket;
    this.ivTourToken = ivTourToken;
    this.layoutFirstPayTicket = layoutFirstPayTicket;
    this.layoutPrizePool = layoutPrizePool;
    this.layoutPrizePoolTicket = layoutPrizePoolTicket;
    this.line = line;
    this.tvCurrentRank = tvCurrentRank;
    this.tvCurrentRankLabel = tvCurrentRankLabel;
    this.tvEntries = tvEntries;
    this.tvEntryFee = tvEntryFee;
    this.tvEntryFeeTitle = tvEntryFeeTitle;
    this.tvFirstPays = tvFirstPays;
    this.tvFirstPaysTicket = tvFirstPaysTicket;
    this.tvPrizePool = tvPrizePool;
    this.tvPrizePoolTicket = tvPrizePoolTicket;
    this.tvPrizePoolTitle = tvPrizePoolTitle;
    this.tvProj = tvProj;
    this.tvProjLabel = tvProjLabel;
    this.tvProjTicket = tvProjTicket;
    this.tvProjToken = tvProjToken;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLineupJoinedTournamentSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLineupJoinedTournamentSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from it without attaching. The addView below
    // does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_lineup_joined_tournament_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLineupJoinedTournamentSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 27 steps assigns id before its null check, so a break leaves id on the first
    // missing view in declaration order. For example, with ivTourTicket and tvProj both absent,
    // the message names ivTourTicket.
    missingId: {
      id = R.id.btn_enter;
      // findChildViewById returns a generic type, so the assignment to a typed local inserts a
      // cast; a view of another class under this id throws ClassCastException rather than reaching
      // the null check.
      RelativeLayout btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.ivCurrencyPay;
      ImageView ivCurrencyPay = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyPay == null) {
        break missingId;
      }

      id = R.id.ivCurrencyPayTicket;
      ImageView ivCurrencyPayTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyPayTicket == null) {
        break missingId;
      }

      id = R.id.ivCurrencyPool;
      ImageView ivCurrencyPool = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyPool == null) {
        break missingId;
      }

      id = R.id.ivCurrencyPoolTicket;
      ImageView ivCurrencyPoolTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyPoolTicket == null) {
        break missingId;
      }

      id = R.id.iv_entry_fee;
      ImageView ivEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (ivEntryFee == null) {
        break missingId;
      }

      id = R.id.ivTourChips;
      ImageView ivTourChips = ViewBindings.findChildViewById(rootView, id);
      if (ivTourChips == null) {
        break missingId;
      }

      id = R.id.ivTourTicket;
      ImageView ivTourTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTourTicket == null) {
        break missingId;
      }

      id = R.id.ivTourToken;
      ImageView ivTourToken = ViewBindings.findChildViewById(rootView, id);
      if (ivTourToken == null) {
        break missingId;
      }

      id = R.id.layoutFirstPayTicket;
      LinearLayout layoutFirstPayTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstPayTicket == null) {
        break missingId;
      }

      id = R.id.layoutPrizePool;
      RelativeLayout layoutPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizePool == null) {
        break missingId;
      }

      id = R.id.layoutPrizePoolTicket;
      RelativeLayout layoutPrizePoolTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizePoolTicket == null) {
        break missingId;
      }

      // This id is read from a different R class than all the other lookups. Only its integer
      // value matters, so it must equal the id the layout gives the line view, or the lookup
      // returns null.
      id = com.ironsource.sdk.mediation.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCurrentRank;
      FSTextView tvCurrentRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRank == null) {
        break missingId;
      }

      id = R.id.tvCurrentRankLabel;
      FSTextView tvCurrentRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRankLabel == null) {
        break missingId;
      }

      id = R.id.tvEntries;
      FSCompactTextView tvEntries = ViewBindings.findChildViewById(rootView, id);
      if (tvEntries == null) {
        break missingId;
      }

      id = R.id.tv_entry_fee;
      FSTextView tvEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryFee == null) {
        break missingId;
      }

      id = R.id.tv_entry_fee_title;
      FSTextView tvEntryFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvFirstPays;
      FSTextView tvFirstPays = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPays == null) {
        break missingId;
      }

      id = R.id.tvFirstPaysTicket;
      FSTextView tvFirstPaysTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPaysTicket == null) {
        break missingId;
      }

      id = R.id.tv_prize_pool;
      FSTextView tvPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizePool == null) {
        break missingId;
      }

      id = R.id.tv_prize_pool_ticket;
      FSTextView tvPrizePoolTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizePoolTicket == null) {
        break missingId;
      }

      id = R.id.tv_prize_pool_title;
      FSTextView tvPrizePoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizePoolTitle == null) {
        break missingId;
      }

      id = R.id.tvProj;
      FSTextView tvProj = ViewBindings.findChildViewById(rootView, id);
      if (tvProj == null) {
        break missingId;
      }

      id = R.id.tvProjLabel;
      FSTextView tvProjLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProjLabel == null) {
        break missingId;
      }

      id = R.id.tvProjTicket;
      FSTextView tvProjTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvProjTicket == null) {
        break missingId;
      }

      id = R.id.tvProjToken;
      FSTextView tvProjToken = ViewBindings.findChildViewById(rootView, id);
      if (tvProjToken == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all 27 children are found, so a root of the
      // wrong type surfaces as ClassCastException only in that case.
      return new RowLineupJoinedTournamentSelectedBinding((FrameLayout) rootView, btnEnter,
          ivCurrencyPay, ivCurrencyPayTicket, ivCurrencyPool, ivCurrencyPoolTicket, ivEntryFee,
          ivTourChips, ivTourTicket, ivTourToken, layoutFirstPayTicket, layoutPrizePool,
          layoutPrizePoolTicket, line, tvCurrentRank, tvCurrentRankLabel, tvEntries, tvEntryFee,
          tvEntryFeeTitle, tvFirstPays, tvFirstPaysTicket, tvPrizePool, tvPrizePoolTicket,
          tvPrizePoolTitle, tvProj, tvProjLabel, tvProjTicket, tvProjToken);
    }
    // Reached only by a break; turns the stored id into a name of the form package:id/tvProj for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
