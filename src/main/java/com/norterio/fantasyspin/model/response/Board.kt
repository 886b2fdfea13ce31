/*
 * Gson-mapped notice with a key, a message and three optional Long values, each JSON name matching
 * its property name.
 */
package com.norterio.fantasyspin.model.response

import com.google.gson.annotations.SerializedName

data class Board(
    @SerializedName("key")          val key: String? = "",
    @SerializedName("message")      val message: String? = "",
    @SerializedName("regtBefore")   val regtBefore: Long? = null,
    @SerializedName("regtAfter")    val regtAfter: Long? = null,
    @SerializedName("until")        val until: Long? = null
)
