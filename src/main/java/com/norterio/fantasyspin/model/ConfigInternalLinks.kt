/*
 * Maps named link strings from JSON config into nullable fields via Gson, so any key missing from
 * the input leaves its field null.
 */
package com.norterio.fantasyspin.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are read through their SerializedName keys, so renaming a property leaves the JSON
 * mapping unchanged.
 */
data class ConfigInternalLinks(
    @SerializedName("fantasyspinOfferwall") val fantasyspinOfferwall: String? = null,
    @SerializedName("fantasyspinStoreLink") val fantasyspinStoreLink: String? = null,
    @SerializedName("swingjuiceLink") val swingjuiceLink: String? = null,
    @SerializedName("featuredOffer") val featuredOffer: String? = null,
    @SerializedName("newFSLinkBtn") val newFSLinkBtn: String? = null,
    @SerializedName("newFSLinkPopup") val newFSLinkPopup: String? = null,
    @SerializedName("newFSLinkNotAllow") val newFSLinkNotAllow: String? = null
) : java.io.Serializable
