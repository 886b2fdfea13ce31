/*
 * Shows the pending tournament winnings and collects them with one collectAllWinning request,
 * answered through the @Callback and @RequestFail methods. The collecting flag keeps a second
 * request from going out while one is pending. The companion builds the arguments and formats the
 * amount text, which TaskRewardDialog reuses.
 */
package dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.YouWonDialogBinding
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.custom.EventBusHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.response.LoginResponse

/**
 * Start-up popup of the tournament winnings waiting in the notifications. Collect takes them all
 * at once, and the new balance goes to the nav bar before the dialog closes.
 */
class YouWonDialog : BaseDialogFragment<YouWonDialogBinding>() {

    private var collecting = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = amountText(requireArguments())
        binding.currencyText.text = text
        // The shadow text layer gets the same string so the two stay aligned.
        binding.currencyShadowText.text = text
        binding.collectButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            // Taps while a request is pending only play the click.
            if (collecting) return@setOnClickListener
            collecting = true
            RemoteProxy.reflect(API::class.java, this).collectAllWinning(ModelManager.get().userId)
        }
    }

    @Callback("collectAllWinning")
    fun onCollectAllWinning(response: LoginResponse?) {
        collecting = false
        if (response != null && response.isSuccess) {
            response.balance?.let {
                ModelManager.get().updateBalance(it)
                EventBusHelper.updateBalance(it)
            }
            // Besides the balance, this reply may carry the user's account detail, which is stored
            // too.
            response.user?.let { ModelManager.get().updateUserAccountDetail(it) }
        } else {
            AppLogger.info("collectAllWinning failed: " + response?.message)
        }
        // Closes after a success or a failed reply; a reply after the dialog is gone closes
        // nothing.
        if (isAdded) dialogDismiss()
    }

    @RequestFail
    fun onRequestFailed(name: String, error: Throwable) {
        collecting = false
        AppLogger.error(error)
        // A network failure keeps the dialog open and clears collecting, so the user can retry.
        if (isAdded) networkNotFound()
    }

    companion object Factory {
        fun create(chips: Int, tokens: Int, currency: Currency?): YouWonDialog = YouWonDialog().apply {
            arguments = Bundle().apply {
                putInt("CHIPS", chips)
                putInt("TOKENS", tokens)
                putSerializable("CURRENCY", currency)
            }
        }

        /**
         * For example 500 chips and 3 tokens read "500 CHIPS + 3 TOKENS".
         */
        fun amountText(args: Bundle): String {
            // Missing CHIPS or TOKENS read as 0, the Bundle default.
            val chips = FormattingUtils.dfCurrency.format(args.getInt("CHIPS"))
            val tokens = FormattingUtils.dfCurrency.format(args.getInt("TOKENS"))
            // A null or unknown currency falls to chips only, so tokens are left out even when
            // TOKENS is set.
            return when (args.getSerializable("CURRENCY") as Currency?) {
                Currency.CHIPS_AND_TOKENS -> "$chips CHIPS + $tokens TOKENS"
                Currency.TOKEN -> "$tokens TOKENS"
                else -> "$chips CHIPS"
            }
        }
    }
}
