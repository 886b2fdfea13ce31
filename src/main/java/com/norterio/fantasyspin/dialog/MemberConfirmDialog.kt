package com.norterio.fantasyspin.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.CrewInviteDialogBinding
import app.ui.binding.FriendInviteRowBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.gone
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.model.Member

/** Shows the member in a confirmation's member row (name, rank, last active), without its button. */
fun FriendInviteRowBinding.showMember(member: Member?) {
    tvName.text = member?.name.orEmpty()
    tvRank.text = member?.rank.orEmpty()
    tvActive.text = FormattingUtils.getActiveText(member?.lat ?: 0L)
    btn.gone()
}

/**
 * Asks whether to act on a member of a crew. Yes reports RESULT_OK, with the member under "DATA"
 * and the crew id under "ID", to the target under the subclass's request code; onResult hears true
 * for yes and false for no.
 */
abstract class MemberConfirmDialog : BaseDialogFragment<CrewInviteDialogBinding>() {

    private var onResult: ((Boolean) -> Unit)? = null

    protected abstract val title: String

    protected abstract fun question(memberName: String): String

    // The base finds the binding from the direct superclass, which for the subclasses is this one.
    override fun generateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        CrewInviteDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val member = arguments?.getParcelable<Member>("DATA")
        binding.titleText.text = title
        binding.crewNameText.text = arguments?.getString("NAME").orEmpty()
        binding.contentText.text = question(member?.name.orEmpty())
        binding.label2Text.text = "?"
        binding.memberLayout.showMember(member)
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

    fun setUp(crewName: String?, crewId: String?, member: Member, target: Fragment?, requestCode: Int,
              onResult: ((Boolean) -> Unit)?) {
        arguments = Bundle().apply {
            putString("NAME", crewName)
            putString("ID", crewId)
            putParcelable("DATA", member)
        }
        setTargetFragment(target, requestCode)
        this.onResult = onResult
    }
}
