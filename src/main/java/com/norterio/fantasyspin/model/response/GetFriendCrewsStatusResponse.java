/*
 * Extends DefaultResult with a list of FriendCrewStatus read from the inviteStatus key.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.FriendCrewStatus;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetFriendCrewsStatusResponse extends DefaultResult {
    /**
     * Starts as an empty list, so getInviteStatus returns an empty list rather than null when the
     * key is absent.
     */
    @SerializedName("inviteStatus")
    List<FriendCrewStatus> inviteStatus = new ArrayList<>();

    public List<FriendCrewStatus> getInviteStatus() {
        return inviteStatus;
    }
}
