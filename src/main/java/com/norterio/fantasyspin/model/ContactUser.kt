/*
 * Holds one contact's identity, phone, email, account and image details; id and name default to
 * empty, other fields to null or false.
 */
package com.norterio.fantasyspin.model

data class ContactUser(
    var id: String = "",
    var name: String = "",
    var email: String? = null,
    var phone: String? = null,
    var formattedPhone: String? = null,
    var type: Int? = null,
    var isPrimary: Boolean = false,
    var imageUri: String? = null,
    var accountName: String? = null,
    var accountType: String? = null,
    var hasPhoneNumber: Boolean = false
)
