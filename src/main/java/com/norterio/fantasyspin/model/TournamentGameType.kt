/*
 * Gson-mapped tournament game type, with a duel key constant and a preset value for the over/under
 * type.
 */
package com.norterio.fantasyspin.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TournamentGameType(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("abbr")
    var abbr: String? = null,
) : Serializable {
    companion object {
        const val KEY_DUEL = "duel"
        /**
         * One instance built with the companion object and shared by every caller, so changes to
         * its var fields are seen everywhere.
         */
        val PropBetType = TournamentGameType(
            key = "prop_bet_pari",
            name = "Over/Under Fantasy",
            abbr = "O/U Fantasy"
        )
    }
}
