/*
 * Presenter for AfterVerifyNewDeviceActivity: when the activity is created it keeps the
 * RegisterUser passed under the "DATA" extra and shows the user's stored gold, chip and ticket
 * amounts, and clearDeviceChanged writes false to the user model's device-changed flag.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.activitys.AfterVerifyNewDeviceActivity
import com.norterio.fantasyspin.common.BaseNavPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.RegisterUser
import helpers.DisposableUtils
import io.reactivex.disposables.CompositeDisposable

class AfterVerifyPresenter : BaseNavPresenter<AfterVerifyNewDeviceActivity>() {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var registerUser: RegisterUser? = null

    fun clearDeviceChanged() {
        ModelManager.get().userModel.putDeviceChanged(false)
    }

    override fun onActivityCreate(extras: Bundle) {
        this.registerUser = extras.getParcelable<RegisterUser?>("DATA")
        // contract is forced non-null here, so onActivityCreate must only run while the activity
        // is attached.
        contract!!.updateCurrency(
            ModelManager.get().userModel.gold,
            ModelManager.get().userModel.chip,
            ModelManager.get().userModel.ticket,
            false
        )
    }

    override fun onActivityDestroy() {
        DisposableUtils.dispose(disposables)
    }

    override fun onActivityPause() {
    }

    override fun onActivityResume() {
        super.onActivityResume()
    }
}
