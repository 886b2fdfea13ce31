package v5

import android.os.Bundle
import android.view.View
import app.ui.binding.DlgNewDeviceUsedBinding
import com.norterio.fantasyspin.activitys.signup.InputPhoneActivity
import com.norterio.fantasyspin.common.BaseActivity
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.model.RegisterUser
import x5.PopupDialog

/**
 * Shown when an account transfer is asked for but no phone number is linked to the account yet:
 * OK opens the phone verification, so the account can be moved later.
 */
class TransferAccountDialog : PopupDialog<DlgNewDeviceUsedBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = "TRANSFER ACCOUNT"
        binding.tvContent.text = "No phone number is linked to your account yet. Verify your phone number to move your account to another device."
        binding.okButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            val bundle = Bundle()
            bundle.putParcelable("DATA", RegisterUser(type = RegisterUser.TYPE_TRANSFER))
            (activity as? BaseActivity<*>)?.changeActivity(InputPhoneActivity::class.java, bundle)
            dialogDismiss()
        }
    }

    companion object {
        fun newInstance(): TransferAccountDialog = TransferAccountDialog()
    }
}
