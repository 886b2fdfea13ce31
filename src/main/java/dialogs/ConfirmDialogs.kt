/*
 * Shows one of three fixed questions, chosen by the type in the arguments. Either button closes
 * the dialog and passes the answer to the lambda given to newInstance: true to confirm, false to
 * re-enter.
 */
package dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.DlgPopupTokenAddFailedBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick

/**
 * Asks a user whose age or location falls outside the token rules to confirm it or enter it
 * again. Type 1 is age and location, 2 location, 3 age. Confirming reports true, re-entering
 * false.
 */
class ConfirmDialogs : BaseDialogFragment<DlgPopupTokenAddFailedBinding>() {

    companion object {
        private const val TYPE = "TYPE"

        fun newInstance(type: Int, onResult: (Boolean) -> Unit): ConfirmDialogs {
            val dialog = ConfirmDialogs()
            dialog.arguments = Bundle().apply { putInt(TYPE, type) }
            // Kept only in a field, not in the arguments. After the system recreates the dialog,
            // both buttons only close it.
            dialog.onResult = onResult
            return dialog
        }
    }

    private var onResult: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null arguments, a missing key (read as 0) or any type other than 1 or 2 fall to the age
        // question.
        binding.tvContent.text = when (arguments?.getInt(TYPE)) {
            1 -> "Tokens can only be redeemed by players 18 or older in a supported location. Is your birthday and location correct?"
            2 -> "Tokens can't be redeemed in this location. Is your location correct?"
            else -> "Tokens can only be redeemed by players 18 or older. Is your birthday correct?"
        }
        binding.tvBtn.text = "CONFIRM"
        binding.btn.onSafeClick {
            MediaHandler.getInstance().playClick()
            // The dialog is dismissed before the callback runs, so the callback can open another
            // dialog without this one in the way.
            dismiss()
            onResult?.invoke(true)
        }
        binding.btnReenter.onSafeClick {
            MediaHandler.getInstance().playClick()
            // Reports false so the caller can ask for the birthday or location again.
            dismiss()
            onResult?.invoke(false)
        }
    }
}
