package com.norterio.fantasyspin.dialog

import androidx.fragment.app.Fragment
import com.norterio.fantasyspin.model.Member

/**
 * Asks whether to remove a member from a crew; yes reports to the target under request code 3311.
 */
class RemoveMemberConfirmDialog : MemberConfirmDialog() {

    override val title = "REMOVE MEMBER"

    override fun question(memberName: String) = "Remove $memberName from"

    companion object {
        fun newInstance(crewName: String?, crewId: String?, member: Member, target: Fragment?,
                        onResult: ((Boolean) -> Unit)? = null): RemoveMemberConfirmDialog = RemoveMemberConfirmDialog().apply {
            setUp(crewName, crewId, member, target, 3311, onResult)
        }
    }
}
