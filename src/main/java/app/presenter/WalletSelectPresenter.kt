/*
 * Shows the cached balance as soon as it is created. Each resume then asks the proxied API for
 * user info, and the reply reaches onGetInfo by method name. Only a successful reply that carries
 * a balance is stored, broadcast through EventBusHelper and shown. Any other reply leaves the
 * screen as it was.
 */
package app.presenter

import android.os.Bundle
import app.fragments.WalletSelectFragment
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.custom.EventBusHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.response.ContainsUserResult

/**
 * Presenter of the wallet screen: the stored balance at once, then the server's on every resume.
 */
class WalletSelectPresenter : BaseFragmentPresenter<WalletSelectFragment>() {
    lateinit var api: API

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RemoteProxy.reflect(API::class.java, this)
        contract?.initViews()
        // Drawn before any request, so the screen is never empty while the server answers.
        contract?.showBalance(ModelManager.get().loadBalance())
    }

    override fun onFragmentResume() {
        refreshBalance()
    }

    private fun refreshBalance() {
        api.getInfo(ModelManager.get().userId, "android")
    }

    @Callback("getInfo")
    fun onGetInfo(result: ContainsUserResult?) {
        // A failed reply or one without a balance is ignored without any message.
        result?.takeIf { it.isSuccess }?.balance?.let {
            ModelManager.get().updateBalance(it)
            EventBusHelper.updateBalance(it)
            contract?.showBalance(it)
        }
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        // Leaves the shown balance unchanged and only reports no network.
        contract?.networkNotFound()
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentDestroy() {
    }
}
