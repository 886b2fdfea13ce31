package com.norterio.fantasyspin.model

import java.io.Serializable

/** Chip and token balance of a user */
data class UnSafeBalance (
    var uid: String? = null,
    var chip: Int? = null,
    var token: Int? = null
):Serializable {}
