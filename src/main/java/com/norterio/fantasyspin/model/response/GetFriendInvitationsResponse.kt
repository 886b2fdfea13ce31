/*
 * Adds a list of crew tournament invitations to DefaultResult, empty by default.
 */
package com.norterio.fantasyspin.model.response

import com.norterio.fantasyspin.model.Crew

class GetFriendInvitationsResponse : DefaultResult() {
    var friendInvitations: List<Crew.TournamentInvitation> = emptyList()
}
