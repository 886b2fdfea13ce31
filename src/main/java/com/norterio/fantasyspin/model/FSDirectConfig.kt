/*
 * Menu-button and popup flags with a popup period in hours, defaulting to off and zero.
 */
package com.norterio.fantasyspin.model

import java.io.Serializable

data class FSDirectConfig(val menuButton : Boolean = false,
                          val popup : Boolean = false,
                          val popupPeriodHour :Int = 0) :Serializable
