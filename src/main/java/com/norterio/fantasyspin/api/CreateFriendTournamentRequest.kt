/*
 * Describes a friend-tournament request that Gson maps to JSON keys set by SerializedName, and
 * that can also pass through a Parcel. writeToParcel and createFromParcel walk the ten fields in
 * the same order. The nullable Int and Boolean are each written as a presence flag, with the value
 * following only when it is present.
 */
package com.norterio.fantasyspin.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateFriendTournamentRequest(
    @SerializedName("friends") val friends: List<String>?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("league") val league: String?,
    @SerializedName("gameKey") val gameKey: String?,
    @SerializedName("gameType") val gameType: String?,
    @SerializedName("opponent") val opponent: String?,
    @SerializedName("fee") val fee: Int?,
    @SerializedName("qp") val spinType: Boolean?,
    @SerializedName("message") val message: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(friends)
        out.writeString(userId)
        out.writeString(name)
        out.writeString(league)
        out.writeString(gameKey)
        out.writeString(gameType)
        out.writeString(opponent)
        // A flag of 0 means null and no value follows. A flag of 1 is followed by the Int, so a
        // fee of 50 writes 1 and then 50.
        if (fee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fee?.let { out.writeInt(it) }
        }

        if (spinType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an Int, with true as 1 and false as 0, so a present false
            // writes 1 and then 0.
            spinType?.let { out.writeInt(if (it) 1 else 0) }
        }
        out.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateFriendTournamentRequest> {
        override fun createFromParcel(parcel: Parcel): CreateFriendTournamentRequest {
            // Arguments are evaluated in the listed order, which matches the write order. For fee
            // and spinType the flag is read first, and the value is read only when the flag is not
            // 0.
            return CreateFriendTournamentRequest(
                friends = parcel.createStringArrayList(),
                userId = parcel.readString(),
                name = parcel.readString(),
                league = parcel.readString(),
                gameKey = parcel.readString(),
                gameType = parcel.readString(),
                opponent = parcel.readString(),
                fee = if (parcel.readInt() == 0) null else parcel.readInt(),
                spinType = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                message = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreateFriendTournamentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
