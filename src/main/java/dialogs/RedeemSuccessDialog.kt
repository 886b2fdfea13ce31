package dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.TokenAddSuccessBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick

/**
 * Tells the user the token account is set up and tokens can be redeemed. Its button dismisses
 * it, which runs the dismiss runnable.
 */
class RedeemSuccessDialog : BaseDialogFragment<TokenAddSuccessBinding>() {

    companion object {
        fun newInstance(): RedeemSuccessDialog = RedeemSuccessDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.text = "You're all set! Your tokens can now be redeemed for prizes."
        binding.tvBtn.text = "OK"
        binding.btn.onSafeClick {
            MediaHandler.getInstance().playClick()
            dismiss()
        }
    }
}
