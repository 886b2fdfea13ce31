package com.norterio.fantasyspin.model.response

import com.google.gson.annotations.SerializedName

/**
 * refreshSeconds defaults to null, so a missing key leaves it null.
 */
data class GetVideoWallResponse(
    @SerializedName(value = "videoRewards")
    var videoRewards: List<Int> = emptyList(),
    @SerializedName(value = "watched")
    var watched: Int = 0,
    @SerializedName(value = "refreshSeconds")
    var refreshSeconds: Int? = null
) : DefaultResult()
