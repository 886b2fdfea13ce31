/*
 * Popup that advertises the apparel store. It sets fixed texts once the view exists and wires two
 * buttons; each plays the click sound and dismisses the dialog.
 */
package v5

import android.os.Bundle
import android.view.View
import app.ui.binding.FsApparelPopupBinding
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.IntentUtils
import com.norterio.fantasyspin.data.ModelManager
import x5.PopupDialog

/**
 * Shows the apparel store; "Shop now" opens the config's store link.
 */
class FsApparelDialog : PopupDialog<FsApparelPopupBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = "FANTASY SPIN"
        binding.title1Text.text = "APPAREL"
        binding.tipText.text = "Gear up with the official Fantasy Spin apparel."
        binding.showNowButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            // If the config, its link block or the store link is null, nothing opens, but the
            // dialog is still dismissed.
            ModelManager.get().initConfig?.link?.fantasyspinStoreLink?.let {
                IntentUtils.openUrl(requireContext(), it)
            }
            dialogDismiss()
        }
        binding.inviteFriendsCloseButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
    }

    companion object {
        fun newInstance(): FsApparelDialog = FsApparelDialog()
    }
}
