/*
 * Holds a server reply listing a user's invitations, split into those received and those sent.
 * Each side is a Type that groups crew, tournament and friend invitations, with JSON keys mapped
 * by Gson's SerializedName. Crew and friend entries implement Inviteation, so code can handle them
 * alongside other invitation kinds through one interface.
 */
package com.norterio.fantasyspin.model.response

import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.Inviteation
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetUserInvitationsResponse : DefaultResult() {
    /**
     * Stays null unless the reply sets it, so callers must check received and sent for null before
     * calling notEmpty.
     */
    var received: Type? = null

    var sent: Type? = null


    data class Type(
        @SerializedName("crewInvitations")
        var crewInvitations: List<CrewInvitation> = arrayListOf(),

        @SerializedName("tournamentInvitations")
        var tournamentInvitations: List<Crew.TournamentInvitation> = arrayListOf(),

        @SerializedName("friendInvitations")
        var friendInvitations: List<FriendInvitation> = arrayListOf()
    ) {
        /**
         * True as soon as any of the three lists has an entry; for example, one friend invitation
         * with no crew or tournament ones gives true.
         */
        fun notEmpty(): Boolean = crewInvitations.isNotEmpty() || tournamentInvitations.isNotEmpty() || friendInvitations.isNotEmpty()
    }

    data class CrewInvitation(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("crewId")
        var crewId: String? = null,
        @SerializedName("invitee")
        var invitee: String? = null,
        @SerializedName("inviter")
        var inviter: String? = null,
        @SerializedName("inviteeName")
        var inviteeName: String? = null,
        @SerializedName("ct")
        var ct: Long = 0,
        @SerializedName("cts")
        var cts: String? = null,
        @SerializedName("inviterName")
        var inviterName: String? = null,
        @SerializedName("crewName")
        var crewName: String = "",
        @SerializedName("name")
        var name: String = ""
    ) : Serializable, Inviteation {
        /**
         * A missing _id gives an empty string rather than null, so invitationId is never null.
         */
        override val invitationId: String
            get() = id ?: ""
        /**
         * Returns the name field, not crewName.
         */
        override val tournamentName: String
            get() = name
        /**
         * Crew invitations report no enter-by time.
         */
        override val enterByTime: Long?
            get() = null
    }

    data class FriendInvitation(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("inviterFbid")
        var inviterFbid: String? = null,
        @SerializedName("invitee")
        var invitee: String? = null,
        @SerializedName("inviter")
        var inviter: String? = null,
        @SerializedName("inviteeName")
        var inviteeName: String? = null,
        @SerializedName("ct")
        var ct: Long = 0,
        @SerializedName("cts")
        var cts: String? = null,
        @SerializedName("inviterName")
        var inviterName: String? = null,
        @SerializedName("name")
        var name: String = ""
    ) : Serializable, Inviteation {
        /**
         * As with crew invitations, a null id becomes an empty string.
         */
        override val invitationId: String
            get() = id ?: ""
        override val tournamentName: String
            get() = name
        /**
         * Friend invitations also report no enter-by time.
         */
        override val enterByTime: Long?
            get() = null
    }
}
