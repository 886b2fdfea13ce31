/*
 * Maps a phone-setting reply to three fields: an empty sid, a false linkToLogin and a null note by
 * default.
 */
package com.norterio.fantasyspin.model.response

import com.google.gson.annotations.SerializedName

data class SetPhoneResponse(@SerializedName("sid") val sid: String = "",
                            @SerializedName("linkToLogin") val linkToLogin: Boolean = false,
                            @SerializedName("note") val note: String? = null) : DefaultResult()
