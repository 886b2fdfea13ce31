/*
 * Pairs an optional PickedPlayer with a game key; both properties are mutable.
 */
package com.norterio.fantasyspin.model.response

import com.norterio.fantasyspin.model.PickedPlayer

data class PlayerInfoResponse(var info: PickedPlayer? = null, var gameKey: String? = null) : BaseResponse()
