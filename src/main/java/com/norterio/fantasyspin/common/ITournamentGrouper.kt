/*
 * Defines how a list of tournament games is split into adapter sections. Implementers also hold
 * mutable state: an Int array of items to delete, and a flag for whether entries changed.
 */
package com.norterio.fantasyspin.common

import com.norterio.fantasyspin.adapter.TournamentGameAdapter
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.TournamentGame

interface ITournamentGrouper {
    var needToDeleteItem: Array<Int>
    var isEntriesChanged: Boolean
    fun getSections(tournamentArrayList: ArrayList<TournamentGame<GamePlayer>>): ArrayList<TournamentGameAdapter.Section>
}
