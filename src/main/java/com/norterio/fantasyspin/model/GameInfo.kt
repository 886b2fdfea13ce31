/*
 * Describes one match and writes it to a Parcel by hand, while also staying Serializable.
 * writeToParcel and Creator.createFromParcel must use the same field order and types. Nullable
 * teeTime and st each get an int flag first, and st also gets its size. Any new field has to be
 * added to both methods in step, or every later read shifts.
 */
package com.norterio.fantasyspin.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 比赛信息
 */
data class GameInfo(var eventId: Int = 0, //比赛id
                    var score: Double = 0.0,
                    var startTime: Long = 0, //开始时间
                    var teeTime: Long? = null, //开球时间
                    var belong: Int = 0, //归属
                    var teams: MutableList<String>? = null,
                    var mark: String? = null,
                    var st: List<LineupPlayer.ScoreRule>? = null,
                    var key: String? = null,
                    var name: String? = null,
                    var ppd: Int = 0) : Serializable, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(eventId)
        out.writeDouble(score)
        out.writeLong(startTime)
        // nullable values are preceded by a presence flag
        val teeTime = this.teeTime
        if (teeTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(teeTime)
        }
        out.writeInt(belong)
        // writeStringList copes with a null list, and createStringArrayList gives null back for
        // it.
        out.writeStringList(teams)
        out.writeString(mark)
        val st = this.st
        if (st == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the rules so the reader knows how many ScoreRule entries to
            // rebuild.
            out.writeInt(st.size)
            for (rule in st) {
                rule.writeToParcel(out, flags)
            }
        }
        out.writeString(key)
        out.writeString(name)
        out.writeInt(ppd)
    }

    /**
     * Zero reports that no file descriptors are held in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameInfo> {
        override fun createFromParcel(parcel: Parcel): GameInfo {
            val eventId = parcel.readInt()
            val score = parcel.readDouble()
            val startTime = parcel.readLong()
            val teeTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val belong = parcel.readInt()
            val teams = parcel.createStringArrayList()
            val mark = parcel.readString()
            var st: ArrayList<LineupPlayer.ScoreRule>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                st = ArrayList(size)
                for (i in 0 until size) {
                    // ScoreRule's CREATOR must read exactly what rule.writeToParcel wrote, or key,
                    // name and ppd are read from the wrong bytes.
                    st.add(LineupPlayer.ScoreRule.CREATOR.createFromParcel(parcel))
                }
            }
            val key = parcel.readString()
            val name = parcel.readString()
            val ppd = parcel.readInt()
            return GameInfo(eventId, score, startTime, teeTime, belong, teams, mark, st, key, name, ppd)
        }

        override fun newArray(size: Int): Array<GameInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = Creator()
    }

}
