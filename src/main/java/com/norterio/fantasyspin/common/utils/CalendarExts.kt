/*
 * Tests whether a Calendar's instant falls on the current or the next local day by building
 * midnight boundaries from fresh default calendars and checking its milliseconds against a
 * half-open range.
 */
package com.norterio.fantasyspin.common.utils

import java.util.Calendar

fun Calendar.isToday(): Boolean {
    val tomorrow = Calendar.getInstance()
    // Adding a day before zeroing the time fields gives the next midnight; add carries over month
    // and year ends.
    tomorrow.add(Calendar.DAY_OF_MONTH, 1)
    tomorrow.set(Calendar.HOUR_OF_DAY, 0)
    tomorrow.set(Calendar.MINUTE, 0)
    tomorrow.set(Calendar.SECOND, 0)
    tomorrow.set(Calendar.MILLISECOND, 0)

    val today = Calendar.getInstance()
    today.set(Calendar.HOUR_OF_DAY, 0)
    today.set(Calendar.MINUTE, 0)
    today.set(Calendar.SECOND, 0)
    today.set(Calendar.MILLISECOND, 0)

    // The start midnight counts and the end midnight does not, so exactly midnight tonight is
    // already tomorrow.
    return this.timeInMillis < tomorrow.timeInMillis &&
            this.timeInMillis >= today.timeInMillis
}

fun Calendar.isTomorrow(): Boolean {
    val theAfterTomorrow = Calendar.getInstance()
    theAfterTomorrow.add(Calendar.DAY_OF_MONTH, 2)
    theAfterTomorrow.set(Calendar.HOUR_OF_DAY, 0)
    theAfterTomorrow.set(Calendar.MINUTE, 0)
    theAfterTomorrow.set(Calendar.SECOND, 0)
    theAfterTomorrow.set(Calendar.MILLISECOND, 0)

    val tomorrow = Calendar.getInstance()
    tomorrow.add(Calendar.DAY_OF_MONTH, 1)
    tomorrow.set(Calendar.HOUR_OF_DAY, 0)
    tomorrow.set(Calendar.MINUTE, 0)
    tomorrow.set(Calendar.SECOND, 0)
    tomorrow.set(Calendar.MILLISECOND, 0)

    return this.timeInMillis >= tomorrow.timeInMillis &&
            this.timeInMillis < theAfterTomorrow.timeInMillis
}
