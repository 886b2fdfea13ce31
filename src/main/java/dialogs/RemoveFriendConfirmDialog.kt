/*
 * Confirms removing one friend. newInstance puts the member in the arguments and records the
 * target fragment with request code 3416; onViewCreated reads the member back to fill the question
 * and the member row. Only Yes reports to the target; No and the close icon just dismiss.
 */
package dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.RemoveFriendDialogBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.dialog.showMember
import com.norterio.fantasyspin.model.Member

/**
 * Asks whether to remove a friend. Yes reports RESULT_OK, with the member under "DATA", to the
 * target under request code 3416.
 */
class RemoveFriendConfirmDialog : BaseDialogFragment<RemoveFriendDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing member leaves the name empty in the question.
        val member = arguments?.getParcelable<Member>("DATA")
        binding.tvTitle.text = "REMOVE FRIEND"
        binding.tvContent.text = "Remove ${member?.name.orEmpty()} from your friends?"
        binding.memberLayout.showMember(member)
        binding.btnYes.onSafeClick {
            MediaHandler.getInstance().playClick()
            // Calls the target's onActivityResult directly, with the code saved by
            // setTargetFragment; with no target nothing is reported, though the dialog still
            // closes. The cast picks the Parcelable overload of putExtra.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("DATA", member as Parcelable?))
            dialogDismiss()
        }
        binding.btnNo.onSafeClick {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
        binding.ivDlgClose.onSafeClick {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
    }

    companion object {
        fun newInstance(member: Member, target: Fragment?): RemoveFriendConfirmDialog = RemoveFriendConfirmDialog().apply {
            arguments = Bundle().apply { putParcelable("DATA", member) }
            setTargetFragment(target, 3416)
        }
    }
}
