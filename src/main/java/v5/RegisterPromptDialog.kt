/*
 * Popup that asks a guest to sign up. The yes button starts SignUpActivity through the host
 * activity; the close button only dismisses. Both play the click sound first.
 */
package v5

import android.os.Bundle
import android.view.View
import app.ui.binding.PleaseLoginDialogBinding
import com.norterio.fantasyspin.activitys.SignUpActivity
import com.norterio.fantasyspin.common.BaseActivity
import com.norterio.fantasyspin.common.sound.MediaHandler
import x5.PopupDialog

/**
 * Asks a guest to sign up, e.g. after following a friend's invitation; "Sign up" opens the sign-up
 * flow as HomeFragment's become-member alert does.
 */
class RegisterPromptDialog : PopupDialog<PleaseLoginDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = "SIGN UP"
        binding.contentText.text = "Sign up to play with your friends and join crews."
        binding.yesButton.text = "SIGN UP"
        // The safe cast means nothing opens when the host is not a BaseActivity; the dialog is
        // dismissed either way.
        binding.yesButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            (activity as? BaseActivity<*>)?.changeActivity(SignUpActivity::class.java, SignUpActivity.createArguments(true, true))
            dialogDismiss()
        }
        binding.closeButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
    }

    companion object {
        fun newInstance(): RegisterPromptDialog = RegisterPromptDialog()
    }
}
