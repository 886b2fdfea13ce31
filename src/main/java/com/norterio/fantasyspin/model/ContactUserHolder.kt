/*
 * Chooses one contact from the holder's list. Contacts sharing a phone are reduced to the first
 * seen, and entries with no phone, a phone starting with "#", or type 4, 5 or 8 are dropped. Among
 * the rest, type 2 entries are preferred, then the isPrimary flag decides.
 */
package com.norterio.fantasyspin.model

import com.norterio.fantasyspin.AppLogger

data class ContactUserHolder(var id: String = "",
                             var contacts: MutableList<ContactUser> = mutableListOf()) {

    fun findPrimaryContact(): ContactUser? {
        val sets = hashSetOf<String?>()
        val userIdList = mutableListOf<ContactUser>()
        contacts.forEach {
            // The first contact for each phone wins, so list order decides which duplicate stays;
            // a null phone is a single key too.
            if (sets.add(it.phone)) {
                userIdList.add(it)
            }
        }
        val fixUserList = mutableListOf<ContactUser>()
        userIdList.forEach {
            if (it.phone == null || it.phone!!.startsWith("#") || it.type == 5 || it.type == 4 || it.type == 8) {
                return@forEach
            }
            fixUserList.add(it)
        }

        if (fixUserList.size == 1) {
            return fixUserList.first()
        } else if (fixUserList.isEmpty()) {
            AppLogger.i("Empty contact: ${contacts}")
            return null
        } else {
            val mobileList = mutableListOf<ContactUser>()
            fixUserList.forEach {
                if (it.type == 2) {
                    mobileList.add(it)
                }
            }
            // Example: A (type 1, primary) and B (type 2, not primary) give a mobile list of [B],
            // so B is returned over A.
            if (!mobileList.isNullOrEmpty()) {
                return mobileList.find { it.isPrimary } ?: mobileList.first()
            } else {
                return fixUserList.find { it.isPrimary } ?: fixUserList.first()
            }
        }
    }
}
