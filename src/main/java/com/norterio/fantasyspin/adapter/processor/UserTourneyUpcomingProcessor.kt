/*
 * Binds a tournament that has not started. The status becomes a clock icon plus the upper-cased
 * time left until the first start, enabled and in the regular font, with a projected-win label.
 * The clock bitmap is decoded once when the processor is built and is shared by every row it
 * binds.
 */
package com.norterio.fantasyspin.adapter.processor

import android.graphics.BitmapFactory
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.UserTournamentAdapter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Tournament
import app.overlay.ImageOverlay
import app.overlay.TextOverlay
import spannable.SpannableBuilder
import java.util.Locale

class UserTourneyUpcomingProcessor :
    IViewHolderProcessor<UserTournamentAdapter.UserTournamentItemViewHolder, Tournament<GamePlayer>> {
    private var iconClock = BitmapFactory.decodeResource(FantasySpinApplication.getInstance().resources,
        R.drawable.gameselection_icon_clock)
    override fun doProcess(holder: UserTournamentAdapter.UserTournamentItemViewHolder, data: Tournament<GamePlayer>) {
        // The difference is in milliseconds and turns negative once the first start has passed.
        val startIn = FormattingUtils.formatStartInDate(
            data.firstStart - System.currentTimeMillis(),
            null,
            true,
            null)
        val starts = SpannableBuilder()
            .append(ImageOverlay(FantasySpinApplication.getInstance(), iconClock).withPadding(1))
            .append(TextOverlay(" ${startIn!!.uppercase(Locale.getDefault())}"))
            .build()
        holder.tvStatus?.text = starts
        holder.tvStatus?.setFont(R.string.font_Rg)
        holder.tvStatus?.isEnabled = true
        holder.labelWon?.text = "Proj. Win: "
        val isGold = Currency.CHIPS.currencyKey == data.winnings || Currency.TICKET.currencyKey == data.winnings
        if (!isGold) {
            holder.itemContainer?.setBackgroundResource(R.drawable.item_bg_my_tournament_gold)
        } else {
            holder.itemContainer?.setBackgroundResource(R.drawable.item_bg_my_tournament_white)
        }
    }
}
