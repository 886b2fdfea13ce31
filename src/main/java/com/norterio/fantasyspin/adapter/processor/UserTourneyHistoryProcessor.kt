/*
 * Binds a finished tournament row. The status shows the first start time followed by FINAL,
 * disabled and in the bold font. The winnings label reads as actual winnings.
 */
package com.norterio.fantasyspin.adapter.processor

import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.UserTournamentAdapter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Tournament

class UserTourneyHistoryProcessor :
    IViewHolderProcessor<UserTournamentAdapter.UserTournamentItemViewHolder, Tournament<GamePlayer>> {
    override fun doProcess(holder: UserTournamentAdapter.UserTournamentItemViewHolder, data: Tournament<GamePlayer>) {
        holder.tvStatus?.text = "${IViewHolderProcessor.timeFormatter.format(data.firstStart)} - FINAL"
        // Disabled here while live and upcoming binds enable it, so every bind must set it for
        // recycled holders.
        holder.tvStatus?.isEnabled = false
        holder.labelWon?.text = "Won: "
        holder.tvStatus?.setFont(R.string.font_Bd)

        val isGold = Currency.CHIPS.currencyKey == data.winnings || Currency.TICKET.currencyKey == data.winnings
        if (!isGold) {
            holder.itemContainer?.setBackgroundResource(R.drawable.item_bg_my_tournament_gold)
        } else {
            holder.itemContainer?.setBackgroundResource(R.drawable.item_bg_my_tournament_white)
        }
    }
}
