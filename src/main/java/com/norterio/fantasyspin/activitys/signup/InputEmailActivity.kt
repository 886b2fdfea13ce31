/*
 * Takes an email and keeps Next activated only while the trimmed text passes Utility.isValidEmail.
 * applyInput writes the trimmed text onto the RegisterUser. onInputAccepted then sends that stored
 * value to the presenter for an availability check. The class is open so SignUpActivity can reuse
 * it as the guest sign-up entry.
 */
package com.norterio.fantasyspin.activitys.signup

import android.view.View
import android.widget.EditText
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.log.UsageCollecter
import com.norterio.fantasyspin.model.RegisterUser
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.InputEmailBinding
import org.json.JSONObject
import app.presenter.SignUpPresenter
import com.jakewharton.rxbinding2.widget.RxTextView

/**
 * First sign-up step. An email handed in by a social login is filled in already.
 */
@UsingPresenter(singleton = false, value = SignUpPresenter::class)
open class InputEmailActivity : SignBaseActivity<InputEmailBinding>() {

    override fun getHintView(): View? = null

    override fun getVisibilityToggle(): View? = null

    override fun getLocationView(): FSTextView? = null

    /**
     * Trimmed, so leading or trailing spaces neither fail validation nor reach the server.
     */
    override fun getInputText(): String = binding.inputField.text.toString().trim()

    override fun getPasswordField(): EditText? = null

    override fun getRepasswordField(): EditText? = null

    override fun onNextClicked() {
        UsageCollecter.sendEvent("back_FSEYEnextbtn", useUUID = true, cusData = JSONObject().apply {
            putOpt("page_name", "enter_email")
        })
        super.onNextClicked()
    }

    override fun applyInput(registerUser: RegisterUser): RegisterUser {
        registerUser.email = getInputText()
        return registerUser
    }

    /**
     * Goes on only once the server says the email is free (onEmailChecked).
     */
    override fun onInputAccepted() {
        // Sends registerUser.email, the value applyInput writes, rather than the live field text.
        presenter.checkEmailAvailability(registerUser.email)
    }

    override fun getInputContainer(): View = binding.titleText

    override fun getBackButton(): View = binding.leftLayout

    override fun getSubmitButton(): View = binding.nextButton

    override fun initViews() {
        super.initViews()
        binding.inputField.setText(registerUser.email ?: "")
        binding.nextButton.isActivated = isInputValid()
        // RxTextView emits the current text on subscribe and again on every edit, so the button
        // follows each keystroke.
        RxTextView.textChanges(binding.inputField).subscribe {
            binding.nextButton.isActivated = isInputValid()
        }
        // Clearing the field also fires the text subscription, which deactivates Next.
        binding.deleteIcon.onSafeClick {
            binding.inputField.setText("")
        }
        UsageCollecter.collectPage("enter_email")
    }

    override fun showInputError(message: String?) {
        // Shows a fixed email alert and ignores message.
        AlarmUtils.alert(this, getString(R.string.alert_email_failed), R.string.btn_ok)
    }

    override fun isInputValid(): Boolean = Utility.isValidEmail(getInputText())

    /**
     * The first step, ahead of the user name at 1 and the birthday at 2.
     */
    override fun getStepCount(): Int = 0

    /**
     * For a social sign-up the count becomes 4. A short flow then takes off two more, so a social
     * short flow shows 2 dots.
     */
    override fun updatePageIndicator(registerUser: RegisterUser) {
        // A Google or Facebook sign-up has no password page.
        if (registerUser.googleId != null || registerUser.fbId != null) {
            binding.indicatorView.count = 4
        }
        if (isShortFlow()) {
            binding.indicatorView.run { count -= 2 }
        }
    }
}
