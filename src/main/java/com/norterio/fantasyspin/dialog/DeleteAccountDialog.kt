/*
 * Reports the user's choice to a callback given to newInstance rather than to a target fragment.
 * Both buttons close the dialog before reporting.
 */
package com.norterio.fantasyspin.dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.DlgPopupConfirmDeleteAccountBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick

/**
 * Asks before the account is deleted. Confirming reports true, cancelling false.
 */
class DeleteAccountDialog : BaseDialogFragment<DlgPopupConfirmDeleteAccountBinding>() {

    companion object {
        fun newInstance(onResult: (Boolean) -> Unit): DeleteAccountDialog {
            val dialog = DeleteAccountDialog()
            dialog.arguments = Bundle()
            dialog.onResult = onResult
            return dialog
        }
    }

    /**
     * The callback lives only in memory, not in the arguments. A dialog the system recreates
     * therefore has no callback, and its buttons only close it.
     */
    private var onResult: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.text = "Delete your account? Your balance, lineups and crews will be lost. This cannot be undone."
        binding.btnConfirm.text = "DELETE"
        binding.tvBtn.text = "CANCEL"
        binding.btnConfirm.onSafeClick {
            MediaHandler.getInstance().playClick()
            // The dialog is dismissed before the callback runs, so the caller acts while the
            // dialog is already closing.
            dismiss()
            onResult?.invoke(true)
        }
        // Cancel reports false, so the caller hears an answer on both buttons.
        binding.btn.onSafeClick {
            MediaHandler.getInstance().playClick()
            dismiss()
            onResult?.invoke(false)
        }
    }
}
