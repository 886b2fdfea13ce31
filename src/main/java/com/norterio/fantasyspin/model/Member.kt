/*
 * Holds a friend or contact entry that Gson fills from JSON through the SerializedName keys, and
 * that flattens into an Android Parcel and back. Identity is the id alone: equals and hashCode
 * both ignore every other field, so sets and maps keep one Member per id. writeToParcel and the
 * private Parcel constructor pass the sixteen properties in declaration order, and the
 * constructor's positional arguments rely on that order.
 */
package com.norterio.fantasyspin.model

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable

import com.norterio.fantasyspin.adapter.FriendsAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The last four properties have no SerializedName, so Gson matches them by property name.
 */
data class Member(@SerializedName("n")var name: String = "",
                  @SerializedName("id")var id: String = "",
                  @SerializedName("image")var image: String? = null,
                  @SerializedName("rank")var rank: String = "",
                  @SerializedName("fbid")var fbid: String? = null,
                  @SerializedName("lat")var lat: Long = 0,
                  @SerializedName("premium")var isPremium: Boolean = false,
                  @SerializedName("isFriend")var isFriend: Boolean = false,
                  @SerializedName("inviteStatus")var status: Int = STATUS_SENT_INVITE_TO_ME,
                  @SerializedName("invitationId")var invitationId: String? = null,
                  @SerializedName("email")var email: String? = null,
                  @SerializedName("phone")var phone: String? = null,
                  var contactName: String? = null,
                  var phoneNumber: String? = null,
                  //How many crews is this friend in with me
                  var inMyCrewCount: Int = 0,
                  var isNoContactName: Int = 0) : Serializable, FriendsAdapter.BaseItemObject, Parcelable{
    /**
     * Together with isTextItem returning false, this marks the object as not being a text item for
     * FriendsAdapter.BaseItemObject.
     */
    override fun getText(): Spannable? {
        return null
    }
    override fun isTextItem(): Boolean {
        return false
    }
    constructor(name: String): this() {
        this.name = name
    }

    /**
     * Compares only id, so a Member with id 7 named A equals one with id 7 named B; this replaces
     * the data class equals, which would compare all fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Member)
            return false
        return (other as Member).id == id
    }

    /**
     * Only the id, as in equals, so equal members land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * name, id and rank are non-null Strings, so the !! reads in the Parcel constructor hold for
     * parcels this method wrote.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
        dest.writeString(image)
        dest.writeString(rank)
        dest.writeString(fbid)
        dest.writeLong(lat)
        // Booleans go as 1 or 0, and the constructor turns any nonzero int back into true.
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(if (isFriend) 1 else 0)
        dest.writeInt(status)
        dest.writeString(invitationId)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(contactName)
        dest.writeString(phoneNumber)
        dest.writeInt(inMyCrewCount)
        dest.writeInt(isNoContactName)

    }
    /**
     * Constructs from a parcel.
     * @param `in` The given parcel.
     */
    private constructor(`in`: Parcel) : this(`in`.readString()!!, `in`.readString()!!, `in`.readString(),
            `in`.readString()!!,  `in`.readString() ,`in`.readLong(), `in`.readInt() != 0,
            `in`.readInt() != 0, `in`.readInt(), `in`.readString(), `in`.readString(),
            `in`.readString(), `in`.readString(), `in`.readString(), `in`.readInt(), `in`.readInt())

    companion object {
        // Values for status; a Member built without one starts at 2, STATUS_SENT_INVITE_TO_ME.
        const val STATUS_CAN_INVITE = 0
        const val STATUS_INVITE_PENDING = 1
        const val STATUS_SENT_INVITE_TO_ME = 2
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = object : Parcelable.Creator<Member> {

            // Delegates to the private Parcel constructor, which reads values in the order
            // writeToParcel wrote them.
            override fun createFromParcel(source: Parcel): Member = Member(source)

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }

        }

    }




}
