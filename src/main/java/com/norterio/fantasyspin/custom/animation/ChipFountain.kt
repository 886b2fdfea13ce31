/*
 * Marker interface with no members, implemented by the chip fountain view.
 */
package com.norterio.fantasyspin.custom.animation

interface ChipFountain
