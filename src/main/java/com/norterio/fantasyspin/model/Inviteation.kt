/*
 * Common view of an invitation: id, tournament name, optional deadline.
 */
package com.norterio.fantasyspin.model

interface Inviteation {
    val invitationId: String
    val tournamentName: String
    val enterByTime: Long?
}
