package presenters

import android.os.Bundle
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.activitys.TokenBoardingActivity
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseNavPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.response.VerifyTokenResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Presenter of the token boarding screen. It keeps the birthday and location picked on the screen
 * and sends them, with the email, for the server to check against the token rules. A passed
 * check opens the success dialog; a failed one asks the user to confirm, and a confirmed failure
 * blocks the user from tokens.
 */
class TokenBoardingPresenter : BaseNavPresenter<TokenBoardingActivity>() {
    private lateinit var api: API
    private val disposables = CompositeDisposable()

    /** As the server stores it, e.g. "1990-04-07". */
    private var birthday: String? = null
    private var country: String? = null
    private var state: String? = null

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        api = RetrofitAPI.getAPI()
        val user = ModelManager.get().loadUserAccountDetail()
        birthday = user.birthday
        country = user.country
        state = user.state
        contract.initViews()
        contract.populateFields(user)
    }

    /**
     * A null time clears the birthday.
     */
    fun updateBirthday(timeMillis: Long?) {
        birthday = timeMillis?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it)) }
    }

    /**
     * The state is null for a country without states.
     */
    fun updateLocation(country: String?, state: String?) {
        this.country = country
        this.state = state
    }

    fun submitEmail(email: String) {
        request(api.verifyTokenUser(ModelManager.get().userId, country, state, birthday, email), email, false)
    }

    /**
     * The user confirmed the age or location the check refused, so the server records it as is.
     */
    fun onRestrictionConfirmed() {
        request(api.confirmTokenUser(ModelManager.get().userId, country, state, birthday), null, true)
    }

    private fun request(call: Observable<VerifyTokenResponse?>, email: String?, confirmed: Boolean) {
        contract?.showLoading()
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    contract?.hideLoading()
                    if (response?.isSuccess == true) {
                        onVerified(response, email, confirmed)
                    } else {
                        contract?.showError(response?.message)
                    }
                }, {
                    AppLogger.error(it)
                    contract?.hideLoading()
                    contract?.showError("Network not found, please try again later.")
                })
        )
    }

    private fun onVerified(response: VerifyTokenResponse, email: String?, confirmed: Boolean) {
        // The stored user takes the checked fields, so the redeem screen sees the result at once.
        val user = ModelManager.get().loadUserAccountDetail()
        user.setVerifyResult(response).setBirthday(birthday)
        user.setCountry(country)
        user.setState(state)
        if (email != null) user.setEmail(email)
        ModelManager.get().updateUserAccountDetail(user)
        val activity = contract ?: return
        when {
            response.validated -> activity.showRedeemSuccess()
            response.failAge && response.failLocation -> if (confirmed) activity.showAllBlockedDialog() else activity.showAllDialog()
            response.failLocation -> if (confirmed) activity.showLocationBlockedDialog() else activity.showLocationDialog()
            else -> if (confirmed) activity.showAgeBlockedDialog() else activity.showAgeDialog()
        }
    }

    override fun onActivityPause() {
    }

    override fun onActivityDestroy() {
        if (!disposables.isDisposed) disposables.dispose()
    }
}
