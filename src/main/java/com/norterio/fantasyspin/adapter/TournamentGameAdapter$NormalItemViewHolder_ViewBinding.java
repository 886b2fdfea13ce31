/*
 * Adds the tournament row's entry, fee, prize-pool, currency and status views on top of the shared
 * row binding. The constructor runs the parent binding first, so the optional title, count and
 * info fields are already set before these are resolved. unbind clears this level's fields before
 * delegating, so the parent's shared fields are cleared last. Every lookup here except tvDebug is
 * required: a layout inflated for this holder must contain each of those ids, or construction
 * fails. The holder reference is kept in its own field, typed to the normal-row holder, because
 * the parent's field is private.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class TournamentGameAdapter$NormalItemViewHolder_ViewBinding extends TournamentGameAdapter$ItemViewHolder_ViewBinding {
  private TournamentGameAdapter.NormalItemViewHolder target;

  public TournamentGameAdapter$NormalItemViewHolder_ViewBinding(TournamentGameAdapter.NormalItemViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name only labels that error.
    target.tvEntries = Utils.findRequiredViewAsType(source, R.id.tvEntries, "field 'tvEntries'", FSCompactTextView.class);
    target.tvEntered = Utils.findRequiredViewAsType(source, R.id.tv_entered, "field 'tvEntered'", FSTextView.class);
    target.tvEntryFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_entry_fee_title, "field 'tvEntryFeeTitle'", FSTextView.class);
    target.tvEntryFee = Utils.findRequiredViewAsType(source, R.id.tv_entry_fee, "field 'tvEntryFee'", FSTextView.class);
    target.tvEntryFeeFull = Utils.findRequiredViewAsType(source, R.id.tv_entry_fee_full, "field 'tvEntryFeeFull'", FSTextView.class);
    target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", RelativeLayout.class);
    target.tvPrizePoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_prize_pool_title, "field 'tvPrizePoolTitle'", FSTextView.class);
    target.tvPrizePool = Utils.findRequiredViewAsType(source, R.id.tv_prize_pool, "field 'tvPrizePool'", FSTextView.class);
    target.tvPrizePoolToken = Utils.findRequiredViewAsType(source, R.id.tv_prize_pool_token, "field 'tvPrizePoolToken'", FSTextView.class);
    target.tvPrizePoolTicket = Utils.findRequiredViewAsType(source, R.id.tv_prize_pool_ticket, "field 'tvPrizePoolTicket'", FSTextView.class);
    // The three prize-pool rows come from rowChip, rowToken and rowTicket; the adapter shows or
    // hides each row by currency and changes the token row's top margin when the chip row is
    // toggled.
    target.rowPrizePool = Utils.findRequiredViewAsType(source, R.id.rowChip, "field 'rowPrizePool'", RelativeLayout.class);
    target.rowPrizePoolToken = Utils.findRequiredViewAsType(source, R.id.rowToken, "field 'rowPrizePoolToken'", RelativeLayout.class);
    target.rowPrizePoolTicket = Utils.findRequiredViewAsType(source, R.id.rowTicket, "field 'rowPrizePoolTicket'", RelativeLayout.class);
    target.layoutPrizePool = Utils.findRequiredViewAsType(source, R.id.layoutPrizePool, "field 'layoutPrizePool'", RelativeLayout.class);
    target.btnFull = Utils.findRequiredViewAsType(source, R.id.btnFull, "field 'btnFull'", RelativeLayout.class);
    target.ivQpIcon = Utils.findRequiredViewAsType(source, R.id.ivQpIcon, "field 'ivQpIcon'", ImageView.class);
    target.tvMyEntries = Utils.findRequiredViewAsType(source, R.id.tvMyEntries, "field 'tvMyEntries'", FSTextView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.ivMark, "field 'ivMark'", ImageView.class);
    target.ivCurrencyTitle = Utils.findRequiredViewAsType(source, R.id.ivCurrencyTitle, "field 'ivCurrencyTitle'", ImageView.class);
    target.ivCurrencyPool = Utils.findRequiredViewAsType(source, R.id.ivCurrencyPool, "field 'ivCurrencyPool'", ImageView.class);
    // ivCurrencyEnter comes from iv_entry_fee; the adapter changes its image, and sets its width
    // according to whether the fee is paid in tickets.
    target.ivCurrencyEnter = Utils.findRequiredViewAsType(source, R.id.iv_entry_fee, "field 'ivCurrencyEnter'", ImageView.class);
    target.btnInstantWin = Utils.findRequiredViewAsType(source, R.id.btnInstantWin, "field 'btnInstantWin'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item, "field 'itemLayout'", RelativeLayout.class);
    // tvDebug is the only optional lookup at this level, so it may be null; the adapter checks it
    // before use.
    target.tvDebug = Utils.findOptionalViewAsType(source, R.id.tvDebug, "field 'tvDebug'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", FSTextView.class);
  }

  @Override
  public void unbind() {
    TournamentGameAdapter.NormalItemViewHolder target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEntries = null;
    target.tvEntered = null;
    target.tvEntryFeeTitle = null;
    target.tvEntryFee = null;
    target.tvEntryFeeFull = null;
    target.btnEnter = null;
    target.tvPrizePoolTitle = null;
    target.tvPrizePool = null;
    target.tvPrizePoolToken = null;
    target.tvPrizePoolTicket = null;
    target.rowPrizePool = null;
    target.rowPrizePoolToken = null;
    target.rowPrizePoolTicket = null;
    target.layoutPrizePool = null;
    target.btnFull = null;
    target.ivQpIcon = null;
    target.tvMyEntries = null;
    target.ivMark = null;
    target.ivCurrencyTitle = null;
    target.ivCurrencyPool = null;
    target.ivCurrencyEnter = null;
    target.btnInstantWin = null;
    target.itemLayout = null;
    target.tvDebug = null;
    target.tvDescription = null;

    // Runs after this level's fields are cleared. The parent then clears the shared fields, and it
    // throws on its own if it was already unbound.
    super.unbind();
  }
}
