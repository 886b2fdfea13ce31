/*
 * Holds earned, expired, redeemed and total counts for one month and year, with the counts
 * defaulting to zero.
 */
package com.norterio.fantasyspin.model.response

data class Ledger(
    val earned: Int = 0,
    val expired: Int = 0,
    val month: String = "",
    val redeemed: Int = 0,
    val total: Int = 0,
    val year: String = ""
)
