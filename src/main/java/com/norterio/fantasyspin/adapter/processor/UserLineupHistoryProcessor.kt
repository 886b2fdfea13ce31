/*
 * Binds a finished lineup row. The status shows the start time followed by FINAL and is disabled.
 * The labels read as actual winnings and final score, and the TIME header is emptied.
 */
package com.norterio.fantasyspin.adapter.processor

import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.UserTournamentAdapter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.model.Lineup

class UserLineupHistoryProcessor :
    IViewHolderProcessor<UserTournamentAdapter.UserLineupItemViewHolder, Lineup> {
    override fun doProcess(holder: UserTournamentAdapter.UserLineupItemViewHolder, data: Lineup) {
        holder.tvStatus?.text = "${IViewHolderProcessor.timeFormatter.format(data.firstStart)} - FINAL"
        holder.tvStatus?.isEnabled = false
        holder.labelWon?.text = "Won: "
        holder.labelRank?.text = "Score: "
        // The header is cleared rather than left alone, because a recycled holder may still show
        // TIME from a live bind.
        holder.labelHeaderRight2.text = ""
        holder.labelScore.text = "FINAL SCORE"

        val isGold = Currency.CHIPS.currencyKey == data.winnings || Currency.TICKET.currencyKey == data.winnings
        if (!isGold) {
            holder.itemContainer?.setBackgroundResource(R.drawable.item_bg_my_tournament_gold)
        } else {
            holder.itemContainer?.setBackgroundResource(R.drawable.item_bg_my_tournament_white)
        }
    }
}
