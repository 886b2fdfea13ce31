/*
 * Plain mutable holder for a tournament listing, with a result code, reason and message, a type
 * ordering, tournaments and games; every list may be null.
 */
package com.norterio.fantasyspin.model.response

import com.norterio.fantasyspin.model.AvailableGame
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.TournamentGame

class AvailableTournamentsResponse {
    var gameName: String? = null
    var message: String? = null
    var result = 0
    var reason: String? = null
    var typeOrder: List<String>? = null
    /**
     * Each tournament's player type is fixed to GamePlayer.
     */
    var tournaments: List<TournamentGame<GamePlayer>>? = null
    var games: List<AvailableGame>? = null
}
