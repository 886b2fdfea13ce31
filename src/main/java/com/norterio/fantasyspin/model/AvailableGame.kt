/*
 * Holds one game listing's settings and schedule, filled from JSON through the Gson annotations,
 * and passes it between Android components as a Parcelable. The secondary constructor reads fields
 * back in exactly the order writeToParcel writes them, so a field added to one must go in the same
 * position in the other. The computed name and time properties turn the epoch-millisecond fields
 * into display text with Utility.DEFAULT_TIME_FORMAT.
 */
package com.norterio.fantasyspin.model

import android.os.Parcel
import android.os.Parcelable
import com.norterio.fantasyspin.adapter.PlayPoolAdapter
import com.norterio.fantasyspin.common.utils.Utility
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import java.util.Locale

data class AvailableGame(
    var _id: String? = null,
    var name: String? = null,
    var league: String? = null,
    var isActive: Boolean = false,
    var firstGameStart: Long = 0,
    var lastGameStart: Long = 0,
    var enterBy: Long = 0,
    var key: String? = null,
    var lut: Long = 0,
    var luts: String? = null,
    var events: List<Int>? = null,
    var label_l: String? = null,
    var label_s: String? = null,
    var teampool: List<String>? = null,
    var date: String? = null,
    var season: Int = 0,
    var isOver: Boolean = false,
    var info: List<GameInfo>? = null,
    var fee: Int = 0,
    @SerializedName("lock")
    var lockCount: Int = 6,
    @SerializedName(value = "spin")
    var spinCount: Int = 10,
    var playerSize: Int = 0,
    var prizePool: Int = 0,
    var top1Prize: Int = 0,
    var tournamentId: String? = null,
    @Expose var gameTitleFromApi: String? = null,
) : Serializable, Parcelable, PlayPoolAdapter.PlayPoolItemObject {
    /**
     * The Parcelable framework rebuilds instances through this companion; newArray only allocates
     * an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<AvailableGame> {
        override fun createFromParcel(parcel: Parcel): AvailableGame {
            return AvailableGame(parcel)
        }

        override fun newArray(size: Int): Array<AvailableGame?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * As a PlayPoolAdapter item this object always reports itself as a non-text row with empty
     * text.
     */
    override fun getText(): String = ""
    override fun isTextItem(): Boolean = false
    /**
     * The getter ignores the backing field and formats enterBy on every read, so an assigned value
     * is never returned.
     */
    var enterTime: String = ""
        get() = Utility.DEFAULT_TIME_FORMAT.format(Date(enterBy))

    /**
     * Built from the upper-cased enter time and the team pool size; a null teampool yields "... /
     * 0 TEAMS", and eight teams yield "... / 8 TEAMS".
     */
    var formatedCrewName: String = ""
        get() {
            return String.format(
                "%s / %d TEAMS",
                this.enterTime.uppercase(Locale.getDefault()),
                teampool?.size ?: 0
            )
        }

    // "#T" in the name is a placeholder for the start time of the first game
    var formatedName: String = ""
        get() {
            // A null, empty or placeholder-free name is returned unchanged, with null becoming an
            // empty string.
            if (name == null || name!!.isEmpty() || !name!!.contains("#T")) {
                return name ?: ""
            }
            // Every "#T" is replaced, so "Spin #T" becomes "Spin " followed by the formatted first
            // game start.
            return name!!.replace("#T", Utility.DEFAULT_TIME_FORMAT.format(Date(this.firstGameStart)))
        }

    /**
     * Booleans arrive as ints where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readInt())
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ArrayList<GameInfo>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(GameInfo.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(_id)
        parcel.writeString(name)
        parcel.writeString(league)
        parcel.writeInt(if (this.isActive) 1 else 0)
        parcel.writeLong(firstGameStart)
        parcel.writeLong(lastGameStart)
        parcel.writeLong(enterBy)
        parcel.writeString(key)
        parcel.writeLong(lut)
        parcel.writeString(luts)
        // Writing 0 for null and 1 for present lets the reader tell a null list apart from an
        // empty one.
        this.events.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (event in this.events!!) {
                    parcel.writeInt(event)
                }
            }
        }

        parcel.writeString(label_l)
        parcel.writeString(label_s)
        // This pairs with createStringArrayList in the constructor, which handles a null list on
        // its own.
        parcel.writeStringList(teampool)
        parcel.writeString(date)
        parcel.writeInt(season)
        parcel.writeInt(if (isOver) 1 else 0)
        this.info.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in this.info!!) {
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(fee)
        parcel.writeInt(lockCount)
        parcel.writeInt(spinCount)
        parcel.writeInt(playerSize)
        parcel.writeInt(prizePool)
        parcel.writeInt(top1Prize)
        parcel.writeString(tournamentId)
        parcel.writeString(gameTitleFromApi)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
