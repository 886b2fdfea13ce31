/*
 * Holds at most one pending invitation Uri for each flag. Each flag is a single bit in mFlags,
 * FRIEND being 16 and FACEBOOK 1, and the map is keyed by that same flag.
 */
package com.norterio.fantasyspin.common

import android.net.Uri

import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.common.utils.Utility

import java.util.HashMap

/**
 * Keeps pending invitation links, one per flag, until they are consumed.
 */
object InvitationManager {

    @Deprecated("remove in 2.12.0")
    const val FLAG_INVITATION_FACEBOOK = 1 shl 0
    const val FLAG_INVITATION_FRIEND = 1 shl 4
    private var mFlags: Int = 0
    var mCurrentInvitations = HashMap<Int, Uri>()

    fun putInvitation(flag: Int, uri: Uri) {
        // The first invitation wins. Once FRIEND is stored and mFlags is 16, later puts for FRIEND
        // are ignored until the invitation is consumed or cleared.
        if ((mFlags and flag) != 0) {
            return
        }
        mFlags = mFlags or flag

        mCurrentInvitations[flag] = uri

    }

    fun clearAllInvitations() {
        mFlags = 0
        mCurrentInvitations.clear()
    }

    fun hasInvitation(flag: Int): Boolean {
        // Infix and binds tighter than !=, so this tests the bit.
        return flag and mFlags != 0
    }

    /**
     * Reading an invitation also removes it. After putting FRIEND, the first call returns the Uri
     * and mFlags falls from 16 to 0, and a second call returns null.
     */
    fun comsumInvitation(flag: Int): Uri? {
        if (mFlags and flag != 0) {
            mFlags -= flag
            val uri = mCurrentInvitations[flag]
            mCurrentInvitations.remove(flag)
            return uri
        }
        return null
    }


    fun parseInviterUserId(deepLink: Uri): String? {
        // For a link whose path ends in /abc, this gives "abc".
        val memberId: String? = deepLink.lastPathSegment
        AppLogger.i("prepare to make \$memberId to invite me be a friend.")
        // A null or empty last segment gives null.
        if (!Utility.isNotEmptyOrNull(memberId)) {
            return null
        }
        return memberId
    }

    fun getMFlags(): Int {
        return mFlags
    }

    fun setMFlags(mFlags: Int) {
        InvitationManager.mFlags = mFlags
    }


}
