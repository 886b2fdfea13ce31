/*
 * Carries one crew invitation and its inviter on top of DefaultResult, reusing the CrewInvitation
 * type nested in GetUserInvitationsResponse.
 */
package com.norterio.fantasyspin.model.response;

import com.google.gson.annotations.SerializedName;

public class GetInvitationResponse extends DefaultResult {
    @SerializedName("crewInvitation")
    GetUserInvitationsResponse.CrewInvitation invitation;
    @SerializedName("inviter")
    InvitationUser inviter;

    public GetUserInvitationsResponse.CrewInvitation getInvitation() {
        return invitation;
    }

    public InvitationUser getInviter() {
        return inviter;
    }

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public GetInvitationResponse setInvitation(GetUserInvitationsResponse.CrewInvitation invitation) {
        this.invitation = invitation;
        return this;
    }
}
