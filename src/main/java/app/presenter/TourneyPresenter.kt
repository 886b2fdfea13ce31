/*
 * Presenter for LaunchChoiceFragment that keeps the TourneyData passed under the "DATA" extra and,
 * when a spin type is chosen, stores it in that data and hands the data back to the fragment.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.model.TourneyData
import app.fragments.LaunchChoiceFragment

class TourneyPresenter : BaseFragmentPresenter<LaunchChoiceFragment>() {
    private var tourneyData: TourneyData? = null

    fun selectSpinType(i: Int) {
        // When no data was passed, the type is dropped and the fragment receives null.
        tourneyData?.spinType = i
        contract?.onTourneyData(tourneyData)
    }

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        this.tourneyData = extras?.getParcelable<TourneyData>("DATA")
        contract?.initViews()
    }

    override fun onFragmentDestroy() {
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentResume() {
    }
}
