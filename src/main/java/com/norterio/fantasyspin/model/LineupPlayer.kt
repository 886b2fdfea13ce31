/*
 * Holds one lineup entry, with nullable fields and a list of ScoreRule pairs, and flattens it into
 * an Android Parcel and back. writeToParcel and the private Parcel constructor must handle the
 * same fields in the same order: n, flagged sc, po, flagged game, flagged and counted rules, key,
 * rpl. ScoreRule does the same for its own two strings. Each class exposes a static CREATOR that
 * rebuilds it from a Parcel.
 */
package com.norterio.fantasyspin.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class LineupPlayer(
        var n: String? = null, var sc: Double? = null, var po: String? = null, var game: GameInfo? = null,
        var st: MutableList<ScoreRule>? = null,
        var key: String? = null, var rpl: String? = null) : Serializable , Player, Parcelable{
    override fun getName(): String? = n

    override fun getRole(): String? = po

    override fun getRplString(): String? {
        return rpl
    }

    /**
     * Constructs from a parcel.
     * @param in The given parcel.
     */
    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    private constructor(`in`: Parcel) : this(n = `in`.readString(),
            sc = if (`in`.readInt() == 0) null else `in`.readDouble(), po = `in`.readString(),
            game = if (`in`.readInt() == 0) null else GameInfo.CREATOR.createFromParcel(`in`),
            st = if (`in`.readInt() == 0) null else MutableList(`in`.readInt()) { ScoreRule.CREATOR.createFromParcel(`in`) },
                    key = `in`.readString(), rpl = `in`.readString()){

    }
 /**
  * Writes v then u, and its Parcel constructor reads them back in that same order; readString
  * returns null for a string written as null, so both stay nullable.
  */
 data class ScoreRule(var v: String? = null, var u: String? = null) : Serializable, Parcelable{
     constructor(`in`: Parcel) : this() {
         this.v = `in`.readString()
         this.u = `in`.readString()
     }

     override fun describeContents(): Int {
         return 0
     }

     override fun writeToParcel(dest: Parcel, flags: Int) {

         dest.writeString(v)
         dest.writeString(u)
     }

     companion object {
         @JvmField val CREATOR: Parcelable.Creator<ScoreRule> = object : Parcelable.Creator<ScoreRule> {
             override fun createFromParcel(source: Parcel): ScoreRule {
                 return ScoreRule(source)
             }

             override fun newArray(size: Int): Array<ScoreRule?> {
                 return arrayOfNulls(size)
             }
         }
     }
 }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(n)
        // Copied to a local because a var property can't be smart-cast, and the local lets
        // writeDouble take a non-null Double.
        val sc = this.sc
        if (sc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(sc)
        }
        dest.writeString(po)
        val game = this.game
        if (game == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline with no length prefix, so the parcel constructor must read it back
            // through GameInfo.CREATOR at this same point.
            game.writeToParcel(dest, flags)
        }
        val st = this.st
        if (st == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so the constructor can size MutableList before
            // reading them; two rules give 1, 2, then v, u, v, u.
            dest.writeInt(st.size)
            for (rule in st) {
                rule.writeToParcel(dest, flags)
            }
        }
        // Strings need no flag because writeString records null itself.
        dest.writeString(key)
        dest.writeString(rpl)

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineupPlayer> = object : Parcelable.Creator<LineupPlayer> {

            override fun createFromParcel(source: Parcel): LineupPlayer {
                return LineupPlayer(source)
            }

            override fun newArray(size: Int): Array<LineupPlayer?> {
                return arrayOfNulls(size)
            }
        }

    }


}
