/*
 * Picks the description from the RegisterUser passed under "DATA" and sends the collect tap to the
 * presenter's completeVerification. Three public methods show the outcome: showSuccessDialog plays
 * the chip animation and opens a dialog, navigateNext goes home once that dialog is gone, and
 * showError reports a failure. successDialog links the first two.
 */
package com.norterio.fantasyspin.activitys

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.BaseNavBarActivity
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.model.RegisterUser
import com.grasea.grandroid.mvp.UsingPresenter
import app.presenter.AfterVerifyPhonePresenter
import app.ui.binding.AfterPhoneVerifyBinding
import app.ui.binding.PhoneVerifyDialogBinding

/**
 * Shown once a phone number is verified: collecting finishes the verification on the server,
 * which may hand out a reward, and then goes home.
 */
@UsingPresenter(singleton = false, value = AfterVerifyPhonePresenter::class)
class AfterVerifyPhoneActivity : BaseNavBarActivity<AfterVerifyPhonePresenter, AfterPhoneVerifyBinding>() {

    /**
     * Null until showSuccessDialog runs; navigateNext reads it to decide whether to wait before
     * leaving.
     */
    private var successDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        // With no extras or no "DATA", registerUser is null, so hasReward == true is false and the
        // text without the reward shows.
        val registerUser: RegisterUser? = intent.extras?.getParcelable("DATA")
        binding.descriptionText.text = if (registerUser?.hasReward == true)
            "Your phone number is verified. Collect your free chips!" else "Your phone number is verified."
        binding.btnCollect.onSafeClick {
            MediaHandler.getInstance().playClick()
            presenter.completeVerification()
        }
    }

    fun showSuccessDialog() {
        binding.fountainView.animateChip()
        val dialogBinding = PhoneVerifyDialogBinding.inflate(layoutInflater)
        dialogBinding.tvContent.text = "Your phone number is verified."
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create()
        dialogBinding.fsndFokButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            dialog.dismiss()
        }
        dialog.show()
        // Stored after show(), so a navigateNext that follows sees the dialog as showing and waits
        // for it.
        successDialog = dialog
    }

    /**
     * Goes home, after the success dialog is closed when one shows.
     */
    fun navigateNext() {
        val dialog = successDialog
        if (dialog != null && dialog.isShowing) {
            // The dialog closing by any route, whether the OK button, back or a tap outside, runs
            // goHome. This replaces any earlier dismiss listener on the dialog.
            dialog.setOnDismissListener { goHome() }
        } else {
            // No dialog was opened, or it is already closed, so the screen leaves at once.
            goHome()
        }
    }

    private fun goHome() {
        changeActivity(MainActivity::class.java, null, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        finish()
    }

    /**
     * A null message means the request itself failed.
     */
    fun showError(message: String?) {
        // An empty message is treated like null, so it shows the no-network reply instead of an
        // empty alert.
        if (message.isNullOrEmpty()) {
            networkNotFound()
        } else {
            AlarmUtils.alert(this, message, R.string.btn_ok)
        }
    }
}
