/*
 * Extends the league status response with a playTypes object whose JSON keys classic and prop_bet
 * map to two optional lists of tournament game types.
 */
package com.norterio.fantasyspin.model.response

import com.norterio.fantasyspin.model.TournamentGameType
import com.google.gson.annotations.SerializedName

data class GetCrewLeagueStatusResponse(
    @SerializedName("playTypes")
    val playTypes : PlayTypes? = null

) : GetLeagueStatusResponse(){
    /**
     * Either list may be null if its key is missing.
     */
    data class PlayTypes(
        @SerializedName("classic")
        val gameTypesClassic: ArrayList<TournamentGameType>? = null,
        @SerializedName("prop_bet")
        val gameTypesPropBet: ArrayList<TournamentGameType>? = null
    )
}
