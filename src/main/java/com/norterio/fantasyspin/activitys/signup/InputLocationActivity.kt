/*
 * Handles the location step of sign-up by supplying its views and checks to SignBaseActivity,
 * which it extends. The next button is activated only while the location field holds text, and an
 * error on an empty field brings up an alert asking for a location. The page indicator count is
 * adjusted from the registering user: it is set to 4 when a social id is present, reduced by 2 in
 * the short flow, and reduced by 1 when the email step is skipped.
 */
package com.norterio.fantasyspin.activitys.signup

import android.view.View
import android.widget.EditText
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.log.UsageCollecter
import com.norterio.fantasyspin.model.RegisterUser
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.InputLocationBinding
import org.json.JSONObject
import app.presenter.SignUpPresenter
import com.jakewharton.rxbinding2.widget.RxTextView

@UsingPresenter(singleton = false, value = SignUpPresenter::class)
class InputLocationActivity : SignBaseActivity<InputLocationBinding>() {

    override fun getHintView(): View? = null

    override fun getVisibilityToggle(): View? = null

    override fun getLocationView(): FSTextView? = binding.textField

    override fun getInputText(): String = binding.textField.text.toString()

    override fun getPasswordField(): EditText? = null

    override fun getRepasswordField(): EditText? = null

    override fun onNextClicked() {
        UsageCollecter.sendEvent("back_FSSLnextbtn", useUUID = true, cusData = JSONObject().apply {
            putOpt("page_name", "enter_location")
        })
        super.onNextClicked()
    }

    /**
     * Returns the user unchanged, so nothing from the location field is written into RegisterUser
     * here.
     */
    override fun applyInput(registerUser: RegisterUser): RegisterUser {
        return registerUser
    }

    override fun getInputContainer(): View = binding.tvTitle

    override fun getBackButton(): View = binding.ivLeft

    override fun getSubmitButton(): View = binding.nextButton

    override fun initViews() {
        super.initViews()

        // The button starts inactive. textChanges emits the field's current text on subscription,
        // so the subscriber below sets the real state at once and again on every edit.
        binding.nextButton.isActivated = false
        RxTextView.textChanges(binding.textField).subscribe {
            binding.nextButton.isActivated = isInputValid()
        }
        UsageCollecter.collectPage("enter_location")

    }

    override fun showInputError(message: String?) {
        if (!Utility.isNotEmptyOrNull(binding.textField.text)) {
            AlarmUtils.alert(this@InputLocationActivity, getString(R.string.alert_plz_select_location), R.string.btn_ok)
        }
    }

    /**
     * Any non-empty text counts as valid, including text made only of whitespace.
     */
    override fun isInputValid(): Boolean = !getInputText().length.equals(0)

    override fun getStepCount(): Int = 3

    override fun updatePageIndicator(registerUser: RegisterUser) {
        val binding = binding

        // If googleId or fbId is set, the count becomes 4. Otherwise it keeps whatever value the
        // indicator already had.
        val hasSocial = registerUser.googleId != null || registerUser.fbId != null
        if (hasSocial) {
            binding.pageIndicator?.count = 4
        }

        // Example: a user with googleId set in the short flow goes from 4 to 2 here, then to 1 if
        // skipInputEmail is also true.
        if (isShortFlow()) {
            binding.pageIndicator?.run { count -= 2 }
        }

        // The email step is skipped, so drop one page and move the selection back by one.
        if (registerUser.skipInputEmail) {
            binding.pageIndicator?.run { count = Math.max(0, count - 1) }
            binding.pageIndicator?.run { selection = Math.max(0, selection - 1) }
        }
    }

}
