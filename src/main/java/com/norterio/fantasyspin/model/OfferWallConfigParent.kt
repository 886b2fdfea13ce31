/*
 * Serializable holder for an optional offer-wall config under the android field.
 */
package com.norterio.fantasyspin.model

data class OfferWallConfigParent(
    val android: InitConfigs.OfferWallConfig? = null
) : java.io.Serializable
