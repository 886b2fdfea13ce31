/*
 * Mutable, parcelable registration data that can be passed in Android bundles or intents. toMap
 * turns its profile fields into a string map, and type holds one of the companion's type codes.
 */
package com.norterio.fantasyspin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterUser(
    var email: String? = null,
    var userName: String? = null,
    var password: String? = null,
    var reenterPassword: String? = null,
    var state: String? = null,
    var country: String? = null,
    var age: String? = null,
    var birthday: String? = null,
    var fbId: String? = null,
    var googleId: String? = null,
    var phone: String? = null,
    var countryCode: Int? = null,
    var existsUser: Boolean = false,
    var hasReward: Boolean = false,
    var nextPage: String? = null,
    var skipInputEmail: Boolean = false,
    var type: Int = 0
) : Parcelable {

    /**
     * Each null profile field becomes an empty string, so the six keys from name through phone are
     * always present. Password, age, countryCode and the flags are left out.
     */
    fun toMap(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["name"] = userName ?: ""
        map["email"] = email ?: ""
        map["country"] = country ?: ""
        map["state"] = state ?: ""
        map["birthday"] = birthday ?: ""
        map["phone"] = phone ?: ""
        // The social IDs are added only when non-null, so a null googleId leaves no googleId key
        // at all.
        fbId?.let { map["fbId"] = fbId ?: "" }
        googleId?.let { map["googleId"] = googleId ?: "" }
        return map
    }

    /**
     * The type field defaults to 0, which equals TYPE_NORMAL.
     */
    companion object {
        val TYPE_NORMAL = 0
        val TYPE_TRANSFER = 1
    }
}
