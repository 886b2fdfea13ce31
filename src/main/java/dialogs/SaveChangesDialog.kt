/*
 * Tells the user to save tourney edits first. Both the yes button and the close icon only play the
 * click and dismiss; nothing is saved or reported, so the screen behind keeps its edit state.
 */
package dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.SaveChangesDialogBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick

/**
 * Shown when the tourney is confirmed while its settings are still being edited: they must be
 * saved first.
 */
class SaveChangesDialog : BaseDialogFragment<SaveChangesDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = "SAVE CHANGES"
        binding.contentText.text = "Save your changes before creating the tourney."
        // Yes is an acknowledgement, not a save: it behaves exactly like the close icon.
        binding.yesButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
        binding.closeButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
    }

    companion object {
        fun newInstance(): SaveChangesDialog = SaveChangesDialog()
    }
}
