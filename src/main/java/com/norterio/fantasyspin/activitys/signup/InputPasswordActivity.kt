/*
 * Handles the password step of sign-up, giving SignBaseActivity a password field, a retype field,
 * a visibility toggle and a next button through its overrides. Watchers on both fields strip
 * spaces as they are typed. A combined stream of both texts activates the next button only while
 * validatePasswords accepts them. applyInput copies the password into RegisterUser, while
 * isInputValid and showInputError defer to PasswordManager, and in the short flow the page
 * indicator loses two pages.
 */
package com.norterio.fantasyspin.activitys.signup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.common.PasswordManager
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.log.UsageCollecter
import com.norterio.fantasyspin.model.RegisterUser
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.InputPasswordBinding
import extensions.clickWithDebounce
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.json.JSONObject
import app.presenter.SignUpPresenter
import com.jakewharton.rxbinding2.widget.RxTextView

@UsingPresenter(singleton = false, value = SignUpPresenter::class)
class InputPasswordActivity : SignBaseActivity<InputPasswordBinding>() {

    override fun getLocationView(): FSTextView? = null

    override fun getHintView(): View? = null

    override fun getPasswordField(): EditText = binding.edtPassword

    override fun getRepasswordField(): EditText = binding.edtRePassword

    override fun getVisibilityToggle(): View = binding.ivShow

    override fun getInputText(): String = binding.edtPassword.text.toString()

    /**
     * The usage event is sent before the base handling runs.
     */
    override fun onNextClicked() {
        UsageCollecter.sendEvent("back_FSCPnxtbtn", useUUID = true, cusData = JSONObject().apply {
            putOpt("page_name", "enter_password")
        })
        super.onNextClicked()
    }

    override fun applyInput(registerUser: RegisterUser): RegisterUser {
        registerUser.password = getInputText()
        return registerUser
    }

    override fun getInputContainer(): View = binding.tvTitle

    override fun getBackButton(): View = binding.ivLeft

    override fun getSubmitButton(): View = binding.btnNext

    override fun initViews() {
        super.initViews()
        UsageCollecter.collectPage("enter_password")

        // Spaces are trimmed from the ends and removed from inside the text as it is typed.
        getPasswordField()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Calling setText here re-enters this watcher, so a change is cleaned in passes until
            // no space is left. For example, " a b" is trimmed to "a b", and the next pass turns
            // it into "ab". setSelection keeps the cursor at the end.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && (s.startsWith(" ") || s.endsWith(" "))) {
                    getPasswordField()?.setText(s.trim().toString())
                    getPasswordField()?.setSelection(getInputText().length)
                } else if (s != null && s.contains(" ")) {
                    getPasswordField()?.setText(s.toString().replace(" ", ""))
                    getPasswordField()?.setSelection(getInputText().length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        getRepasswordField()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // This is the same stripping as the password field. The cursor length is read back
            // from the field because setText has already replaced the text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && (s.startsWith(" ") || s.endsWith(" "))) {
                    getRepasswordField()?.setText(s.trim().toString())
                    getRepasswordField()?.setSelection(getRepasswordField()?.text?.toString()?.length ?: 0)
                } else if (s != null && s.contains(" ")) {
                    getRepasswordField()?.setText(s.toString().replace(" ", ""))
                    getRepasswordField()?.setSelection(getRepasswordField()?.text?.toString()?.length ?: 0)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // combineLatest emits only once both fields have emitted. textChanges emits each field's
        // current text on subscription, so the button state is set straight away and then again on
        // every edit in either field.
        Observable.combineLatest(RxTextView.textChanges(binding.edtPassword),
                RxTextView.textChanges(binding.edtRePassword),
                BiFunction<CharSequence, CharSequence, Boolean>
                { password: CharSequence, repassword: CharSequence ->
                    return@BiFunction validatePasswords(password, repassword)
                })
                .subscribe {
            binding.btnNext.isActivated = it
            AppLogger.i("Active:" + it.toString())
        }

        // Only the retype field is cleared; the password field is left as it is.
        binding.ivDelete.clickWithDebounce {
            binding.edtRePassword.setText("")
        }
    }

    // Both fields filled in and equal, and the password 8 to 20 characters long.
    private fun validatePasswords(password: CharSequence, repassword: CharSequence): Boolean {
        val notEmpty = (password.isNotEmpty() && repassword.isNotEmpty()) && (password.toString() == repassword.toString())
        // The length comes from the password field itself rather than from the argument. Example:
        // 8 matching characters pass, while 21 characters fail whether or not they match.
        val lengthPass = binding.edtPassword.length()
        return if (lengthPass >= 8 && lengthPass < 21) {
            notEmpty
        } else false
    }

    /**
     * The event is logged first, then both texts are passed to PasswordManager.showAlertIfError.
     */
    override fun showInputError(message: String?) {
        UsageCollecter.sendEvent("invalid_password", useUUID = true)
        PasswordManager.showAlertIfError(
                this@InputPasswordActivity, getInputText(), binding.edtRePassword.text.toString())
    }

    /**
     * This check goes through PasswordManager, separately from validatePasswords, which only
     * drives the button's activated state.
     */
    override fun isInputValid(): Boolean = PasswordManager.validatedPassword(getInputText(), binding.edtRePassword.text.toString())

    override fun getStepCount(): Int = 4

    override fun updatePageIndicator(registerUser: RegisterUser) {
        if (isShortFlow()) {
            binding.indicatorView?.run { count -= 2 }
        }
    }
}
