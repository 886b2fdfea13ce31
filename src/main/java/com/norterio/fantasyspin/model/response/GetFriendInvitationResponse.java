/*
 * Extends DefaultResult with the invitation read from the friendInvitation key, typed as
 * GetUserInvitationsResponse.FriendInvitation, and the inviter read from the inviter key; both
 * have getters only.
 */
package com.norterio.fantasyspin.model.response;

import com.google.gson.annotations.SerializedName;

public class GetFriendInvitationResponse extends DefaultResult {
    @SerializedName("friendInvitation")
    GetUserInvitationsResponse.FriendInvitation invitation;
    @SerializedName("inviter")
    InvitationUser inviter;

    public GetUserInvitationsResponse.FriendInvitation getInvitation() {
        return invitation;
    }

    public InvitationUser getInviter() {
        return inviter;
    }
}
