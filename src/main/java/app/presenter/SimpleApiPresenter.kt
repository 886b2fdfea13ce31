/*
 * Minimal presenter for the free-chips fragment. On create it obtains the Retrofit API and asks
 * the fragment to build its views. Any failure reported to onRequestFailed shows the no-network
 * state without logging. Its CompositeDisposable is disposed when the fragment is destroyed.
 */
package app.presenter

import android.os.Bundle

import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.fragment.GetFreeChipsFragment
import com.grasea.grandroid.api.RequestFail
import io.reactivex.disposables.CompositeDisposable

class SimpleApiPresenter : BaseFragmentPresenter<GetFreeChipsFragment>() {
    lateinit var api: API
    private val disposables = CompositeDisposable()

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RetrofitAPI.getAPI()
        getContract()?.initViews()
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        getContract()?.networkNotFound()
    }

    override fun onFragmentResume() {

    }

    override fun onFragmentPause() {

    }

    override fun onFragmentDestroy() {
        // The isDisposed check skips a second dispose. Any disposable added to an already disposed
        // composite is disposed at once.
        if (!disposables.isDisposed)
            disposables.dispose()
    }

}
