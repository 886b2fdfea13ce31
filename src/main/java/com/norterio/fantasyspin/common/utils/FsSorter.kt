/*
 * Filters and orders tournament and pool items for game lists. Display labels map onto tournament
 * fields for filtering, while the default ordering chains tie-breakers through small index
 * helpers, and a second stable pass regroups by start time when prizePoolOption is -1. Quick-pick
 * pool items move to the end and their first position is returned.
 */
package com.norterio.fantasyspin.common.utils

import com.norterio.fantasyspin.adapter.PlayPoolAdapter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.model.AvailableGame
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.TournamentGame

object FsSorter {

    /**
     * Lower index ranks earlier; any type starting with quick_pick is 0, and unknown types get 5.
     */
    fun getTypeIndex(type: String): Int {
        return when {
            type.startsWith("quick_pick") -> 0
            type == "standard" -> 1
            type == "fifty" -> 2
            type == "all_or_nothing" -> 3
            type == "duel" -> 4
            else -> 5
        }
    }


    fun getCurrencyIndex(currency: String): Int {
        return when (currency) {
            Currency.TICKET.currencyKey -> 0
            Currency.CHIPS.currencyKey -> 1
            else -> 2
        }
    }

    fun getWinningsIndex(winnings: String): Int {
        return when (winnings) {
            // Chips get 0 and every other key 1; the comparator reverses this, so chip winnings
            // sort last.
            Currency.CHIPS.currencyKey -> 0
            else -> 1
        }
    }

    /**
     * Adds 1 for a duel to the start time cut to Int, so at equal times a duel follows, e.g. a
     * duel at 100 gives 101 and a standard gives 100.
     */
    fun getNotDuelIndex(type: String, time: Long): Int {
        return (if (type == "duel") {
            1
        } else {
            0
        }) + time.toInt()
    }

    fun sortTournamentGames(
        list: List<TournamentGame<GamePlayer>>,
        typeOption: String,
        entriesOption: String
    ): MutableList<TournamentGame<GamePlayer>> {
        // Only filters and keeps input order; an unknown type or entries label keeps every game.
        val filteredSequence = list.asSequence().filter {
            when (typeOption) {
                "STANDARD" -> it.type == "standard"
                "QUICK PICK" -> it.type.startsWith("quick_pick")
                "WINNER TAKE ALL" -> it.type == "all_or_nothing"
                "1V1 DUEL" -> it.type == "duel"
                "50/50" -> it.type == "fifty"
                "OVER/UNDER FANTASY" -> it.isPropBetFantasy
                "OVER/UNDER PARLAY" -> it.isPropBetParlay
                else -> true
            }
        }.filter {
            when (entriesOption) {
                "CHIP ENTRY" -> it.currency == "chip"
                "TICKET ENTRY" -> it.currency == "ticket"
                else -> true
            }
        }
        val dataList = ArrayList<TournamentGame<GamePlayer>>()
        dataList.addAll(filteredSequence)
        return dataList
    }

    fun sortDefaultTournament(
        list: ArrayList<TournamentGame<GamePlayer>>,
        prizePoolOption: Int,
        typeOrders: ArrayList<String>
    ): ArrayList<TournamentGame<GamePlayer>> {

        val sortedSequenceByGroup = list.asSequence().sortedWith(Comparator { tournament1, tournament2 ->
            var compare = 0
            // Primary key: 3 prize pool high to low, 2 low to high, 1 fee high to low, other
            // values fee low to high; a missing prize pool counts as 0.
            when (prizePoolOption) {
                3 -> {
                    compare = (tournament2.prizePool ?: 0).compareTo(tournament1.prizePool ?: 0)
                }
                2 -> {
                    compare = (tournament1.prizePool ?: 0).compareTo(tournament2.prizePool ?: 0)
                }
                1 -> {
                    compare = tournament2.fee.compareTo(tournament1.fee)
                }
                else -> {
                    compare = tournament1.fee.compareTo(tournament2.fee)
                }
            }

            if (prizePoolOption != -1) {
                if (compare == 0) {
                    compare = tournament1.firstStart.compareTo(tournament2.firstStart)
                }
            } else {
                // With -1 the fee result is dropped and start time becomes the primary key.
                compare = tournament1.firstStart.compareTo(tournament2.firstStart)
            }

            if (compare == 0) {
                val ci1 = getCurrencyIndex(tournament1.currency)
                val ci2 = getCurrencyIndex(tournament2.currency)
                compare = ci1.compareTo(ci2)
            }


            if (prizePoolOption == -1 && compare == 0) {
                compare = tournament2.fee.compareTo(tournament1.fee)
            }

            if (compare == 0) {
                // Types missing from typeOrders get -1 and sort before all listed types.
                val o1 = typeOrders.indexOf(tournament1.typeAbbr)
                val o2 = typeOrders.indexOf(tournament2.typeAbbr)
                compare = o1.compareTo(o2)
            }

            if (compare == 0) {
                val wi1 = getWinningsIndex(tournament1.winnings)
                val wi2 = getWinningsIndex(tournament2.winnings)
                compare = wi2.compareTo(wi1)
            }

            compare
        }).sortedWith(Comparator { tournament1, tournament2 ->
            val ni1 = getNotDuelIndex(tournament1.type, tournament1.firstStart)
            val ni2 = getNotDuelIndex(tournament2.type, tournament2.firstStart)
            // sortedWith is stable, so 0 keeps the first order; with -1 this pass reorders by
            // start time and duel flag, leaving the first comparator to settle ties.
            if (prizePoolOption == -1) compareValues(ni1, ni2) else 0
        })

        val sortedList = ArrayList<TournamentGame<GamePlayer>>()
        sortedList.addAll(sortedSequenceByGroup)
        return sortedList
    }

    fun sortByQuickPick(list: ArrayList<PlayPoolAdapter.PlayPoolItemObject>?): Int {
        var quickPickPos = -1
        if (list != null && list.size > 1) {
            // false sorts before true, so quick picks (AvailableGame with no tournamentId) move to
            // the end and the others keep their order.
            list.sortWith(Comparator { o1, o2 ->
                val isQuickPick1 = o1 is AvailableGame && o1.tournamentId == null
                val isQuickPick2 = o2 is AvailableGame && o2.tournamentId == null
                compareValues(isQuickPick1, isQuickPick2)
            })
        }

        if (list != null) {
            for ((index, item) in list.withIndex()) {
                if (item is AvailableGame && item.tournamentId == null) {
                    quickPickPos = index
                    break
                }
            }
        }
        // Index of the first quick pick, or -1 for a null list or none found.
        return quickPickPos
    }

}
