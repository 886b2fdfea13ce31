package app.presenter

import android.os.Bundle
import app.fragments.TokenRedeemFragment
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.custom.EventBusHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.response.ContainsUserResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter of the token redeem screen: the token balance and its gift card value from the prize
 * market, and the redeem itself, which hands all tokens to the market and opens its exchange page.
 */
class TokenRedeemPresenter : BaseFragmentPresenter<TokenRedeemFragment>() {
    lateinit var api: API
    private val disposables = CompositeDisposable()

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RemoteProxy.reflect(API::class.java, this)
        contract?.initViews()
    }

    /**
     * Asks the market for the token count, whether it is open and what the tokens are worth. The
     * count is kept as the user's token balance.
     */
    fun refreshBalance() {
        disposables.add(
            api.getMarketStatus(ModelManager.get().userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response?.isSuccess == true) {
                        val balance = ModelManager.get().loadBalance()
                        balance.token = response.token
                        ModelManager.get().updateBalance(balance)
                        EventBusHelper.updateBalance(balance)
                        contract?.updateBalance(ModelManager.get().loadUserAccountDetail(), balance)
                        contract?.setRedeemVisibility(response.enable)
                        contract?.showGiftCardValue(response.usd ?: "0.00")
                    } else {
                        contract?.onRequestFailed(response?.message)
                    }
                }, {
                    AppLogger.error(it)
                    contract?.networkNotFound()
                })
        )
    }

    /**
     * Reloads the user, whose token verification decides where the redeem button leads.
     */
    fun refreshUser() {
        api.getInfo(ModelManager.get().userId, "android")
    }

    @Callback("getInfo")
    fun onGetInfo(result: ContainsUserResult?) {
        if (result?.isSuccess == true && result.user != null) {
            ModelManager.get().updateUserAccountDetail(result.user)
            result.balance?.let {
                ModelManager.get().updateBalance(it)
                contract?.updateBalance(result.user, it)
            }
        }
    }

    /**
     * Redeems every token at the prize market and opens its exchange page. The market refuses
     * when there are no tokens, and its message is shown.
     */
    fun redeemTokens() {
        contract?.showLoading()
        disposables.add(
            api.loginADRMarket(ModelManager.get().userId, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    contract?.hideLoading()
                    if (response?.isSuccess == true) {
                        if (Utility.isNotEmptyOrNull(response.exchange)) {
                            contract?.openUrl(response.exchange!!)
                        }
                        refreshBalance()
                    } else {
                        contract?.onRequestFailed(response?.message)
                    }
                }, {
                    AppLogger.error(it)
                    contract?.hideLoading()
                    contract?.networkNotFound()
                })
        )
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        contract?.networkNotFound()
    }

    override fun onFragmentResume() {
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentDestroy() {
        if (!disposables.isDisposed) disposables.dispose()
    }
}
