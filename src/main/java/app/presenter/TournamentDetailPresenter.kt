/*
 * Loads and shows a tournament's entry list. On create it reads the Tournament from "DATA" and a
 * type string from "TYPE", binds a RemoteProxy API to this presenter, initialises the view and
 * requests listEntries for the current user and tournament id. It then shows or hides an ad
 * according to the model's setting for this screen. The listEntries reply comes back through the
 * @Callback method. On success that method shows the fetched tournament and users and keeps the
 * tournament; on failure it shows the held tournament with an empty entry list.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.TournamentDetailView
import com.norterio.fantasyspin.model.AdLocale
import com.norterio.fantasyspin.model.EntriesUser
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Tournament
import com.norterio.fantasyspin.model.response.GetTournamentResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy

class TournamentDetailPresenter : BaseFragmentPresenter<TournamentDetailView>() {

    private var api: API? = null
    private var tournament: Tournament<GamePlayer>? = null
    private var type: String? = null

    @Callback("listEntries")
    fun onGetTournament(response: GetTournamentResponse) {
        if (response.isSuccess) {
            // Keep the known best reward when the response reports zero
            val shit = (response.tournament != null && response.tournament?.bestReward == 0)
            // Example: held bestReward 50 and reply 0, so the reply is set to 50 before display;
            // if the held value is also 0, nothing changes.
            if (shit && tournament?.bestReward != 0 && response?.tournament?.bestReward != tournament?.bestReward) {
                response?.tournament?.bestReward = tournament?.bestReward
            }
            contract?.showTournament(type, response.tournament, response.users)
            this.tournament = response.tournament
        } else {
            contract?.showTournament(type, tournament, ArrayList<EntriesUser>())
        }
    }

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        tournament = extras?.getSerializable("DATA") as Tournament<GamePlayer>?
        type = extras?.getString("TYPE")
        api = RemoteProxy.reflect(API::class.java, this)
        contract?.initViews()
        api?.listEntries(ModelManager.get().userModel.userId, tournament?._id)

        if (ModelManager.get().enableAd(AdLocale.TOURNAMENT_DETAIL)) {
            contract?.showAd()
        } else {
            contract?.hideAd()
        }
    }

    override fun onFragmentDestroy() {
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentResume() {
    }
}
