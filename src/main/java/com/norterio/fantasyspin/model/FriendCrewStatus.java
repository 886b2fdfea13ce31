/*
 * Extends Crew with three more JSON fields. They are read only through getters, so deserialization
 * is the only path shown that fills them.
 */
package com.norterio.fantasyspin.model;

import com.google.gson.annotations.SerializedName;

public class FriendCrewStatus extends Crew {
    @SerializedName("memberSize") private int memberSize = 0;
    @SerializedName("inviteStatus") private int inviteStatus;
    /**
     * Boxed Boolean, so getOwner returns null, not false, when the key is absent.
     */
    @SerializedName("isOwner") private Boolean isOwner;









    public int getInviteStatus() {
        return inviteStatus;
    }

    public int getMemberSize() {
        return memberSize;
    }

    public Boolean getOwner() {
        return isOwner;
    }

}
