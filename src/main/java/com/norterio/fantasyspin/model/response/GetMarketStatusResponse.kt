/*
 * Market status response with an enable flag, a token integer and optional usd text.
 */
package com.norterio.fantasyspin.model.response

data class GetMarketStatusResponse(
    val enable: Boolean = false,
    val token: Int = 0,
    val usd: String? = null
) : DefaultResult()
