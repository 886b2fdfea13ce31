/*
 * Popup that prompts the user toward the config's popup link. It sets fixed texts after the view
 * is created; both buttons play the click sound and dismiss the dialog.
 */
package v5

import android.os.Bundle
import android.view.View
import app.ui.binding.FiveKPopupBinding
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.IntentUtils
import com.norterio.fantasyspin.data.ModelManager
import x5.PopupDialog

/**
 * The periodic prompt of the redirect config, named by the screen that shows it ("Main" for
 * home). Its button opens the config's popup link.
 */
class HomePromptDialog : PopupDialog<FiveKPopupBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = "PLAY FOR"
        binding.title1Text.text = "REAL PRIZES"
        binding.tipText.text = "Try the new Fantasy Spin and spin for real prizes."
        binding.inviteFriendsButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            // If the config, its link block or newFSLinkPopup is null, no page opens, but the
            // dialog still closes.
            ModelManager.get().initConfig?.link?.newFSLinkPopup?.let {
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
        /**
         * The type goes into the fragment's arguments rather than a field, so it survives when the
         * framework recreates the fragment.
         */
        fun newInstance(type: String): HomePromptDialog = HomePromptDialog().apply {
            arguments = Bundle().apply { putString("TYPE", type) }
        }
    }
}
