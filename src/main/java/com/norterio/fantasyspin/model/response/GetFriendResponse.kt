/*
 * Gson-mapped friend response holding four nullable lists of Member, each filled from its own JSON
 * key; a missing key leaves that list null.
 */
package com.norterio.fantasyspin.model.response

import com.norterio.fantasyspin.model.Member
import com.google.gson.annotations.SerializedName

data class GetFriendResponse(
    @SerializedName("friends")
    var friends: List<Member>?,
    @SerializedName("facebookFriends")
    var facebookFriends: List<Member>?,
    @SerializedName("contactFriends")
    var contactFriends: List<Member>?,
    @SerializedName("matched")
    var matched: List<Member>?
) : DefaultResult()
