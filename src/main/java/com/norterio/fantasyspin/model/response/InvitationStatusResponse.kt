/*
 * Maps a Gson reply that carries pending crew, tournament and friend invitation counts and a list
 * of crew menu notes, each nested as a serializable data class.
 */
package com.norterio.fantasyspin.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvitationStatusResponse(
    @SerializedName(value = "received")
    var received: Received = Received(),
    @SerializedName(value = "crewMenuNote")
    var crewMenuNote: List<Note> = mutableListOf()
) : DefaultResult() {

    data class Received(
        @SerializedName(value = "crewInvitations")
        var crewInvitations: Int = 0,
        @SerializedName(value = "tournamentInvitations")
        var tournamentInvitations: Int = 0,
        @SerializedName(value = "friendInvitations")
        var friendInvitations: Int = 0
    ) : Serializable

    /**
     * The fields are nullable and have no defaults, so Kotlin callers must pass all three.
     */
    data class Note(
        @SerializedName(value = "text")
        var text: String?,
        @SerializedName(value = "icon")
        var icon: String?,
        @SerializedName(value = "bold")
        var bold: String?,
    ) : Serializable
}
