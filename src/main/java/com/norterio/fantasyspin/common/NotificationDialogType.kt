/*
 * Defines Int codes from 0 to 12, one for each kind of notification dialog. DialogType has SOURCE
 * retention, so it exists only in source and tags values drawn from these codes.
 */
package com.norterio.fantasyspin.common

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object NotificationDialogType{
    const val InjuryChange = 0
    const val Winning = 1
    const val Achievement = 2
    const val Promotion = 3
    const val DailySpinAvailable = 4
    const val LowOnGoldChip = 5
    const val ProjectedLoss = 6
    const val MemberReminder = 7
    const val News = 8
    const val Reward = 9
    const val Refund = 10
    const val Info = 11
    const val FacebookFriendJoined = 12

    @Retention(AnnotationRetention.SOURCE)
    annotation class DialogType

}
