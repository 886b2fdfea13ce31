/*
 * Adds a crew, its tournaments typed by T and its lineups to DefaultResult; Gson fills each field
 * from its SerializedName key.
 */
package com.norterio.fantasyspin.model

import com.norterio.fantasyspin.model.response.DefaultResult
import com.google.gson.annotations.SerializedName

class CrewTournamentsResponse<T> : DefaultResult() {
    @SerializedName("crew")
    var crew: Crew? = null
    @SerializedName("tournaments")
    var tournament: List<Tournament<T>>? = null
    @SerializedName("lineups")
    var lineups: List<Lineup>? = null
}
