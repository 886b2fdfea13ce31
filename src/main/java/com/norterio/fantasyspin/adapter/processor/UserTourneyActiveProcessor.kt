/*
 * Binds a live tournament row. The status shows the first start as a 12-hour time followed by
 * LIVE, enabled and in the bold font, with the projected-win label.
 */
package com.norterio.fantasyspin.adapter.processor

import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.UserTournamentAdapter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Tournament

class UserTourneyActiveProcessor :
    IViewHolderProcessor<UserTournamentAdapter.UserTournamentItemViewHolder, Tournament<GamePlayer>> {
    override fun doProcess(holder: UserTournamentAdapter.UserTournamentItemViewHolder, data: Tournament<GamePlayer>) {
        holder.tvStatus?.text = "${IViewHolderProcessor.timeFormatter.format(data.firstStart)} - LIVE"
        holder.tvStatus?.isEnabled = true
        holder.labelWon?.text = "Proj. Win: "
        // The font is set on every bind because upcoming rows switch this view to the regular font
        // and holders are recycled.
        holder.tvStatus?.setFont(R.string.font_Bd)
        val isGold = Currency.CHIPS.currencyKey == data.winnings || Currency.TICKET.currencyKey == data.winnings
        if (!isGold) {
            holder.itemContainer?.setBackgroundResource(R.drawable.item_bg_my_tournament_gold)
        } else {
            holder.itemContainer?.setBackgroundResource(R.drawable.item_bg_my_tournament_white)
        }
    }
}
