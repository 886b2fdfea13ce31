package com.norterio.fantasyspin.activitys.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.MainActivity
import com.norterio.fantasyspin.common.BaseActivity
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.custom.jsons.Countrys
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.model.RegisterUser
import com.norterio.fantasyspin.model.response.SetPhoneResponse
import com.rd.PageIndicatorView
import app.presenter.SignUpPresenter
import java.lang.reflect.ParameterizedType

/**
 * Base of the sign-up steps: email → user name → birthday → location → password. Each step
 * inflates its binding, adds its input to the RegisterUser handed from step to step under "DATA",
 * and opens the next step once the input is valid (and, for email and user name, free on the
 * server). A social sign-up needs no password, so it registers after the location; the short flow
 * (a guest becoming a member) skips birthday and location.
 *
 * @param VB the binding of the step's layout
 */
abstract class SignBaseActivity<VB : ViewBinding> : BaseActivity<SignUpPresenter>() {

    companion object {
        const val EXTRA_DATA = "DATA"
        const val EXTRA_SHORT_FLOW = "SHORT_FLOW"
        const val EXTRA_GO_HOME = "GO_HOME"

        /**
         * Pages of the full flow: email, user name, birthday, location, password.
         */
        const val PAGE_COUNT = 5

        /**
         * A step of a sign-up that goes back to its opener opens the next one for this result.
         */
        const val REQUEST_NEXT_STEP = 9011
    }

    lateinit var binding: VB
        private set

    /**
     * What the user entered so far; the step's own input is added in onNextClicked.
     */
    var registerUser = RegisterUser()

    private var passwordShown = false

    abstract fun getInputText(): String

    abstract fun applyInput(registerUser: RegisterUser): RegisterUser

    abstract fun isInputValid(): Boolean

    abstract fun showInputError(message: String?)

    /**
     * The index of this step's page in the indicator.
     */
    abstract fun getStepCount(): Int

    abstract fun updatePageIndicator(registerUser: RegisterUser)

    /**
     * A view shown when the input is refused, or null.
     */
    abstract fun getHintView(): View?

    /**
     * Shows and hides the password fields' text, or null.
     */
    abstract fun getVisibilityToggle(): View?

    /**
     * Opens the location picker when tapped, and shows the picked location, or null.
     */
    abstract fun getLocationView(): FSTextView?

    abstract fun getPasswordField(): EditText?

    abstract fun getRepasswordField(): EditText?

    /**
     * Tapping it closes the keyboard.
     */
    abstract fun getInputContainer(): View

    abstract fun getBackButton(): View

    abstract fun getSubmitButton(): View

    fun isShortFlow(): Boolean = intent.getBooleanExtra(EXTRA_SHORT_FLOW, false)

    fun isGoHome(): Boolean = intent.getBooleanExtra(EXTRA_GO_HOME, false)

    override fun initViews() {
        registerUser = intent.extras?.getParcelable<RegisterUser>(EXTRA_DATA) ?: RegisterUser()
        binding = inflateBinding()
        setContentView(binding.root)

        binding.root.findViewById<PageIndicatorView>(R.id.indicatorView)?.run {
            count = PAGE_COUNT
            selection = getStepCount()
        }
        updatePageIndicator(registerUser)

        getBackButton().onSafeClick {
            MediaHandler.getInstance().playClick()
            finish()
        }
        getSubmitButton().onSafeClick {
            MediaHandler.getInstance().playClick()
            onNextClicked()
        }
        getInputContainer().setOnClickListener {
            (currentFocus as? EditText)?.let { Utility.hideKeyboard(it) }
        }
        getLocationView()?.onSafeClick {
            MediaHandler.getInstance().playClick()
            showCountryPicker()
        }
        getPasswordField()?.transformationMethod = PasswordTransformationMethod.getInstance()
        getRepasswordField()?.transformationMethod = PasswordTransformationMethod.getInstance()
        getVisibilityToggle()?.onSafeClick { togglePasswordVisibility() }
    }

    /**
     * The binding class is the type argument given to SignBaseActivity, looked up through the
     * subclasses in between (SignUpActivity extends InputEmailActivity).
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        var cls: Class<*> = javaClass
        while (cls.superclass != SignBaseActivity::class.java) {
            cls = cls.superclass
        }
        val type = cls.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<VB>
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    open fun onNextClicked() {
        if (!isInputValid()) {
            getHintView()?.visibility = View.VISIBLE
            showInputError(null)
            return
        }
        registerUser = applyInput(registerUser)
        presenter.submitRegistrationStep()
        onInputAccepted()
    }

    /**
     * The input is valid: email and user name are checked on the server first, the others go on.
     */
    protected open fun onInputAccepted() {
        goToNextStep()
    }

    /**
     * Opens the next step with the data so far, or registers after the last one.
     */
    fun goToNextStep() {
        val next: Class<out Activity>? = when (this) {
            is InputEmailActivity -> InputUserNameActivity::class.java
            is InputUserNameActivity -> if (isShortFlow()) InputPasswordActivity::class.java else InputBirthdayActivity::class.java
            is InputBirthdayActivity -> InputLocationActivity::class.java
            is InputLocationActivity -> if (registerUser.fbId != null || registerUser.googleId != null) null else InputPasswordActivity::class.java
            else -> null
        }
        if (next == null) {
            showLoadingDialog(null)
            presenter.registerUser(registerUser)
            return
        }
        val bundle = Bundle(intent.extras ?: Bundle())
        bundle.putParcelable(EXTRA_DATA, registerUser)
        if (isShortFlow() && !isGoHome()) {
            changeActivityForResult(next, bundle, REQUEST_NEXT_STEP)
        } else {
            changeActivity(next, bundle)
        }
    }

    /**
     * The steps after this one signed up: this one closes too, so the opener gets RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_NEXT_STEP && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun togglePasswordVisibility() {
        passwordShown = !passwordShown
        val method = if (passwordShown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        for (field in listOfNotNull(getPasswordField(), getRepasswordField())) {
            field.transformationMethod = method
            field.setSelection(field.text.length)
        }
    }

    private fun showCountryPicker() {
        val countries = Countrys.getCountries()
        AlertDialog.Builder(this)
                .setItems(countries.map { it.name }.toTypedArray()) { _, which ->
                    val country = countries[which]
                    val states = country.states
                    if (states.isNullOrEmpty()) {
                        onLocationPicked(country, null)
                    } else {
                        AlertDialog.Builder(this)
                                .setItems(states.map { it.name }.toTypedArray()) { _, index ->
                                    onLocationPicked(country, states[index])
                                }
                                .show()
                    }
                }
                .show()
    }

    private fun onLocationPicked(country: Countrys.Country, state: com.norterio.fantasyspin.custom.jsons.States.State?) {
        registerUser.country = country.code
        registerUser.state = state?.code
        getLocationView()?.text = if (state != null) "${state.name}, ${country.name}" else country.name
    }

    // region contract of SignUpPresenter

    fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            AlarmUtils.alert(this, message, R.string.btn_ok)
        }
    }

    open fun onEmailChecked(available: Boolean) {
        if (available) {
            goToNextStep()
        }
    }

    open fun onUserNameChecked(available: Boolean) {
        if (available) {
            goToNextStep()
        }
    }

    /**
     * Signed up and logged in: a guest who came from a screen other than home goes back to it with
     * RESULT_OK (the screens that open the sign-up for a result go on from there), everyone else
     * starts over at home.
     */
    open fun onRegisterSuccess(canDailySpin: Boolean) {
        if (isShortFlow() && !isGoHome()) {
            setResult(Activity.RESULT_OK)
        } else {
            changeActivity(MainActivity::class.java, null, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        finish()
    }

    open fun onSetPhoneResult(response: SetPhoneResponse) {
    }

    open fun onVerifyPhoneResult(success: Boolean, hasReward: Boolean) {
    }

    // endregion
}
