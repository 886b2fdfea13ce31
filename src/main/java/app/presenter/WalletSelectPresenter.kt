package app.presenter

import android.os.Bundle
import app.fragments.WalletSelectFragment
import com.grasea.grandroid.api.RequestFail
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.custom.EventBusHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.response.ContainsUserResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Presenter of the wallet screen: the stored balance at once, then the server's on every resume.
 */
class WalletSelectPresenter : BaseFragmentPresenter<WalletSelectFragment>() {
    lateinit var api: API

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RetrofitAPI.getAPI()
        contract?.initViews()
        contract?.showBalance(ModelManager.get().loadBalance())
    }

    override fun onFragmentResume() {
        refreshBalance()
    }

    private fun refreshBalance() {
        api.getInfo(ModelManager.get().userId, "android").enqueue(object : Callback<ContainsUserResult?> {
            override fun onResponse(call: Call<ContainsUserResult?>, response: Response<ContainsUserResult?>) {
                response.body()?.takeIf { it.isSuccess }?.balance?.let {
                    ModelManager.get().updateBalance(it)
                    EventBusHelper.updateBalance(it)
                    contract?.showBalance(it)
                }
            }

            override fun onFailure(call: Call<ContainsUserResult?>, t: Throwable) {
                AppLogger.error(t)
            }
        })
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        contract?.networkNotFound()
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentDestroy() {
    }
}
