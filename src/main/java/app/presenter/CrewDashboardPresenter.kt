/*
 * Shows one crew and the list of its tourneys for a chosen type, and reloads that list each time
 * the fragment resumes. updateCrew is the one place where the crew is stored, made the game
 * model's selected crew, and shown. Both the starting extras and every successful dashboard reply
 * go through it.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.MyTournamentType
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.CrewDashboardFragment
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.CrewTournamentsResponse
import com.norterio.fantasyspin.model.GamePlayer
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail

/**
 * A crew's dashboard (the Crew under "DATA"): its tourneys, upcoming, active or history. The crew
 * shown is also the game model's selected crew, which a new crew tourney starts from.
 */
class CrewDashboardPresenter : BaseFragmentPresenter<CrewDashboardFragment>() {

    private var api: API? = null
    private var crew: Crew? = null
    /**
     * Remembers the last chosen type so a resume reloads the same tab. It starts at UPCOMING.
     */
    private var type = MyTournamentType.UPCOMING

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RemoteProxy.reflect(API::class.java, this)
        contract?.initViews()
        (extras?.getSerializable("DATA") as Crew?)?.let { updateCrew(it) }
    }

    override fun onFragmentResume() {
        loadTournaments(type)
    }

    fun updateCrew(crew: Crew) {
        this.crew = crew
        ModelManager.get().gameModel.putCurrentSelectCrew(crew)
        // The second argument is true only when the logged-in user owns the crew.
        contract?.showCrew(crew, crew.ownerId == ModelManager.get().userId)
    }

    fun loadTournaments(type: MyTournamentType) {
        this.type = type
        // The type is saved even when no crew is known yet, so a later resume uses it.
        val crewId = crew?.id ?: return
        // The type's enum name is sent in lower case; for example, UPCOMING is sent as "upcoming".
        api?.getCrewDashboard(crewId, ModelManager.get().userId, null, type.name.lowercase())
    }

    @Callback("getCrewDashboard")
    fun onDashboardResponse(response: CrewTournamentsResponse<GamePlayer?>?) {
        if (response?.isSuccess != true) {
            contract?.onRequestFailed(response?.message)
            return
        }
        response.crew?.let { updateCrew(it) }
        // A null tournament list is shown as an empty one.
        contract?.showTournaments(response.tournament.orEmpty(), type)
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        AppLogger.logError(e)
        contract?.networkNotFound()
    }

    override fun onFragmentPause() {}

    override fun onFragmentDestroy() {}
}
