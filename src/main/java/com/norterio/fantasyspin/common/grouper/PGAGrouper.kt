/*
 * Reuses MLBGrouper's grouping but appends a round and tour suffix to every section title. Because
 * later dates are keyed by title, games on one date with different suffixes get separate sections,
 * while today and tomorrow titles take the last added game's suffix.
 */
package com.norterio.fantasyspin.common.grouper

import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.TournamentGame

class PGAGrouper : MLBGrouper() {

    /**
     * Skips "]" and the character after it, e.g. "[A] R2" gives " - R2 Only: " plus tourName; with
     * no "]" the substring starts at index 1.
     */
    private fun getRound(tournamentGame: TournamentGame<GamePlayer>): String {
        return " - " + tournamentGame.gameKey.substring(
            tournamentGame.gameKey.indexOf("]") + 2,
            tournamentGame.gameKey.length
        ) + " Only: " + tournamentGame.tourName
    }

    override fun getNormalTitle(tournamentGame: TournamentGame<GamePlayer>): String {
        return super.getNormalTitle(tournamentGame) + getRound(tournamentGame)
    }

    override fun getTodayTitle(tournamentGame: TournamentGame<GamePlayer>): String {
        return super.getTodayTitle(tournamentGame) + getRound(tournamentGame)
    }

    override fun getTomorrowTitle(tournamentGame: TournamentGame<GamePlayer>): String {
        return super.getTomorrowTitle(tournamentGame) + getRound(tournamentGame)
    }
}
