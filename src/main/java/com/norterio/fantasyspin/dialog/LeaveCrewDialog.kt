/*
 * Confirms leaving a crew, and only yes answers the target fragment, with the crew id. No and the
 * close icon dismiss without a result. The name and id travel in the arguments set by newInstance.
 */
package com.norterio.fantasyspin.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.PopupLeaveCrewBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick

/**
 * Asks whether to leave a crew. Yes reports RESULT_OK, with the crew id under "ID", to the target
 * under request code 3313.
 */
class LeaveCrewDialog : BaseDialogFragment<PopupLeaveCrewBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = "LEAVE CREW"
        // A crew named "Alpha" reads "Leave Alpha?", and a null name gives "Leave ?".
        binding.contentText.text = "Leave ${arguments?.getString("NAME").orEmpty()}?"
        binding.yesButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            // The result is reported before dismissal. With no target fragment, yes only closes
            // the dialog.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("ID", arguments?.getString("ID")))
            dialogDismiss()
        }
        binding.noButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
        binding.closeImage.onSafeClick {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
    }

    companion object {
        fun newInstance(crewName: String?, crewId: String?, target: Fragment?): LeaveCrewDialog = LeaveCrewDialog().apply {
            arguments = Bundle().apply {
                putString("NAME", crewName)
                putString("ID", crewId)
            }
            // Request code 3313 tells this answer apart in the target from deleting a crew (3312)
            // or editing one (3314).
            setTargetFragment(target, 3313)
        }
    }
}
