/*
 * Reward popup that shows the account's chip balance, formatted as currency. The collect button
 * only plays the click sound and closes the dialog.
 */
package v5

import android.os.Bundle
import android.view.View
import app.ui.binding.TaskRewardBinding
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.data.ModelManager
import x5.PopupDialog

/**
 * Welcomes a member who has just registered, with the chips the account now holds.
 */
class RewardDialog : PopupDialog<TaskRewardBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The balance is read once, when the view is created, so later balance changes do not
        // update this text while the dialog stays open.
        binding.currencyText.text = FormattingUtils.dfCurrency.format(ModelManager.get().loadBalance().chip)
        binding.collectButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
    }

    companion object {
        fun newInstance(): RewardDialog = RewardDialog()
    }
}
