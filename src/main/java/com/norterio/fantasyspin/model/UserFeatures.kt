/*
 * Pairs an ad-enable flag with an AdSwitch and parcels them: enableAd as an int 1 or 0, followed
 * by the AdSwitch's own parcel data, which CREATOR reads back in the same order.
 */
package com.norterio.fantasyspin.model

import android.os.Parcel
import android.os.Parcelable

data class UserFeatures (
    val enableAd: Boolean = false,
    var showAd: AdSwitch = AdSwitch()
    ): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFeatures> {
            override fun createFromParcel(parcel: Parcel): UserFeatures {
                val enableAd = parcel.readInt()
                val showAd = AdSwitch.CREATOR.createFromParcel(parcel)

                return UserFeatures(
                    enableAd = enableAd != 0,
                    showAd= showAd
                )
            }

            override fun newArray(size: Int): Array<UserFeatures?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableAd) 1 else 0)
        showAd.writeToParcel(parcel,flags)
    }
}
