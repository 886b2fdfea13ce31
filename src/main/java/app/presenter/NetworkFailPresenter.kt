/*
 * Backs the network-failure fragment: it fetches the Retrofit API and initialises the view on
 * create, and when a request fails it asks the view to report that no network was found. On
 * destroy its CompositeDisposable is disposed unless it already is.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.grasea.grandroid.api.RequestFail
import app.fragments.NetworkView
import io.reactivex.disposables.CompositeDisposable

class NetworkFailPresenter : BaseFragmentPresenter<NetworkView>() {
    lateinit var api: API
    private var disposables = CompositeDisposable()

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RetrofitAPI.getAPI()
        contract?.initViews()
    }

    override fun onFragmentResume() {
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, throwable: Throwable) {
        if (contract != null) {
            contract?.networkNotFound()
        }
    }
}
