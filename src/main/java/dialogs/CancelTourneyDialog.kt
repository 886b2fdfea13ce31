/*
 * Confirms dropping a tourney that is being created. The name passed in makes the question
 * specific. Yes reports through the old target-fragment result path, while No and the close icon
 * only dismiss.
 */
package dialogs

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.ui.binding.DlgPopupConfirmCancelCreateBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick

/**
 * Asks whether to drop the tourney being created. Yes reports RESULT_OK to the target fragment
 * under its request code.
 */
class CancelTourneyDialog : BaseDialogFragment<DlgPopupConfirmCancelCreateBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a blank name give the generic question. For example, "Spring Cup"
        // reads "Cancel creating Spring Cup?".
        val name = arguments?.getString("DATA").orEmpty()
        binding.tvTitle.text = "CANCEL TOURNEY"
        binding.tvContent.text = if (name.isEmpty()) "Cancel creating this tourney?" else "Cancel creating $name?"
        binding.btnYes.onSafeClick {
            MediaHandler.getInstance().playClick()
            // Sends no Intent data. With no target fragment set, nothing is reported, but the
            // dialog still closes.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            dialogDismiss()
        }
        // No and the close icon do the same thing, so cancelling the dialog sends no result at
        // all.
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
        fun newInstance(name: String): CancelTourneyDialog = CancelTourneyDialog().apply {
            arguments = Bundle().apply { putString("DATA", name) }
        }
    }
}
