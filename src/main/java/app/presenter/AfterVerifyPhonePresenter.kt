/*
 * Drives the screen shown after phone verification. On create it reads a RegisterUser from the
 * "DATA" extra, pushes the user model's gold, chip and ticket counts to the view and clears the
 * device-changed flag. completeVerification sends the completion request for the current user on
 * an IO thread and handles the reply on the main thread. On success it stores the returned account
 * detail and any balance, shows a success dialog and navigates on. Every subscription goes into
 * one CompositeDisposable, which is released in onActivityDestroy.
 */
package app.presenter

import helpers.DisposableUtils
import android.os.Bundle
import com.norterio.fantasyspin.activitys.AfterVerifyPhoneActivity
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseNavPresenter
import com.norterio.fantasyspin.custom.EventBusHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.RegisterUser
import com.norterio.fantasyspin.AppLogger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class AfterVerifyPhonePresenter: BaseNavPresenter<AfterVerifyPhoneActivity>() {
    private var registerUser: RegisterUser? = null
    private var submitting: Boolean = false
    private val disposables = CompositeDisposable()
    private val api: API
    init {
        api = RetrofitAPI.getAPI()
    }

    override fun onActivityCreate(extras: Bundle) {
        this.registerUser = extras.getParcelable("DATA")
        contract!!.updateCurrency(ModelManager.get().userModel.gold, ModelManager.get().userModel.chip, ModelManager.get().userModel.ticket, false)
        ModelManager.get().userModel.putDeviceChanged(false)
    }

    override fun onActivityResume() {
        super.onActivityResume()
    }

    override fun onActivityPause() {

    }
    override fun onActivityDestroy() {
        DisposableUtils.dispose(disposables)
    }

    fun completeVerification() {
        // The shown handlers reset the flag only on failure, so after a successful reply later
        // calls return here and send nothing.
        if (submitting) {
            return
        }
        submitting = true
        val result = api.completePhoneVerification(ModelManager.get().userId).subscribeOn(Schedulers.io())
        val dispose = result.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        ModelManager.get().updateUserAccountDetail(response.user)
                        // Balance is optional in the reply; when present it is both stored in the
                        // model and posted through EventBusHelper.
                        if (response.balance != null) {
                            ModelManager.get().updateBalance(response.balance)
                            EventBusHelper.updateBalance(response.balance)
                        }
                        contract?.showSuccessDialog()
                        contract?.navigateNext()
                    } else {
                        contract!!.showError(response.message)
                        // Clearing the flag after an error reply or a thrown error lets the user
                        // try again.
                        setSubmitting(false)
                    }
                }, { throwable ->
                    AppLogger.logError(throwable)
                    contract!!.showError(null)
                    setSubmitting(false)
                })

        disposables.add(dispose)
    }

    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
    }
}
