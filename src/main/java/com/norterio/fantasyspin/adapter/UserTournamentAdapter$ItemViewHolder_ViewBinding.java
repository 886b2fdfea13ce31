/*
 * Fills the fields of an ItemViewHolder from the views found in its row and clears them again on
 * unbind. Unlike the header binding, every lookup is optional: an id missing from the layout
 * leaves its field null instead of throwing. That lets the same holder base class sit on the
 * tournament row, the lineup row and the bare FrameLayout used for ads, where every field ends up
 * null. The adapter therefore null-checks some of these fields before use. Subclass bindings call
 * this constructor first and this unbind last.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class UserTournamentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set in the constructor and nulled by unbind, which uses it to detect a
   * repeated unbind.
   */
  private UserTournamentAdapter.ItemViewHolder target;

  public UserTournamentAdapter$ItemViewHolder_ViewBinding(UserTournamentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each optional lookup returns null when the id is absent from source, but it still fails with
    // an exception if a view with that id exists and is not of the requested class.
    target.itemContainer = Utils.findOptionalViewAsType(source, R.id.itemContainer, "field 'itemContainer'", ViewGroup.class);
    target.ivBall = Utils.findOptionalViewAsType(source, R.id.ivBall, "field 'ivBall'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FSTextView.class);
    target.ivTag = Utils.findOptionalViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    target.ivTagCrew = Utils.findOptionalViewAsType(source, R.id.ivTagCrew, "field 'ivTagCrew'", ImageView.class);
    target.ivArrowRight = Utils.findOptionalViewAsType(source, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
    target.sp1 = Utils.findOptionalViewAsType(source, R.id.sp1, "field 'sp1'", Space.class);
    // This field is read with a plain findViewById and no type cast, so any View with this id is
    // accepted; like the optional lookups, it stays null when the id is missing.
    target.line = source.findViewById(R.id.line);
    target.labelMyEntries = Utils.findOptionalViewAsType(source, R.id.labelMyEntries, "field 'labelMyEntries'", FSTextView.class);
    target.tvMyEntries = Utils.findOptionalViewAsType(source, R.id.tvMyEntries, "field 'tvMyEntries'", FSTextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", FSTextView.class);
    target.tvRank = Utils.findOptionalViewAsType(source, R.id.tvRank, "field 'tvRank'", FSTextView.class);
    target.labelRank = Utils.findOptionalViewAsType(source, R.id.labelRank, "field 'labelRank'", FSTextView.class);
    target.labelWon = Utils.findOptionalViewAsType(source, R.id.labelWon, "field 'labelWon'", FSTextView.class);
    target.tvWon = Utils.findOptionalViewAsType(source, R.id.tvWon, "field 'tvWon'", FSTextView.class);
    target.tvWonToken = Utils.findOptionalViewAsType(source, R.id.tvWonToken, "field 'tvWonToken'", FSTextView.class);
    target.tvWonTicket = Utils.findOptionalViewAsType(source, R.id.tvWonTicket, "field 'tvWonTicket'", FSTextView.class);
    // The entries count uses the compact text view class, unlike the surrounding FSTextView
    // fields, so the layout's view with this id must be that class or a subclass.
    target.tvEntries = Utils.findOptionalViewAsType(source, R.id.tvEntries, "field 'tvEntries'", FSCompactTextView.class);
    target.tvFirstPays = Utils.findOptionalViewAsType(source, R.id.tvFirstPays, "field 'tvFirstPays'", FSTextView.class);
    // Several fields use snake_case layout ids, for entry fee and prize pool, while the field
    // names are camelCase; the quoted third argument only names the field in error messages.
    target.tvEntryFeeTitle = Utils.findOptionalViewAsType(source, R.id.tv_entry_fee_title, "field 'tvEntryFeeTitle'", FSTextView.class);
    target.tvEntryFee = Utils.findOptionalViewAsType(source, R.id.tv_entry_fee, "field 'tvEntryFee'", FSTextView.class);
    // The entry-fee icon field is ivCurrencyEnter but its view id is iv_entry_fee; the adapter
    // resizes this view's width per currency on every bind.
    target.ivCurrencyEnter = Utils.findOptionalViewAsType(source, R.id.iv_entry_fee, "field 'ivCurrencyEnter'", ImageView.class);
    target.btnEnter = Utils.findOptionalViewAsType(source, R.id.btn_enter, "field 'btnEnter'", RelativeLayout.class);
    target.tvPrizePoolTitle = Utils.findOptionalViewAsType(source, R.id.tv_prize_pool_title, "field 'tvPrizePoolTitle'", FSTextView.class);
    target.tvPrizePool = Utils.findOptionalViewAsType(source, R.id.tv_prize_pool, "field 'tvPrizePool'", FSTextView.class);
    target.labelCrew = Utils.findOptionalViewAsType(source, R.id.labelCrew, "field 'labelCrew'", FSTextView.class);
    target.labelMessage = Utils.findOptionalViewAsType(source, R.id.labelMessage, "field 'labelMessage'", FSTextView.class);
    target.tvCrewName = Utils.findOptionalViewAsType(source, R.id.tvCrewName, "field 'tvCrewName'", FSTextView.class);
    target.tvMessage = Utils.findOptionalViewAsType(source, R.id.tvMessage, "field 'tvMessage'", FSTextView.class);
    target.ivCurrencyTitle = Utils.findOptionalViewAsType(source, R.id.ivCurrencyTitle, "field 'ivCurrencyTitle'", ImageView.class);
    target.ivCurrencyWon = Utils.findOptionalViewAsType(source, R.id.ivCurrencyWon, "field 'ivCurrencyWon'", ImageView.class);
    target.ivCurrencyWonToken = Utils.findOptionalViewAsType(source, R.id.ivCurrencyWonToken, "field 'ivCurrencyWonToken'", ImageView.class);
    target.ivCurrencyWonTicket = Utils.findOptionalViewAsType(source, R.id.ivCurrencyWonTicket, "field 'ivCurrencyWonTicket'", ImageView.class);
    target.ivCurrencyPay = Utils.findOptionalViewAsType(source, R.id.ivCurrencyPay, "field 'ivCurrencyPay'", ImageView.class);
    target.ivCurrencyPool = Utils.findOptionalViewAsType(source, R.id.ivCurrencyPool, "field 'ivCurrencyPool'", ImageView.class);
    target.ivCurrencyPayToken = Utils.findOptionalViewAsType(source, R.id.ivCurrencyPayToken, "field 'ivCurrencyPayToken'", ImageView.class);
    target.ivCurrencyPayTicket = Utils.findOptionalViewAsType(source, R.id.ivCurrencyPayTicket, "field 'ivCurrencyPayTicket'", ImageView.class);
    target.tvFirstPaysToken = Utils.findOptionalViewAsType(source, R.id.tvFirstPaysToken, "field 'tvFirstPaysToken'", FSTextView.class);
    target.tvFirstPaysTicket = Utils.findOptionalViewAsType(source, R.id.tvFirstPaysTicket, "field 'tvFirstPaysTicket'", FSTextView.class);
    target.tvPrizePoolToken = Utils.findOptionalViewAsType(source, R.id.tv_prize_pool_token, "field 'tvPrizePoolToken'", FSTextView.class);
    target.tvPrizePoolTicket = Utils.findOptionalViewAsType(source, R.id.tv_prize_pool_ticket, "field 'tvPrizePoolTicket'", FSTextView.class);
    // The three prize pool rows map to ids named by currency (rowChip, rowToken, rowTicket); the
    // adapter toggles these rows and moves the token row's top margin depending on whether the
    // chip row is shown.
    target.rowPrizePool = Utils.findOptionalViewAsType(source, R.id.rowChip, "field 'rowPrizePool'", RelativeLayout.class);
    target.rowPrizePoolToken = Utils.findOptionalViewAsType(source, R.id.rowToken, "field 'rowPrizePoolToken'", RelativeLayout.class);
    target.rowPrizePoolTicket = Utils.findOptionalViewAsType(source, R.id.rowTicket, "field 'rowPrizePoolTicket'", RelativeLayout.class);
    target.layoutFirstPayTicket = Utils.findOptionalViewAsType(source, R.id.layoutFirstPayTicket, "field 'layoutFirstPayTicket'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserTournamentAdapter.ItemViewHolder target = this.target;
    // Throws if the bindings were already cleared, so unbind must run at most once per binding; a
    // subclass binding reaches this check only after clearing its own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above; the fields are then nulled
    // so the holder stops referencing the row's views.
    this.target = null;

    target.itemContainer = null;
    target.ivBall = null;
    target.tvTitle = null;
    target.ivTag = null;
    target.ivTagCrew = null;
    target.ivArrowRight = null;
    target.sp1 = null;
    target.line = null;
    target.labelMyEntries = null;
    target.tvMyEntries = null;
    target.tvStatus = null;
    target.tvRank = null;
    target.labelRank = null;
    target.labelWon = null;
    target.tvWon = null;
    target.tvWonToken = null;
    target.tvWonTicket = null;
    target.tvEntries = null;
    target.tvFirstPays = null;
    target.tvEntryFeeTitle = null;
    target.tvEntryFee = null;
    target.ivCurrencyEnter = null;
    target.btnEnter = null;
    target.tvPrizePoolTitle = null;
    target.tvPrizePool = null;
    target.labelCrew = null;
    target.labelMessage = null;
    target.tvCrewName = null;
    target.tvMessage = null;
    target.ivCurrencyTitle = null;
    target.ivCurrencyWon = null;
    target.ivCurrencyWonToken = null;
    target.ivCurrencyWonTicket = null;
    target.ivCurrencyPay = null;
    target.ivCurrencyPool = null;
    target.ivCurrencyPayToken = null;
    target.ivCurrencyPayTicket = null;
    target.tvFirstPaysToken = null;
    target.tvFirstPaysTicket = null;
    target.tvPrizePoolToken = null;
    target.tvPrizePoolTicket = null;
    target.rowPrizePool = null;
    target.rowPrizePoolToken = null;
    target.rowPrizePoolTicket = null;
    target.layoutFirstPayTicket = null;
  }
}
