/*
 * Dialog presenter whose only lifecycle work is asking its contract, if one is attached, to set up
 * its views when the dialog's view is created; every other hook does nothing.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.BaseDialogPresenter

class InitViewsDialogPresenter: BaseDialogPresenter<BaseDialogFragment<*>>() {
    override fun onDialogCreate(iExtras: Bundle?) {

    }

    override fun onDialogPause() {

    }

    override fun onDialogResume() {

    }

    override fun onDialogCreateView(iExtras: Bundle?) {
        contract?.initViews()
    }

    override fun onDialogDestroy() {

    }
}
