/*
 * Presents the crew league fragment. On create it binds a RemoteProxy API to this presenter, reads
 * the TourneyData from the "DATA" extra and initialises the view. loadCrewLeagueStatus fires
 * getCrewLeagueStatus, and the reply arrives through the method annotated with @Callback of that
 * name. That method shows the status only for a successful reply that carries one. changeLeague
 * overwrites the tourney's league and tells the view whether it differed.
 */
package app.presenter

import android.os.Bundle
import app.fragments.CrewLeagueView
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.model.TourneyData
import com.norterio.fantasyspin.model.response.GetCrewLeagueStatusResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy

class CrewLeaguePresenter : BaseFragmentPresenter<CrewLeagueView>() {

    private var tourney: TourneyData? = null
    private var api: API? = null

    @Callback("getCrewLeagueStatus")
    fun onGetLeagueStatusResponse(response: GetCrewLeagueStatusResponse?) {
        if (response != null && response.isSuccess)
            if (response.leagueStatus != null)
                contract?.showLeagueStatus(response.leagueStatus)
    }

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RemoteProxy.reflect(API::class.java, this)
        tourney = extras?.getParcelable("DATA")
        contract?.initViews()
    }

    fun loadCrewLeagueStatus() {
        api?.getCrewLeagueStatus(null)
    }

    override fun onFragmentDestroy() {}

    override fun onFragmentPause() {}

    override fun onFragmentResume() {}

    fun changeLeague(league: LeagueType?, isAll: Boolean) {
        // A tourney without a league yet always counts as changed
        val hasChanged = tourney?.league == null || league?.league != tourney?.league
        // With a null tourney nothing is stored, hasChanged is still true, and updateLeague
        // receives a null tourney.
        tourney?.league = league?.league
        contract?.updateLeague(tourney, hasChanged, isAll)
    }
}
