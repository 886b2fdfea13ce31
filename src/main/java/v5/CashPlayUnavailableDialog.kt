package v5

import android.os.Bundle
import android.view.View
import app.ui.binding.SpinForCashPopupBinding
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.IntentUtils
import com.norterio.fantasyspin.data.ModelManager
import x5.PopupDialog

/**
 * Shown instead of cash play to a user who may not play for cash. The button opens the config's
 * "not allowed" link when there is one.
 */
class CashPlayUnavailableDialog : PopupDialog<SpinForCashPopupBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = "SPIN FOR CASH"
        binding.secondTitleText.text = "NOT AVAILABLE"
        binding.tipText.text = "Playing for cash is not available for your account or location."
        binding.inviteFriendsButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            ModelManager.get().initConfig?.link?.newFSLinkNotAllow?.let {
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
        fun newInstance(): CashPlayUnavailableDialog = CashPlayUnavailableDialog()
    }
}
