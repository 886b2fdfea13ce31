/*
 * Null-safe downcasts from Inviteation to its concrete invitation kinds. Each one returns null
 * both for a null receiver and for an instance of another type, so callers can branch on the
 * result.
 */
@file:JvmName("InviteationKt")

package com.norterio.fantasyspin.model

import com.norterio.fantasyspin.model.response.GetUserInvitationsResponse

fun Inviteation?.toCrewInvitation() = if (this == null) {
    null
} else {
    this as? GetUserInvitationsResponse.CrewInvitation
}

fun Inviteation?.toFriendInvitation() = if (this == null) {
    null
} else {
    this as? GetUserInvitationsResponse.FriendInvitation
}

fun Inviteation?.toTournamentInvitation() = if (this == null) {
    null
} else {
    this as? Crew.TournamentInvitation
}
