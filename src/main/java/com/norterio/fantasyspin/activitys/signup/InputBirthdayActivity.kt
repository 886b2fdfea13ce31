/*
 * Collects the birthday: tapping the field opens a date picker, and the chosen day is kept both as
 * a server-format string and as display text. The input counts as valid only once that string is
 * set, so Next stays inactive until a day is picked. applyInput copies the string onto the
 * RegisterUser. Views this step lacks (hint, visibility toggle, location, password fields) are
 * reported as null.
 */
package com.norterio.fantasyspin.activitys.signup

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.log.UsageCollecter
import com.norterio.fantasyspin.model.RegisterUser
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.InputLocationBinding
import org.json.JSONObject
import app.presenter.SignUpPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Third sign-up step: the birthday, picked from a date picker. It has no layout of its own and
 * uses the location step's one (a field that opens a picker).
 */
@UsingPresenter(singleton = false, value = SignUpPresenter::class)
class InputBirthdayActivity : SignBaseActivity<InputLocationBinding>() {

    /**
     * The picked day as the server takes it, e.g. "1990-04-07".
     */
    private var birthday: String? = null

    override fun getHintView(): View? = null

    override fun getVisibilityToggle(): View? = null

    override fun getLocationView(): FSTextView? = null

    /**
     * This is display text only. The value that is saved is the birthday field, not this text.
     */
    override fun getInputText(): String = binding.textField.text.toString()

    override fun getPasswordField(): EditText? = null

    override fun getRepasswordField(): EditText? = null

    override fun onNextClicked() {
        UsageCollecter.sendEvent("back_FSBDnextbtn", useUUID = true, cusData = JSONObject().apply {
            putOpt("page_name", "enter_birthday")
        })
        super.onNextClicked()
    }

    override fun applyInput(registerUser: RegisterUser): RegisterUser {
        registerUser.birthday = birthday
        return registerUser
    }

    override fun getInputContainer(): View = binding.tvTitle

    override fun getBackButton(): View = binding.ivLeft

    override fun getSubmitButton(): View = binding.nextButton

    override fun initViews() {
        super.initViews()
        binding.tvTitle.text = "BIRTHDAY"
        // Starts inactive because birthday begins null in every new instance of this screen.
        binding.nextButton.isActivated = false
        binding.textField.onSafeClick {
            MediaHandler.getInstance().playClick()
            showBirthdayPicker()
        }
        UsageCollecter.collectPage("enter_birthday")
    }

    private fun showBirthdayPicker() {
        val calendar = Calendar.getInstance()
        // The picker opens 13 years back from today.
        calendar.add(Calendar.YEAR, -13)
        // The picker's month is zero-based like Calendar's, so it goes into calendar.set
        // unchanged.
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            // Locale.US keeps Western digits and English month names on any device. For example, 7
            // April 1990 becomes 1990-04-07 here and Apr / 07 / 1990 on screen.
            birthday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
            binding.textField.text = SimpleDateFormat("MMM / dd / yyyy", Locale.US).format(calendar.time)
            binding.nextButton.isActivated = isInputValid()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Ignores message and always shows the birthday-empty alert, since an unpicked day is the only
     * invalid state.
     */
    override fun showInputError(message: String?) {
        AlarmUtils.alert(this, getString(R.string.alert_profile_birthday_empty), R.string.btn_ok)
    }

    /**
     * Any picked day passes. No minimum age is checked here; the 13-year offset only sets where
     * the picker opens.
     */
    override fun isInputValid(): Boolean = birthday != null

    /**
     * The email step returns 0 and the user name step 1, so this is the third step.
     */
    override fun getStepCount(): Int = 2

    override fun updatePageIndicator(registerUser: RegisterUser) {
        // A Google or Facebook sign-up has no password page.
        if (registerUser.googleId != null || registerUser.fbId != null) {
            // Only the social case changes the count. Otherwise the indicator keeps the count it
            // already has.
            binding.pageIndicator.count = 4
        }
    }
}
