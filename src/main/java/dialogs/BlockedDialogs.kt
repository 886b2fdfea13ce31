/*
 * Shows one of three fixed texts, chosen by the type in the arguments. The button closes the
 * dialog and then calls the lambda given to newInstance.
 */
package dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.DlgPopupTokenAddBlockedBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick

/**
 * Tells a user who confirmed an age or location outside the token rules that tokens can't be
 * redeemed. Type 1 is age and location, 2 location, 3 age. The button reports true.
 */
class BlockedDialogs : BaseDialogFragment<DlgPopupTokenAddBlockedBinding>() {

    companion object {
        private const val TYPE = "TYPE"

        fun newInstance(type: Int, onResult: (Boolean) -> Unit): BlockedDialogs {
            val dialog = BlockedDialogs()
            dialog.arguments = Bundle().apply { putInt(TYPE, type) }
            // Kept only in a field, not in the arguments. A dialog recreated by the system has no
            // callback, and its button only closes it.
            dialog.onResult = onResult
            return dialog
        }
    }

    private var onResult: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null arguments, a missing key (which reads as 0) or any type other than 1 or 2 all show
        // the age text.
        binding.tvContent.text = when (arguments?.getInt(TYPE)) {
            1 -> "Sorry, tokens can only be redeemed by players 18 or older in a supported location."
            2 -> "Sorry, tokens can't be redeemed in your location."
            else -> "Sorry, tokens can only be redeemed by players 18 or older."
        }
        binding.tvButton.text = "OK"
        binding.buttonLayout.onSafeClick {
            MediaHandler.getInstance().playClick()
            // Dismissed first, so the callback runs after the dialog has started closing.
            dismiss()
            onResult?.invoke(true)
        }
    }
}
