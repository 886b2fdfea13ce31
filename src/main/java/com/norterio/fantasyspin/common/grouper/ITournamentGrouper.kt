/*
 * Contract for turning a flat tournament list into display sections, plus room-size flags that
 * callers read after grouping.
 */
package com.norterio.fantasyspin.common.grouper

import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.TournamentGame

interface ITournamentGrouper<out T> {
    var isEntriesChanged: Boolean
    var needToDeleteItem: Array<Int>
    fun getSections(tournamentArrayList: ArrayList<TournamentGame<GamePlayer>>): ArrayList<@UnsafeVariance T>
}
