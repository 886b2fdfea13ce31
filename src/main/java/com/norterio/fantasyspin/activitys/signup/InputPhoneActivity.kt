/*
 * Verifies the phone number using two views on one activity: the number entry (binding) and a
 * code-entry view (waitingBinding). The code view is swapped in with setContentView once the
 * server accepts the number. onInputAccepted starts SMS listening when the channel is SMS and asks
 * the presenter to send the code. Typing or receiving a six-character code calls
 * verifyPhoneNumber. onVerifyPhoneResult then opens the new-device or phone-verified screen. The
 * SMS receiver registered by startSmsRetriever stays registered until dispose removes it.
 */
package com.norterio.fantasyspin.activitys.signup

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.AfterVerifyNewDeviceActivity
import com.norterio.fantasyspin.activitys.AfterVerifyPhoneActivity
import com.norterio.fantasyspin.activitys.LoginActivity
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.custom.jsons.Countrys
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.RegisterUser
import com.norterio.fantasyspin.model.response.SetPhoneResponse
import com.norterio.fantasyspin.receiver.SMSBroadcastReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.PhoneVerifyBinding
import app.ui.binding.PhoneVerifyWaitingBinding
import app.presenter.SignUpPresenter
import com.jakewharton.rxbinding2.widget.RxTextView
import phone.VerifyChannel

/**
 * Verifies a phone number: the number is sent by text or call, then the code that comes back is
 * typed in (or read from the text by SMSBroadcastReceiver). A number that already belongs to an
 * account moves that account to this device.
 */
@UsingPresenter(singleton = false, value = SignUpPresenter::class)
class InputPhoneActivity : SignBaseActivity<PhoneVerifyBinding>() {

    companion object {
        /**
         * The code field triggers verification only when its text reaches exactly this length.
         */
        const val CODE_LENGTH = 6
    }

    /**
     * Defaults to SMS. The call-me button switches it to CALL only around its own onNextClicked
     * call.
     */
    private var channel = VerifyChannel.SMS
    /**
     * Built the first time the code view is needed, then reused so its listeners and subscription
     * are attached once.
     */
    private var waitingBinding: PhoneVerifyWaitingBinding? = null
    /**
     * Non-null while registered. This prevents a second registration and tells dispose what to
     * unregister.
     */
    private var smsReceiver: SMSBroadcastReceiver? = null

    override fun getHintView(): View? = null

    override fun getVisibilityToggle(): View? = null

    override fun getLocationView(): FSTextView? = null

    /**
     * Strips every non-digit, so for example "(555) 123-4567" becomes "5551234567".
     */
    override fun getInputText(): String = binding.phoneNumberInput.text.toString().replace(Regex("[^0-9]"), "")

    override fun getPasswordField(): EditText? = null

    override fun getRepasswordField(): EditText? = null

    override fun applyInput(registerUser: RegisterUser): RegisterUser {
        // The country code falls back to 1 when none was picked. For example, code 44 with digits
        // 7700900123 gives +447700900123.
        registerUser.phone = "+" + (registerUser.countryCode ?: 1) + getInputText()
        return registerUser
    }

    override fun onInputAccepted() {
        if (channel == VerifyChannel.SMS) {
            // Listening starts before the request is sent, so it is already running when the text
            // arrives.
            startSmsRetriever()
        }
        // A null phone is sent as an empty string.
        presenter.setPhoneNumber(registerUser.phone ?: "", channel)
    }

    override fun getInputContainer(): View = binding.tvTitle

    override fun getBackButton(): View = binding.ivLeft

    override fun getSubmitButton(): View = binding.textMeButton

    override fun initViews() {
        super.initViews()
        binding.countryText.text = "+" + (registerUser.countryCode ?: 1)
        binding.callMeButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            // CALL is set only for this submit and put back to SMS afterwards, so a later tap on
            // the text-me button sends by text.
            channel = VerifyChannel.CALL
            onNextClicked()
            channel = VerifyChannel.SMS
        }
        binding.selectLayout.onSafeClick {
            MediaHandler.getInstance().playClick()
            showCountryCodePicker()
        }
        binding.tvBackToLogin.onSafeClick {
            MediaHandler.getInstance().playClick()
            // Clears the task, so back cannot return into the sign-up screens.
            changeActivity(LoginActivity::class.java, null, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            finish()
        }
    }

    private fun showCountryCodePicker() {
        val countries = Countrys.getCountries()
        // Each row index matches the same index in countries, which the click handler uses to find
        // the picked entry.
        AlertDialog.Builder(this)
                .setItems(countries.map { "+${it.countryCode} ${it.name}" }.toTypedArray()) { _, which ->
                    registerUser.countryCode = countries[which].countryCode
                    binding.countryText.text = "+" + countries[which].countryCode
                }
                .show()
    }

    override fun showInputError(message: String?) {
        AlarmUtils.alert(this, "Please enter your phone number.", R.string.btn_ok)
    }

    /**
     * Any single digit passes; the length is not checked here.
     */
    override fun isInputValid(): Boolean = getInputText().isNotEmpty()

    override fun getStepCount(): Int = 0

    override fun updatePageIndicator(registerUser: RegisterUser) {
        // The number, then the code.
        binding.indicatorView.count = 2
    }

    override fun onSetPhoneResult(response: SetPhoneResponse) {
        if (response.isSuccess) {
            // The number is linked to an account already: verifying it moves that account here.
            registerUser.existsUser = registerUser.existsUser || response.linkToLogin
            showCodeInput(response.note)
        } else {
            showMessage(response.message)
        }
    }

    private fun showCodeInput(note: String?) {
        // On a resend the existing view is reused and only the note text changes.
        val waiting = waitingBinding ?: PhoneVerifyWaitingBinding.inflate(layoutInflater).also { waiting ->
            waitingBinding = waiting
            waiting.pageIndicator.count = 2
            // The second dot is selected, marking the code step.
            waiting.pageIndicator.selection = 1
            waiting.leftIconLayout.onSafeClick {
                MediaHandler.getInstance().playClick()
                // Swaps back to the number view. waitingBinding is kept, so coming back reuses it.
                setContentView(binding.root)
            }
            waiting.retryTextButton.onSafeClick {
                MediaHandler.getInstance().playClick()
                // Only the text retry restarts SMS listening, because a call brings no text to
                // read.
                startSmsRetriever()
                presenter.setPhoneNumber(registerUser.phone ?: "", VerifyChannel.SMS)
            }
            waiting.retryCallButton.onSafeClick {
                MediaHandler.getInstance().playClick()
                presenter.setPhoneNumber(registerUser.phone ?: "", VerifyChannel.CALL)
            }
            // Fires on every change, including the initial empty text. Only a value of exactly six
            // characters is sent, such as the code the receiver fills in.
            RxTextView.textChanges(waiting.tapHereText).subscribe { code ->
                if (code.length == CODE_LENGTH) {
                    presenter.verifyPhoneNumber(registerUser.phone, code.toString())
                }
            }
        }
        waiting.messageText.text = note ?: ""
        // Sets the content only when the code view is not attached yet, so a resend while it is
        // showing leaves the screen as it is.
        if (waiting.root.parent == null) {
            setContentView(waiting.root)
        }
    }

    /**
     * Listens for the text with the code, which SMSBroadcastReceiver reads and hands to the code
     * field.
     */
    private fun startSmsRetriever() {
        // Failures are only logged. The code can still be typed by hand.
        SmsRetriever.getClient(this).startSmsRetriever()
                .addOnFailureListener { AppLogger.logException(it) }
        if (smsReceiver == null) {
            // The receiver writes the code into the code field, and the textChanges subscription
            // there starts verification.
            val receiver = SMSBroadcastReceiver { code -> waitingBinding?.tapHereText?.setText(code) }
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // From API 33 the export flag is passed explicitly. The broadcast comes from outside
            // the app, so the receiver is exported and limited to senders holding SEND_PERMISSION.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
            }
            smsReceiver = receiver
        }
    }

    override fun onVerifyPhoneResult(success: Boolean, hasReward: Boolean) {
        if (success) {
            registerUser.hasReward = hasReward
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA, registerUser)
            // An existing account, or a device change flagged by the user model, goes to the
            // new-device screen; otherwise the phone-verified screen opens.
            if (registerUser.existsUser || ModelManager.get().userModel.deviceChanged) {
                changeActivity(AfterVerifyNewDeviceActivity::class.java, bundle)
            } else {
                changeActivity(AfterVerifyPhoneActivity::class.java, bundle)
            }
            finish()
        } else {
            // Clears the wrong code so a fresh one can be typed. The empty text does not trigger
            // verification.
            waitingBinding?.tapHereText?.setText("")
            showMessage("The code is not valid. Please try again.")
        }
    }

    override fun dispose() {
        // Null-safe, so dispose works when nothing was registered. Resetting to null lets a later
        // startSmsRetriever register again.
        smsReceiver?.let { unregisterReceiver(it) }
        smsReceiver = null
    }
}
