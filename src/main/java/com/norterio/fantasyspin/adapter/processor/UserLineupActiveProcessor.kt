/*
 * Binds a live lineup row. The status shows the first start as a 12-hour time followed by LIVE.
 * The labels switch to projected winnings, the current score and a TIME header. The background is
 * then chosen by comparing the winnings key against the chips and ticket currency keys.
 */
package com.norterio.fantasyspin.adapter.processor

import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.UserTournamentAdapter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.model.Lineup

class UserLineupActiveProcessor :
    IViewHolderProcessor<UserTournamentAdapter.UserLineupItemViewHolder, Lineup> {
    override fun doProcess(holder: UserTournamentAdapter.UserLineupItemViewHolder, data: Lineup) {
        // For example, a first start at 19:05 renders as "7:05 PM - LIVE".
        holder.tvStatus?.text = "${IViewHolderProcessor.timeFormatter.format(data.firstStart)} - LIVE"
        holder.tvStatus?.isEnabled = true
        holder.labelWon?.text = "Proj. Win: "
        holder.labelRank?.text = "Score: "
        holder.labelHeaderRight2.text = "TIME"
        holder.labelScore.text = "SCORE"

        val isGold = Currency.CHIPS.currencyKey == data.winnings || Currency.TICKET.currencyKey == data.winnings
        if (!isGold) {
            holder.itemContainer?.setBackgroundResource(R.drawable.item_bg_my_tournament_gold)
        } else {
            holder.itemContainer?.setBackgroundResource(R.drawable.item_bg_my_tournament_white)
        }
    }
}
