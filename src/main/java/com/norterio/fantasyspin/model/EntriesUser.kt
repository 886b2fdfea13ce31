/*
 * Nullable entrant fields, Serializable so the whole object can be passed along.
 */
package com.norterio.fantasyspin.model

import java.io.Serializable

data class EntriesUser(
    val image: String? = null,
    val premium: Boolean? = null,
    val rank: String? = null,
    val id: String? = null
) : Serializable
