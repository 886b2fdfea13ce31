/*
 * Holds the TourneyData passed under "DATA" for the date and time selection fragment. On create it
 * shows that data and its game blocks, with an empty list when there are none. Later calls replace
 * the data, set its game, or forward a chosen position together with the data.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.model.AvailableGame
import com.norterio.fantasyspin.model.TourneyData
import app.fragments.DateAndTimeSelectFragment

class TourneyGameBlocksPresenter: BaseFragmentPresenter<DateAndTimeSelectFragment>() {

    private var tourneyData: TourneyData? = null

    fun selectPosition(position: String) {
        // A selected position is forwarded only once TourneyData exists; before that the call is
        // ignored.
        tourneyData?.let {
            contract?.onPositionSelected(position, it)
        }
    }

    fun setTourneyData(data: TourneyData) {
        tourneyData = data
        contract?.showTourneyData(data)
    }

    fun updateGame(game: AvailableGame?) {
        // A null game is stored as given; with no TourneyData nothing is stored and showGame
        // receives null.
        tourneyData?.game = game
        contract?.showGame(tourneyData)

    }

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        tourneyData = extras?.getParcelable("DATA")
        contract?.let {
            it.initViews()
            it.showTourneyData(tourneyData)
            it.showGameBlocks(tourneyData?.gameBlocks ?: ArrayList())
        }
    }

    override fun onFragmentPause() {

    }

    override fun onFragmentResume() {

    }

    override fun onFragmentDestroy() {

    }
}
