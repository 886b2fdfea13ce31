/*
 * Lists the user's tournaments or lineups through an API built by RemoteProxy, with the result
 * received by the method tagged @Callback("listTournaments"). loadTournaments stores the
 * lowercased type and status before the call, and the callback later reads type to choose which
 * list to show. Status, type and onlyShown go into the saved-state Bundle and are read back on
 * restore, while the game data is handed to ModelManager on save.
 */
package app.presenter

import android.os.Bundle

import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.MyTournamentsFragment
import com.norterio.fantasyspin.model.GameData
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.TournamentGame
import com.norterio.fantasyspin.model.UserTournamentResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import java.util.Locale

class TournamentPresenter : BaseFragmentPresenter<MyTournamentsFragment>() {

    private lateinit var api: API
    private var tournaments = ArrayList<TournamentGame<GamePlayer>>()

    private var status = ""
    private var type = ""
    private var onlyShown = -1
    private var gameData: GameData? = null

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        // This presenter is passed to RemoteProxy together with the API interface, and the
        // annotated callback below is tagged to receive the listTournaments response.
        api = RemoteProxy.reflect(API::class.java, this) as API
        getContract()?.initViews()
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        AppLogger.logError(e)
        getContract()?.networkNotFound()
    }

    override fun onFragmentResume() {

    }

    override fun onFragmentPause() {

    }

    @Callback("listTournaments")
    fun onTournaemntResponse(response: UserTournamentResponse<GamePlayer>) {
        if (response.isSuccess) {
            // Example: loadTournaments(_, "Lineup", _) stores "lineup", so a successful response
            // shows response.lineups. A type other than "lineup" or "tournament" shows nothing on
            // success.
            if ("lineup" == type) {
                contract.showLineups(response.lineups)
            } else if ("tournament" == type) {
                contract.showTournaments(response.tournament)
            }
        } else
            contract?.showError(response)
    }

    fun loadTournaments(status: String, type: String, shown : Int) {
        // type and status are stored before the request because the callback reads type when the
        // response arrives.
        this.type =type.lowercase(Locale.getDefault())
        this.status =status.lowercase(Locale.getDefault())
        api.listTournaments(ModelManager.get().userModel.userId, this.type, this.status)
    }

    override fun onFragmentDestroy() {
    }

    override fun onRestoreInstanceState(outState: Bundle?) {
        outState?.let {
            // These keys match onSaveInstanceState; when a key is absent, strings default to ""
            // and onlyShown to 0.
            status  = it.getString("statusOption", "")
            type    = it.getString("typeOption", "")
            onlyShown   = it.getInt("onlyShownOption", 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("statusOption",status)
        outState.putString("typeOption",type)
        outState.putInt("onlyShownOption",onlyShown)
        // The tournaments list goes into the Bundle as a Serializable, while gameData is saved
        // through ModelManager rather than the Bundle.
        outState.putSerializable("tournaments",tournaments)
        ModelManager.get().saveGameData(gameData)
    }

}
