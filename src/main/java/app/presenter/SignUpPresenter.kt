/*
 * Drives a sign-up flow that spans several screens, with the current screen acting as the
 * contract. Requests go through an API proxy built around this presenter, and the results come
 * back to the methods annotated with @Callback for the matching request name, or to
 * onRequestFailed. Email and user-name checks, member registration, and phone setup and
 * verification each send one request and pass the outcome to the screen. Separate registration
 * step calls record how far the user got and stop once one succeeds, and a registering flag allows
 * only one member registration at a time.
 */
package app.presenter

import android.content.Context
import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.activitys.signup.InputBirthdayActivity
import com.norterio.fantasyspin.activitys.signup.InputEmailActivity
import com.norterio.fantasyspin.activitys.signup.InputLocationActivity
import com.norterio.fantasyspin.activitys.signup.InputPasswordActivity
import com.norterio.fantasyspin.activitys.signup.InputUserNameActivity
import com.norterio.fantasyspin.activitys.signup.SignBaseActivity
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BasePresenter
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.log.UsageCollecter
import com.norterio.fantasyspin.model.RegisterUser
import com.norterio.fantasyspin.model.response.BaseResponse
import com.norterio.fantasyspin.model.response.ContainsUserResult
import com.norterio.fantasyspin.model.response.LoginResponse
import com.norterio.fantasyspin.model.response.SetPhoneResponse
import com.norterio.fantasyspin.model.response.VerifyPhoneResponse
import com.google.firebase.analytics.FirebaseAnalytics
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import com.kochava.base.Tracker

import phone.VerifyChannel

import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

/**
 * Sign up 註冊流程的Presenter
 *
 */
class SignUpPresenter : BasePresenter<SignBaseActivity<*>>() {
    /**
     * Assigned in onActivityCreate; every request call uses a safe call, so requests made while it
     * is null are skipped.
     */
    private var api: API? = null
    /**
     * Holds the last email or user name sent for checking. Both checks share it, so a failure
     * event reports whichever value was sent most recently.
     */
    private var lastInput: String? = null
    /**
     * Set by registerUser and cleared by onRegisterMember or by any failed request. While it is
     * true, further registerUser calls return without sending anything.
     */
    private var registering = false
    /**
     * Set from the registration step response; once it is true, neither onActivityCreate nor
     * submitRegistrationStep sends further step calls.
     */
    private var registrationSucceeded = false
    private var pendingUser: RegisterUser? = null
    override fun onActivityCreate(bundle: Bundle?) {
        // The proxy is given this presenter so that its responses reach the annotated callback
        // methods below.
        api = RemoteProxy.reflect<API>(API::class.java, this)
        contract?.initViews()
        // Only the email screen reports step 0, and it does so when it is created.
        if (getContract() is InputEmailActivity && !registrationSucceeded)
            api?.registration(ModelManager.get().userModel?.getUUID(), 0, "android")
    }

    override fun onActivityResume() {}
    override fun onActivityPause() {}
    override fun onActivityDestroy() {}

    fun checkEmailAvailability(email: String?) {
        // Null or blank input is rejected locally without a request, and the screen is told the
        // email is not available.
        if (email.isNullOrBlank()) {
            getContract().onEmailChecked(false)
            return
        }
        lastInput = email
        api?.checkEmail(email)
    }

    @Callback(value = "checkEmail")
    @Throws(JSONException::class)
    fun onCheckedEmail(result: BaseResponse) {
        // The rejected value is logged and the server message shown only when the check failed
        // with a non-blank message; the screen always receives the success flag.
        if (!result.isSuccess && !result.message.isNullOrBlank()) {
            UsageCollecter.sendEvent("duplicate_email", null, null,
                    true, JSONObject().putOpt("value", lastInput))

            contract?.showMessage(result.message)
        }
        contract?.onEmailChecked(result.isSuccess)
    }

    fun checkUserNameAvailability(userName: String?) {
        // Blank or null names are rejected the same way, without a request.
        if (userName.isNullOrBlank()) {
            getContract().onUserNameChecked(false)
            return
        }
        lastInput = userName
        api?.checkName(userName)
    }

    @Callback(value = "checkName")
    @Throws(JSONException::class)
    fun onCheckedUserName(result: BaseResponse) {
        if (!result.isSuccess && !result.message.isNullOrBlank()) {
            UsageCollecter.sendEvent("duplicate_username", null, null,
                    true, JSONObject().putOpt("value", lastInput))

            contract?.showMessage(result.message)
        }
        contract?.onUserNameChecked(result.isSuccess)
    }

    fun registerUser(user: RegisterUser) {
        // A call made while a registration is still outstanding is ignored, so a double tap cannot
        // send two registrations.
        if (registering)
            return
        registering = true
        pendingUser = user
        // The account email is stored before the request is sent, so it stays stored even if
        // registration fails.
        ModelManager.get().userModel.putUserAccount(user.email)
        // The user fields are copied into a new HashMap built from user.toMap() and sent with the
        // password, the platform name and the device uuid; the first argument is null.
        api?.registerMember(null,
                user.password,
                HashMap<String?, String?>(user.toMap()),
                "android",
                ModelManager.get().uuid)
    }

    @Callback(value = "registerMember")
    @Throws(JSONException::class)
    fun onRegisterMember(result: ContainsUserResult) {
        // The loading dialog is hidden and the device-changed flag cleared on both success and
        // failure.
        getContract().hideLoadingDialog()
        ModelManager.get().userModel.putDeviceChanged(false)
        if (result.isSuccess) {
            ModelManager.get().userModel.putNewUser(true)
            FirebaseAnalytics.getInstance(getContract() as Context).logEvent("login", null)
            FirebaseAnalytics.getInstance(getContract() as Context).logEvent("registration_complete", null)
            AppsFlyerLib.getInstance().logEvent(FantasySpinApplication.getAppContext(), "af_complete_registration", null)
            ModelManager.get().userModel.putUserId(result.user.userId)
            // The tracker event is sent only when the response carries a registration type; its
            // custom date string uses the shared tracker format.
            if (result.registerType != null) {
                val calendar = Calendar.getInstance()
                Tracker.sendEvent(Tracker.Event(8)
                        .setUserId(result.user.userId)
                        .setUserName(result.user.name)
                        .setRegistrationMethod("fs")
                        .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time))
                        .setDate(calendar.time))
            }
            // Saves the account detail first, then tells the screen whether a daily spin is
            // available.
            handleLoginSuccess(result.user, result.isCanDailySpin)
        } else {
            AppLogger.i("register member failed:" + result.message)
            UsageCollecter.sendEvent("registration_failed", null, null,
                    true, JSONObject().putOpt("message", result.message))

            contract?.showMessage(result.message)
        }
        // Cleared only after the response is fully handled, which lets a new registration start.
        registering = false
    }

    @Callback(value = "registration")
    fun onRegistration(result: BaseResponse) {
        // A success here stops all later step calls; a failure leaves them enabled.
        registrationSucceeded = result.isSuccess
    }

    @RequestFail
    fun onRequestFailed(methodName: String, e: Throwable) {
        // Cleared for every failed request, not only registerMember. Only the three named requests
        // update the screen.
        registering = false
        if ("registerMember" == methodName) {
            UsageCollecter.sendEvent("registration_timeout", null, null, true)
            contract?.hideLoadingDialog()
        } else if ("checkEmail" == methodName)
            contract?.onEmailChecked(false)
        else if ("checkName" == methodName)
            contract?.onUserNameChecked(false)

        // The exception is logged for every failure, including those that produce no screen
        // update.
        AppLogger.logException(e)
    }

    /**
     * 儲存註冊後的帳號資料並通知畫面。
     *
     * @param userAccountDetail
     */
    private fun handleLoginSuccess(userAccountDetail: LoginResponse.UserAccountDetail,
                                   canDailySpin: Boolean) {
        saveUserAccountDetail(userAccountDetail)
        contract?.onRegisterSuccess(canDailySpin)
    }

    private fun saveUserAccountDetail(userAccountDetail: LoginResponse.UserAccountDetail) {
        // Logs the tutorial flag, then hands the whole detail to ModelManager.
        AppLogger.i("need show Tutorial:" + userAccountDetail.isNeedTutorial)
        ModelManager.get().updateUserAccountDetail(userAccountDetail)
    }

    // region 電話驗證
    fun setPhoneNumber(phoneNumber: String, via: VerifyChannel) {
        // An empty number is ignored and the screen gets no callback.
        if (phoneNumber.isNotEmpty()) {
            // An empty stored user id is sent as null; otherwise the stored id is used. The
            // channel is sent as "sms" for SMS and "call" for any other VerifyChannel.
            if (ModelManager.get().userId == "")
                api?.setPhone(null,
                        phoneNumber,
                        if (via == VerifyChannel.SMS) "sms" else "call",
                        "android")
            else
                api?.setPhone(ModelManager.get().userId,
                        phoneNumber,
                        if (via == VerifyChannel.SMS) "sms" else "call",
                        "android")
        }
    }

    @Callback(value = "setPhone")
    fun onSetPhoneResponse(response: SetPhoneResponse) {
        // Passes the response straight to the screen without checking success.
        contract?.onSetPhoneResult(response)
    }

    fun verifyPhoneNumber(phone: String?, verifyCode: String?) {
        // If either value is null, nothing is sent and the screen gets no callback.
        if (phone != null && verifyCode != null) {
            // Unlike setPhoneNumber, this uses Utility.isNotEmptyOrNull to choose between the
            // stored user id and null.
            if (Utility.isNotEmptyOrNull(ModelManager.get().userId))
                api?.verifyPhone(ModelManager.get().userId,
                                    phone,
                                    verifyCode,
                                    ModelManager.get().uuid)
            else
                api?.verifyPhone(null,
                                    phone,
                                    verifyCode,
                                    ModelManager.get().uuid)
        }
    }

    @Callback(value = "verifyPhone")
    fun onVerifyPhoneResponse(response: VerifyPhoneResponse) {
        // The screen receives the success flag and the reward flag in both branches.
        if (response.isSuccess) {
            contract?.onVerifyPhoneResult(true, response.hasReward)
        } else {
            contract?.onVerifyPhoneResult(false, response.hasReward)
        }
    }

    fun submitRegistrationStep() {
        // Once a step call has succeeded, no further progress is reported.
        if (registrationSucceeded)
            return
        // Sends the step number for the current screen: email 1, user name 2, birthday 3, location
        // 4, password 5. For example, on the birthday screen it sends 3. Any other screen sends
        // nothing.
        if (getContract() is InputEmailActivity)
            api?.registration(ModelManager.get().userModel?.getUUID(), 1, "android")
        else if (getContract() is InputUserNameActivity)
            api?.registration(ModelManager.get().userModel?.getUUID(), 2, "android")
        else if (getContract() is InputBirthdayActivity)
            api?.registration(ModelManager.get().userModel?.getUUID(), 3, "android")
        else if (getContract() is InputLocationActivity)
            api?.registration(ModelManager.get().userModel?.getUUID(), 4, "android")
        else if (getContract() is InputPasswordActivity)
            api?.registration(ModelManager.get().userModel?.getUUID(), 5, "android")
    }

    companion object

}
