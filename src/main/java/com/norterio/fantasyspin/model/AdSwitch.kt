/*
 * Holds one Int flag per ad placement, filled by Gson from the JSON keys in the SerializedName
 * annotations and passed between Android components as a Parcelable. Because every parameter has a
 * default, keys missing from the JSON leave that flag at 0. writeToParcel and
 * Creator.createFromParcel both rely on the constructor's parameter order, so the two must change
 * together.
 */
package com.norterio.fantasyspin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdSwitch(@SerializedName("spin") val spin: Int = 0,
                    @SerializedName("select_tournament") val selectTournament: Int = 0,
                    @SerializedName("my_tournaments") val myTournaments: Int = 0,
                    @SerializedName("lock_player") val lockPlayer: Int = 0,
                    @SerializedName("select_sport") val selectSport: Int = 0,
                    @SerializedName("tournament_detail") val tournamentDetail: Int = 0,
                    @SerializedName("player_info") val playerInfo: Int = 0,
                    @SerializedName("player_stats") val gameStats: Int = 0,

                    @SerializedName("popup_select_tournament") val popupSelectTournament: Int = 0,
                    @SerializedName("popup_crew") val popupCrew: Int = 0,
                    @SerializedName("popup_my_tournaments") val popupMyTournaments: Int = 0,
                    @SerializedName("popup_leaderboard") val popupLeaderboard: Int = 0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the twelve flags in constructor order; a field added or moved here must be added or
     * moved at the same position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(spin)
            writeInt(selectTournament)
            writeInt(myTournaments)
            writeInt(lockPlayer)
            writeInt(selectSport)
            writeInt(tournamentDetail)
            writeInt(playerInfo)
            writeInt(gameStats)
            writeInt(popupSelectTournament)
            writeInt(popupCrew)
            writeInt(popupMyTournaments)
            writeInt(popupLeaderboard)
        }

    }

    class Creator : Parcelable.Creator<AdSwitch> {
        override fun createFromParcel(parcel: Parcel): AdSwitch {
            // Reads the Ints positionally into the constructor, so the nth read must match the nth
            // write in writeToParcel.
            return AdSwitch(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AdSwitch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdSwitch> = Creator()
    }

}
