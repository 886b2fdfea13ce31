package com.norterio.fantasyspin.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.CrewInviteDialogBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.gone
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.model.Member

/**
 * Asks whether to remove a member from a crew. Yes reports RESULT_OK, with the member under "DATA"
 * and the crew id under "ID", to the target under request code 3311; onResult hears true for yes
 * and false for no.
 */
class RemoveMemberConfirmDialog : BaseDialogFragment<CrewInviteDialogBinding>() {

    private var onResult: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val member = arguments?.getParcelable<Member>("DATA")
        binding.titleText.text = "REMOVE MEMBER"
        binding.crewNameText.text = arguments?.getString("NAME").orEmpty()
        binding.contentText.text = "Remove ${member?.name.orEmpty()} from"
        binding.label2Text.text = "?"
        binding.memberLayout.tvName.text = member?.name.orEmpty()
        binding.memberLayout.tvRank.text = member?.rank.orEmpty()
        binding.memberLayout.tvActive.text = FormattingUtils.getActiveText(member?.lat ?: 0L)
        binding.memberLayout.btn.gone()
        binding.yesButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                Intent().putExtra("DATA", member as Parcelable?).putExtra("ID", arguments?.getString("ID")))
            onResult?.invoke(true)
            dialogDismiss()
        }
        binding.noButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            onResult?.invoke(false)
            dialogDismiss()
        }
        binding.closeIcon.onSafeClick {
            MediaHandler.getInstance().playClick()
            onResult?.invoke(false)
            dialogDismiss()
        }
    }

    companion object {
        fun newInstance(crewName: String?, crewId: String?, member: Member, target: Fragment?,
                        onResult: ((Boolean) -> Unit)? = null): RemoveMemberConfirmDialog = RemoveMemberConfirmDialog().apply {
            arguments = Bundle().apply {
                putString("NAME", crewName)
                putString("ID", crewId)
                putParcelable("DATA", member)
            }
            setTargetFragment(target, 3311)
            this.onResult = onResult
        }
    }
}
