/*
 * Turns the row_my_tournament_detail layout into 23 typed view references under a FrameLayout
 * root. inflate builds the tree and passes its root to bind, which looks up each view by ID below
 * the root and passes all of them, with the root, to the private constructor. Lookups run in a
 * fixed order, and the first ID not found ends binding with a NullPointerException naming it, so
 * no partly filled binding is ever returned. Every field is final and refers to a view inside the
 * one inflated tree.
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

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class MyTournamentDetailRowBinding implements ViewBinding {
  /**
   * Unlike the popup bindings, the root here is a FrameLayout, and getRoot returns it with that
   * narrower type.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RelativeLayout btnEnter;

  /**
   * Pay-side and pool-side images each come in plain, Ticket and Token forms, six views in all,
   * and each is a separate required lookup in bind.
   */
  @NonNull
  public final ImageView currencyPayImage;

  @NonNull
  public final ImageView currencyPayTicketImage;

  @NonNull
  public final ImageView currencyPayTokenImage;

  @NonNull
  public final ImageView currencyPoolImage;

  @NonNull
  public final ImageView currencyPoolTicketImage;

  @NonNull
  public final ImageView currencyPoolTokenImage;

  @NonNull
  public final ImageView entryFeeImage;

  /**
   * The only LinearLayout field; findChildViewById is generic, so its result is cast to this type
   * at the assignment in bind.
   */
  @NonNull
  public final LinearLayout firstPayTicketLayout;

  @NonNull
  public final RelativeLayout prizePoolLayout;

  /**
   * The three row layouts are found independently of the views above. findChildViewById searches
   * the whole subtree under the root, so how these views are nested does not change the lookup.
   */
  @NonNull
  public final RelativeLayout chipRowLayout;

  @NonNull
  public final RelativeLayout ticketRowLayout;

  @NonNull
  public final RelativeLayout tokenRowLayout;

  /**
   * The only FSCompactTextView here; the other nine text fields are FSTextView.
   */
  @NonNull
  public final FSCompactTextView entriesText;

  @NonNull
  public final FSTextView entryFeeText;

  @NonNull
  public final FSTextView entryFeeTitleText;

  @NonNull
  public final FSTextView firstPaysText;

  @NonNull
  public final FSTextView firstPaysTicketText;

  @NonNull
  public final FSTextView firstPaysTokenText;

  @NonNull
  public final FSTextView prizePoolText;

  @NonNull
  public final FSTextView prizePoolTicketText;

  @NonNull
  public final FSTextView prizePoolTitleText;

  @NonNull
  public final FSTextView prizePoolTokenText;

  /**
   * Argument order in bind must match this parameter list exactly. Seven ImageViews, five
   * RelativeLayouts and nine FSTextViews sit side by side, so swapping two of the same type still
   * compiles and binds the wrong view to a field.
   */
  private MyTournamentDetailRowBinding(@NonNull FrameLayout root,
      @NonNull RelativeLayout btnEnter, @NonNull ImageView currencyPayImage,
      @NonNull ImageView currencyPayTicketImage, @NonNull ImageView currencyPayTokenImage,
      @NonNull ImageView currencyPoolImage, @NonNull ImageView currencyPoolTicketImage,
      @NonNull ImageView currencyPoolTokenImage, @NonNull ImageView entryFeeImage,
      @NonNull LinearLayout firstPayTicketLayout, @NonNull RelativeLayout prizePoolLayout,
      @NonNull RelativeLayout chipRowLayout, @NonNull RelativeLayout ticketRowLayout,
      @NonNull RelativeLayout tokenRowLayout, @NonNull FSCompactTextView entriesText,
      @NonNull FSTextView entryFeeText, @NonNull FSTextView entryFeeTitleText,
      @NonNull FSTextView firstPaysText, @NonNull FSTextView firstPaysTicketText,
      @NonNull FSTextView firstPaysTokenText, @NonNull FSTextView prizePoolText,
      @NonNull FSTextView prizePoolTicketText, @NonNull FSTextView prizePoolTitleText,
      @NonNull FSTextView prizePoolTokenText) {
    this.root = root;
    this.btnEnter = btnEnter;
    this.currencyPayImage = currencyPayImage;
    this.currencyPayTicketImage = currencyPayTicketImage;
    this.currencyPayTokenImage = currencyPayTokenImage;
    this.currencyPoolImage = currencyPoolImage;
    this.currencyPoolTicketImage = currencyPoolTicketImage;
    this.currencyPoolTokenImage = currencyPoolTokenImage;
    this.entryFeeImage = entryFeeImage;
    this.firstPayTicketLayout = firstPayTicketLayout;
    this.prizePoolLayout = prizePoolLayout;
    this.chipRowLayout = chipRowLayout;
    this.ticketRowLayout = ticketRowLayout;
    this.tokenRowLayout = tokenRowLayout;
    this.entriesText = entriesText;
    this.entryFeeText = entryFeeText;
    this.entryFeeTitleText = entryFeeTitleText;
    this.firstPaysText = firstPaysText;
    this.firstPaysTicketText = firstPaysTicketText;
    this.firstPaysTokenText = firstPaysTokenText;
    this.prizePoolText = prizePoolText;
    this.prizePoolTicketText = prizePoolTicketText;
    this.prizePoolTitleText = prizePoolTitleText;
    this.prizePoolTokenText = prizePoolTokenText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor, the same object given to bind.
    return root;
  }

  @NonNull
  public static MyTournamentDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTournamentDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent can supply layout params without attaching. Attachment
    // happens only through addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_my_tournament_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTournamentDetailRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup is reported by its resource name.
    int id;
    // id is set before each of the 23 lookups, so a break leaves it naming the missing view. If
    // rowTicket, the twelfth, is absent, id holds R.id.rowTicket and the last eleven lookups never
    // run.
    missingId: {
      id = R.id.btn_enter;
      RelativeLayout btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // ivCurrencyPay is searched before its Ticket and Token variants, so when several are
      // missing only this first one is named in the error.
      id = R.id.ivCurrencyPay;
      ImageView currencyPayImage = ViewBindings.findChildViewById(rootView, id);
      if (currencyPayImage == null) {
        break missingId;
      }

      id = R.id.ivCurrencyPayTicket;
      ImageView currencyPayTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (currencyPayTicketImage == null) {
        break missingId;
      }

      id = R.id.ivCurrencyPayToken;
      ImageView currencyPayTokenImage = ViewBindings.findChildViewById(rootView, id);
      if (currencyPayTokenImage == null) {
        break missingId;
      }

      id = R.id.ivCurrencyPool;
      ImageView currencyPoolImage = ViewBindings.findChildViewById(rootView, id);
      if (currencyPoolImage == null) {
        break missingId;
      }

      id = R.id.ivCurrencyPoolTicket;
      ImageView currencyPoolTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (currencyPoolTicketImage == null) {
        break missingId;
      }

      id = R.id.ivCurrencyPoolToken;
      ImageView currencyPoolTokenImage = ViewBindings.findChildViewById(rootView, id);
      if (currencyPoolTokenImage == null) {
        break missingId;
      }

      id = R.id.iv_entry_fee;
      ImageView entryFeeImage = ViewBindings.findChildViewById(rootView, id);
      if (entryFeeImage == null) {
        break missingId;
      }

      id = R.id.layoutFirstPayTicket;
      LinearLayout firstPayTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstPayTicketLayout == null) {
        break missingId;
      }

      id = R.id.layoutPrizePool;
      RelativeLayout prizePoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (prizePoolLayout == null) {
        break missingId;
      }

      id = R.id.rowChip;
      RelativeLayout chipRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipRowLayout == null) {
        break missingId;
      }

      id = R.id.rowTicket;
      RelativeLayout ticketRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketRowLayout == null) {
        break missingId;
      }

      id = R.id.rowToken;
      RelativeLayout tokenRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenRowLayout == null) {
        break missingId;
      }

      // The declared type must be the layout's view class or a supertype of it. A mismatch
      // surfaces as ClassCastException at this assignment rather than as the missing-ID error.
      id = R.id.tvEntries;
      FSCompactTextView entriesText = ViewBindings.findChildViewById(rootView, id);
      if (entriesText == null) {
        break missingId;
      }

      id = R.id.tv_entry_fee;
      FSTextView entryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (entryFeeText == null) {
        break missingId;
      }

      id = R.id.tv_entry_fee_title;
      FSTextView entryFeeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (entryFeeTitleText == null) {
        break missingId;
      }

      id = R.id.tvFirstPays;
      FSTextView firstPaysText = ViewBindings.findChildViewById(rootView, id);
      if (firstPaysText == null) {
        break missingId;
      }

      id = R.id.tvFirstPaysTicket;
      FSTextView firstPaysTicketText = ViewBindings.findChildViewById(rootView, id);
      if (firstPaysTicketText == null) {
        break missingId;
      }

      id = R.id.tvFirstPaysToken;
      FSTextView firstPaysTokenText = ViewBindings.findChildViewById(rootView, id);
      if (firstPaysTokenText == null) {
        break missingId;
      }

      // tv_prize_pool and its ticket, title and token variants are four separate required views; a
      // layout lacking any one of them fails binding.
      id = R.id.tv_prize_pool;
      FSTextView prizePoolText = ViewBindings.findChildViewById(rootView, id);
      if (prizePoolText == null) {
        break missingId;
      }

      id = R.id.tv_prize_pool_ticket;
      FSTextView prizePoolTicketText = ViewBindings.findChildViewById(rootView, id);
      if (prizePoolTicketText == null) {
        break missingId;
      }

      id = R.id.tv_prize_pool_title;
      FSTextView prizePoolTitleText = ViewBindings.findChildViewById(rootView, id);
      if (prizePoolTitleText == null) {
        break missingId;
      }

      id = R.id.tv_prize_pool_token;
      FSTextView prizePoolTokenText = ViewBindings.findChildViewById(rootView, id);
      if (prizePoolTokenText == null) {
        break missingId;
      }

      // The root is cast only after all 23 lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new MyTournamentDetailRowBinding((FrameLayout) rootView, btnEnter, currencyPayImage,
          currencyPayTicketImage, currencyPayTokenImage, currencyPoolImage,
          currencyPoolTicketImage, currencyPoolTokenImage, entryFeeImage, firstPayTicketLayout,
          prizePoolLayout, chipRowLayout, ticketRowLayout, tokenRowLayout, entriesText,
          entryFeeText, entryFeeTitleText, firstPaysText, firstPaysTicketText, firstPaysTokenText,
          prizePoolText, prizePoolTicketText, prizePoolTitleText, prizePoolTokenText);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
