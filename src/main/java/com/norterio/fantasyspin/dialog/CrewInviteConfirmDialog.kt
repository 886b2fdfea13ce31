package com.norterio.fantasyspin.dialog

import androidx.fragment.app.Fragment
import com.norterio.fantasyspin.model.Member

/**
 * Asks whether to invite a member to a crew; yes reports to the target under request code 3316.
 */
class CrewInviteConfirmDialog : MemberConfirmDialog() {

    override val title = "INVITE TO CREW"

    override fun question(memberName: String) = "Invite $memberName to join"

    companion object {
        fun newInstance(crewName: String?, crewId: String?, member: Member, target: Fragment?,
                        onResult: ((Boolean) -> Unit)? = null): CrewInviteConfirmDialog = CrewInviteConfirmDialog().apply {
            setUp(crewName, crewId, member, target, 3316, onResult)
        }
    }
}
