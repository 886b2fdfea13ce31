/*
 * Describes a featured offer with display text, an id, payout, reward, requirements and a link,
 * plus status and message; every field defaults to null.
 */
package com.norterio.fantasyspin.model.response

data class GetFeaturedOfferResponse(
    val banner: String? = null,
    val button: String? = null,
    val description: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val payout: Double? = null,
    val reward: Int? = null,
    val requirements: String? = null,
    val url: String? = null,

    val status: String? = null,
    val message: String? = null
)
