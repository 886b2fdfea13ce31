/*
 * Maps a phone-verification reply, with each property bound to the JSON key of the same name, and
 * extends DefaultResult.
 */
package com.norterio.fantasyspin.model.response

import com.google.gson.annotations.SerializedName

data class VerifyPhoneResponse(@SerializedName("sid") val sid: String? = null,
                               @SerializedName("status") val status: String? = null,
                               @SerializedName("to") val to: String? = null,
                               @SerializedName("channel") val channel: String? = null,
                               @SerializedName("valid") val valid: Boolean? = false,
                               @SerializedName("hasReward") val hasReward: Boolean = true
) : DefaultResult()
