/*
 * Holds one invitation user read through Gson; every field is immutable and defaults to empty or
 * zero.
 */
package com.norterio.fantasyspin.model.response

import com.google.gson.annotations.SerializedName

data class InvitationUser(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("lat")
    val lat: Long = 0L,
    @SerializedName("n")
    val n: String = "",
    @SerializedName("rank")
    val rank: String = ""
)
