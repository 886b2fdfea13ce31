/*
 * Holds the TourneyData passed in the fragment's extras under "DATA", shows its fee options when
 * created, and records the fee the user picks.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.model.TourneyData
import app.fragments.EntryFeeSelectFragment

class TourneyFeePresenter: BaseFragmentPresenter<EntryFeeSelectFragment>() {

    private var tourneyData: TourneyData? = null

    fun selectFee(fee: Int) {
        // A zero or negative fee clears the selection and leaves any stored fee unchanged.
        if(fee <= 0) {
            contract?.clearFee()
            return
        }
        // With no TourneyData, the fee is not stored, but showFee is still called with null.
        tourneyData?.fee = fee
        contract?.showFee(tourneyData)

    }

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        tourneyData = extras?.getParcelable("DATA")
        contract?.let {
            it.initViews()
            it.showFees(tourneyData?.fees ?: ArrayList())
        }
    }

    override fun onFragmentPause() {

    }

    override fun onFragmentResume() {

    }

    override fun onFragmentDestroy() {

    }
}
