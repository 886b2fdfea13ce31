/*
 * Holds four Long values, one per popup, that can pass through a Parcel and be compared by value.
 * writeToParcel and CREATOR.createFromParcel must agree on field order, and equals, hashCode and
 * toString each cover the same four fields.
 */
package com.norterio.fantasyspin.ads

import android.os.Parcel
import android.os.Parcelable

/**
 * Every value defaults to 0, so AdTimeRecord() equals any other record built with no arguments.
 */
class AdTimeRecord(
    var popupSelectTournament: Long = 0,
    var popupCrew: Long = 0,
    var popupLeaderBoard: Long = 0,
    var popupMyTournaments: Long = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdTimeRecord) return false
        if (popupSelectTournament != other.popupSelectTournament) return false
        if (popupCrew != other.popupCrew) return false
        if (popupLeaderBoard != other.popupLeaderBoard) return false
        if (popupMyTournaments != other.popupMyTournaments) return false
        return true
    }

    /**
     * Combines the four fields with the multiply-by-31 scheme, so two records that are equal under
     * equals also get the same hash.
     */
    override fun hashCode(): Int {
        var result = popupSelectTournament?.hashCode() ?: 0
        result = 31 * result + (popupCrew?.hashCode() ?: 0)
        result = 31 * result + (popupLeaderBoard?.hashCode() ?: 0)
        result = 31 * result + (popupMyTournaments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdTimeRecord(popupSelectTournament=$popupSelectTournament, popupCrew=$popupCrew, popupLeaderBoard=$popupLeaderBoard, popupMyTournaments=$popupMyTournaments)"
    }

    /**
     * Writes the fields in constructor order. createFromParcel reads them back by position, so
     * reordering only one side silently swaps values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(popupSelectTournament)
        out.writeLong(popupCrew)
        out.writeLong(popupLeaderBoard)
        out.writeLong(popupMyTournaments)
    }

    companion object CREATOR : Parcelable.Creator<AdTimeRecord> {
        override fun createFromParcel(parcel: Parcel): AdTimeRecord {
            return AdTimeRecord(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<AdTimeRecord?> {
            return arrayOfNulls(size)
        }
    }


}
