/*
 * Keeps Next activated while the trimmed name is non-empty, and asks the presenter whether the
 * name is free before the flow continues. The text-change subscription and the delete icon keep
 * the button state in step with the field. applyInput writes the trimmed name onto the
 * RegisterUser, and onInputAccepted sends that stored value to checkUserNameAvailability.
 */
package com.norterio.fantasyspin.activitys.signup

import android.view.View
import android.widget.EditText
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.log.UsageCollecter
import com.norterio.fantasyspin.model.RegisterUser
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.InputUsernameBinding
import org.json.JSONObject
import app.presenter.SignUpPresenter
import com.jakewharton.rxbinding2.widget.RxTextView

/**
 * Second sign-up step: the user name, which must be free on the server.
 */
@UsingPresenter(singleton = false, value = SignUpPresenter::class)
class InputUserNameActivity : SignBaseActivity<InputUsernameBinding>() {

    override fun getHintView(): View? = null

    override fun getVisibilityToggle(): View? = null

    override fun getLocationView(): FSTextView? = null

    /**
     * Trimmed, so a name of only spaces counts as empty.
     */
    override fun getInputText(): String = binding.FSCUtxtfield.text.toString().trim()

    override fun getPasswordField(): EditText? = null

    override fun getRepasswordField(): EditText? = null

    override fun onNextClicked() {
        UsageCollecter.sendEvent("back_FSCUnextbtn", useUUID = true, cusData = JSONObject().apply {
            putOpt("page_name", "enter_username")
        })
        super.onNextClicked()
    }

    override fun applyInput(registerUser: RegisterUser): RegisterUser {
        registerUser.userName = getInputText()
        return registerUser
    }

    /**
     * Goes on only once the server says the name is free (onUserNameChecked).
     */
    override fun onInputAccepted() {
        // Sends registerUser.userName, the value applyInput writes, rather than the live field
        // text.
        presenter.checkUserNameAvailability(registerUser.userName)
    }

    override fun getInputContainer(): View = binding.tvTitle

    override fun getBackButton(): View = binding.ivLeft

    override fun getSubmitButton(): View = binding.FSCUnextbtn

    override fun initViews() {
        super.initViews()
        // Prefills a name already stored on registerUser, for example when this step is shown
        // again.
        binding.FSCUtxtfield.setText(registerUser.userName ?: "")
        binding.FSCUnextbtn.isActivated = isInputValid()
        // Emits the current text on subscribe and on every edit, so the button follows each
        // keystroke.
        RxTextView.textChanges(binding.FSCUtxtfield).subscribe {
            binding.FSCUnextbtn.isActivated = isInputValid()
        }
        binding.ivDelete.onSafeClick {
            binding.FSCUtxtfield.setText("")
        }
        UsageCollecter.collectPage("enter_username")
    }

    override fun showInputError(message: String?) {
        // Shows the name-empty alert whatever message holds.
        AlarmUtils.alert(this, getString(R.string.alert_profile_name_empty), R.string.btn_ok)
    }

    /**
     * Only emptiness is checked here. For example, "   " trims to empty and fails, while any other
     * text is left for the server to judge.
     */
    override fun isInputValid(): Boolean = getInputText().isNotEmpty()

    /**
     * Sits between email at 0 and birthday at 2.
     */
    override fun getStepCount(): Int = 1

    /**
     * Uses the same count rules as the email step: a social sign-up gets 4 dots, and a short flow
     * takes off two, leaving 2.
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
