/*
 * Shows the pending task reward amount and collects all of it with one request. A tap sends
 * collectAllTaskRewards through RemoteProxy with this dialog as the receiver, and the collecting
 * flag blocks further taps until onCollectAllTaskRewards or onRequestFailed answers.
 */
package dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.TaskRewardBinding
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.custom.EventBusHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.response.LoginResponse

/**
 * Start-up popup of the offer-wall task rewards waiting in the notifications. Collect takes them
 * all at once, and the new balance goes to the nav bar before the dialog closes.
 */
class TaskRewardDialog : BaseDialogFragment<TaskRewardBinding>() {

    private var collecting = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shares YouWonDialog's formatting, reading the CHIPS, TOKENS and CURRENCY keys that
        // create stores.
        binding.currencyText.text = YouWonDialog.amountText(requireArguments())
        binding.collectButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            // The click still plays, but a second tap while a request is out sends nothing.
            if (collecting) return@setOnClickListener
            collecting = true
            RemoteProxy.reflect(API::class.java, this).collectAllTaskRewards(ModelManager.get().userId)
        }
    }

    @Callback("collectAllTaskRewards")
    fun onCollectAllTaskRewards(response: LoginResponse?) {
        collecting = false
        // A successful reply without a balance changes nothing but still closes the dialog.
        if (response != null && response.isSuccess) {
            response.balance?.let {
                ModelManager.get().updateBalance(it)
                EventBusHelper.updateBalance(it)
            }
        } else {
            AppLogger.info("collectAllTaskRewards failed: " + response?.message)
        }
        // Closes on success and on a failed reply alike; isAdded guards against a reply that
        // arrives after the dialog is gone.
        if (isAdded) dialogDismiss()
    }

    @RequestFail
    fun onRequestFailed(name: String, error: Throwable) {
        collecting = false
        AppLogger.error(error)
        // A network failure leaves the dialog open with collecting cleared, so Collect can be
        // tapped again.
        if (isAdded) networkNotFound()
    }

    companion object Factory {
        fun create(chips: Int, tokens: Int, currency: Currency?): TaskRewardDialog = TaskRewardDialog().apply {
            arguments = Bundle().apply {
                putInt("CHIPS", chips)
                putInt("TOKENS", tokens)
                putSerializable("CURRENCY", currency)
            }
        }
    }
}
