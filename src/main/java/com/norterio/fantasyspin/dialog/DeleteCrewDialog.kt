/*
 * Confirms deleting a crew and answers only a yes, sending the crew id to the target fragment. No
 * and the close icon dismiss without any result. newInstance carries the name and id in the
 * arguments.
 */
package com.norterio.fantasyspin.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.DeleteCrewDialogBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick

/**
 * Asks whether to delete a crew. Yes reports RESULT_OK, with the crew id under "ID", to the target
 * under request code 3312.
 */
class DeleteCrewDialog : BaseDialogFragment<DeleteCrewDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = "DELETE CREW"
        // For a crew named "Alpha" this reads "Delete Alpha?", and a null name gives "Delete ?".
        binding.tvContent.text = "Delete ${arguments?.getString("NAME").orEmpty()}?"
        binding.tvTips.text = "Every member leaves the crew."
        binding.btnYes.onSafeClick {
            MediaHandler.getInstance().playClick()
            // The id is read back from the arguments. With no target fragment, yes only closes the
            // dialog.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("ID", arguments?.getString("ID")))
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
        fun newInstance(crewName: String?, crewId: String?, target: Fragment?): DeleteCrewDialog = DeleteCrewDialog().apply {
            arguments = Bundle().apply {
                putString("NAME", crewName)
                putString("ID", crewId)
            }
            // Request code 3312 keeps this answer apart from the other crew dialogs' results in
            // the target's onActivityResult.
            setTargetFragment(target, 3312)
        }
    }
}
