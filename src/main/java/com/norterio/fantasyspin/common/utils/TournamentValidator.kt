/*
 * Classifies Lineup and TournamentGame records by the currency values in their winnings and
 * currency fields, and picks reward amounts and drawable ids from that. The currency checks go
 * through Currency.isCurrencyType, and a null record yields false, zero or null instead of
 * throwing. The existence checks are built from isChipTournament, isWinningTick and
 * isTokenTournament. The three resource pickers test those same predicates in a fixed priority.
 * The Lineup and TournamentGame overloads mirror each other, while GameData only gets the
 * expected-reward checks.
 */
package com.norterio.fantasyspin.common.utils

import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.isCurrencyType
import com.norterio.fantasyspin.model.GameData
import com.norterio.fantasyspin.model.Lineup
import com.norterio.fantasyspin.model.TournamentGame

object TournamentValidator {
    /**
     * Prefers the chip-specific amount, falls back to the generic bestReward, then to 0; for
     * example, bestRewardChip null and bestReward 50 gives 50.
     */
    fun getChipBestReward(data: Lineup?): Int {
        return data?.bestRewardChip ?: data?.bestReward ?: 0
    }

    /**
     * Unlike getChipBestReward, returns null when both amounts are missing, so callers can tell
     * absence from zero.
     */
    fun getChipPrizePool(data: Lineup?): Int? {
        return data?.prizePoolChip ?: data?.prizePool
    }

    fun isChipTournament(data: Lineup?): Boolean {
        return data?.let { Currency.CHIPS.isCurrencyType(it.winnings) } ?: false
    }

    fun isTicketBestRewardExist(data: Lineup?): Boolean {
        return data?.bestRewardTicket != null
    }

    fun isTicketPrizePoolExist(data: Lineup?): Boolean {
        return data?.prizePoolTicket != null
    }

    fun isTokenBestRewardExist(data: Lineup?): Boolean {
        return isTokenTournament(data) && data?.bestReward != null
    }

    fun isTokenTournament(data: Lineup?): Boolean {
        return data?.let { Currency.TOKEN.isCurrencyType(it.winnings) } ?: false
    }

    fun isTokensPrizePoolExist(data: Lineup?): Boolean {
        // The generic prizePool counts as tokens only when winnings are neither chips nor tickets,
        // so a ticket-winnings game with prizePool 100 is false here but true in
        // isChipsPrizePoolExist.
        return !isChipTournament(data) && data?.prizePool != null && !isWinningTick(data)
    }

    fun isWinningTick(data: Lineup?): Boolean {
        return data?.let { Currency.TICKET.isCurrencyType(it.winnings) } ?: false
    }

    fun isChipsPrizePoolExist(data: Lineup?): Boolean {
        // prizePoolChip alone is enough, and otherwise the generic prizePool is treated as chips
        // for both chip-winnings and ticket-winnings games.
        return data?.prizePoolChip != null || (isChipTournament(data) && data?.prizePool != null)
                || (isWinningTick(data) && data?.prizePool != null)
    }

    /**
     * Requires token winnings bought with a ticket entry currency, which differs from
     * isWinningTick, which looks at winnings only.
     */
    fun isTicketTournament(data: Lineup?): Boolean {
        return data?.let {
            Currency.TOKEN.isCurrencyType(it.winnings) &&
                    Currency.TICKET.isCurrencyType(it.currency)
        } ?: false
    }

    fun isChipBestRewardExist(data: Lineup?): Boolean {
        return data?.bestRewardChip != null
                || (isChipTournament(data) && data?.bestReward != null)
                || (isWinningTick(data) && data?.bestReward != null)
    }

    fun getChipBestReward(data: TournamentGame<*>?): Int {
        return data?.bestRewardChip ?: data?.bestReward ?: 0
    }

    fun getChipPrizePool(data: TournamentGame<*>?): Int? {
        return data?.prizePoolChip ?: data?.prizePool
    }

    fun isInstantWin(data: TournamentGame<*>?): Boolean {
        // Only the exact value 1 counts; null data or any other value gives false.
        return data?.iw == 1
    }

    fun isChipFee(data: TournamentGame<*>?): Boolean {
        return data?.let { Currency.CHIPS.isCurrencyType(it.currency) } ?: false
    }

    fun isChipTournament(data: TournamentGame<*>?): Boolean {
        return data?.let { Currency.CHIPS.isCurrencyType(it.winnings) } ?: false
    }

    fun isTicketExceptedRewardExist(data: GameData): Boolean {
        return data.expectedRewardTicket != null
    }

    fun isTicketBestRewardExist(data: TournamentGame<*>?): Boolean {
        return data?.bestRewardTicket != null
    }

    fun isTicketFee(data: TournamentGame<*>?): Boolean {
        return data?.let { Currency.TICKET.isCurrencyType(it.currency) } ?: false
    }

    fun isTicketPrizePoolExist(data: TournamentGame<*>?): Boolean {
        return data?.prizePoolTicket != null
    }

    fun isTicketTournament(data: TournamentGame<*>?): Boolean {
        return data?.let {
            Currency.TOKEN.isCurrencyType(it.winnings) &&
                    Currency.TICKET.isCurrencyType(it.currency)
        } ?: false
    }

    fun isChipExceptedRewardExist(data: GameData): Boolean {
        return data.expectedRewardChip != null
    }

    fun isTokenFee(data: TournamentGame<*>?): Boolean {
        return data?.let { Currency.TOKEN.isCurrencyType(it.currency) } ?: false
    }

    fun isTokenBestRewardExist(data: TournamentGame<*>?): Boolean {
        return isTokenTournament(data) && data?.bestReward != null
    }

    fun isTokenTournament(data: TournamentGame<*>?): Boolean {
        return data?.let { Currency.TOKEN.isCurrencyType(it.winnings) } ?: false
    }

    fun isTokensPrizePoolExist(data: TournamentGame<*>?): Boolean {
        return !isChipTournament(data) && data?.prizePool != null && !isWinningTick(data)
    }

    fun isWinningTick(data: TournamentGame<*>?): Boolean {
        return data?.let { Currency.TICKET.isCurrencyType(it.winnings) } ?: false
    }

    fun isChipsPrizePoolExist(data: TournamentGame<*>?): Boolean {
        return data?.prizePoolChip != null ||
                (isChipTournament(data) && data?.prizePool != null) ||
                (isWinningTick(data) && data?.prizePool != null)
    }

    fun isChipBestRewardExist(data: TournamentGame<*>?): Boolean {
        return data?.bestRewardChip != null ||
                (isChipTournament(data) && data?.bestReward != null) ||
                (isWinningTick(data) && data?.bestReward != null)
    }

    fun getItemBackgroundResId(data: TournamentGame<*>?): Int {
        // The branch order sets priority: prop bet beats high roller, which beats the currency
        // checks, and anything left, including null data, gets the token background.
        return if (data?.isPropBetType == true) {
            R.drawable.propbet_row_bg
        } else if (data?.isHighRoller == true) {
            R.drawable.high_roller_token_row_bg
        } else if (!isTokenTournament(data) && (isChipTournament(data) || isWinningTick(data))) {
            R.drawable.chip_row_bg
        } else {
            R.drawable.token_row_bg
        }
    }

    fun getFeeIconResId(data: TournamentGame<*>?): Int {
        // The token fee is checked first, then chips, and any other currency, null data included,
        // falls back to the ticket icon.
        return if (isTokenFee(data)) {
            R.drawable.token_for_submit_team
        } else if (isChipFee(data)) {
            R.drawable.offer_wall_home_chips
        } else {
            R.drawable.ticket
        }
    }

    fun getWinningIconResId(data: TournamentGame<*>?): Int {
        // Uses the same condition as the chip row background in getItemBackgroundResId, so a row's
        // winning icon agrees with its background.
        return  if (!isTokenTournament(data) && (isChipTournament(data) || isWinningTick(data)))
             R.drawable.offer_wall_home_chips
        else
            R.drawable.token_for_submit_team
    }



}
