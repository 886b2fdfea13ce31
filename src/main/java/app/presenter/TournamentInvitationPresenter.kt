/*
 * Shows a crew tournament invitation and lets the user accept or refuse it. When the dialog's view
 * is created it loads the crew's available games and the invitation's tournament through a
 * reflected API whose replies arrive in the methods named by the Callback and RequestFail
 * annotations. A busy flag blocks acceptInvitation and refuseInvitation while a request or join is
 * running; pendingReplies and releaseAfterReply clear it once both opening replies are in.
 * Accepting checks the chip balance, finds the matching game among the available games held by
 * FriendModel, and starts the join, loading jersey bitmaps on a background thread when they are
 * not cached.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseDialogPresenter
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.utils.SpinHelper
import com.norterio.fantasyspin.data.FriendModel
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.AvailableGame
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.response.DefaultResult
import com.norterio.fantasyspin.model.response.GetCrewAvailableGamesResponse
import com.norterio.fantasyspin.model.response.GetTournamentInvitationResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import com.grasea.grandroid.mvp.model.ModelProxy
import app.dialogs.TournamentInvitationContract
import java.util.concurrent.Executors

class TournamentInvitationPresenter: BaseDialogPresenter<TournamentInvitationContract>() {
    private var api: API? = null
    private var invitation: Crew.TournamentInvitation? = null
    /**
     * Counts consecutive failed replies for the available-games request; a success resets it to 0.
     */
    private var failedAttempts: Int = 0
    private var friendModel: FriendModel? = null
    private var busy: Boolean = false
    private var pendingReplies: Int = 0
    override fun onDialogCreate(iExtras: Bundle?) {}
    override fun onDialogPause() {}
    override fun onDialogResume() {}
    override fun onDialogCreateView(iExtras: Bundle?) {
        // Replies to requests made through this proxy are delivered to this presenter's annotated
        // methods.
        api = RemoteProxy.reflect(API::class.java, this)
        friendModel = ModelProxy.reflect(FriendModel::class.java)
        invitation = iExtras?.getSerializable("DATA") as Crew.TournamentInvitation
        // Both requests below count down in their callbacks, so busy is released when both
        // replies or a failure arrive.
        busy = true
        pendingReplies = 2
        invitation?.let {

            api?.getCrewAvailableGames(it.league)
            api?.getTournamentInvitation(it.id)

            // The invitation passed in is shown right away; onTournamentInvitationResponse later
            // replaces it with the server's copy.
            contract.showInvitation(it)
        }
    }
    override fun onDialogDestroy() {}
    /**
     * Never lets the count go below zero. For example, with 2 pending, the first reply leaves 1
     * and busy stays set, and the second leaves 0 and clears busy.
     */
    private fun releaseAfterReply() {
        if(pendingReplies > 0) pendingReplies--
        if(pendingReplies == 0) busy = false
    }
    fun acceptInvitation() {
        if(busy) return
        busy = true
        if(api == null) {
            api = RemoteProxy.reflect(API::class.java, this)
        }
        // Example: 50 chips against a fee of 100 shows the no-chips message and clears busy; a
        // missing fee counts as 0.
        val balance = ModelManager.get().loadBalance()

        val fee = invitation?.fee ?: 0

        if(balance.chip < fee) {
            contract.showNoChips()
            busy = false
            return
        }

        friendModel?.crewAvailableGames?.let { game ->
            val gameType = invitation?.gameType
            invitation?.crewId
            // The game is matched on the invitation's game key; when no available games are stored
            // or no key matches, the code falls through to showNoGames.
            val tGame = game.games?.find { it.key == invitation?.gameKey }
            if(tGame != null) {
                ModelManager.get().gameModel.putCurrentAvailableGame(tGame)

                val league = tGame.league!!


                // With cached jerseys, the join starts at once on the calling thread and busy is
                // cleared even if the league maps to no LeagueType.
                if(SpinHelper.hasCacheJersey(league)) {
                    val leagueType = LeagueType.valueOfByLeague(tGame.league)
                    if(leagueType != null) {
                        AppLogger.info("Cache Jerseys already in memory.")
                        contract.startJoin(leagueType, tGame, friendModel?.crewTournament!!, gameType!!, listOf(), friendModel?.crewTournament?.remain ?: 0, invitation?.tournamentId)
                    }
                    busy = false

                } else {
                    AppLogger.info("Cache Jerseys are empty. prepare to load.")
                    // jerseys are loaded off the main thread before joining
                    Executors.newSingleThreadExecutor().submit {
                        startJoinAfterCache(league, tGame, this, gameType)
                    }
                }
                // Returning here keeps a found game from also reaching showNoGames; on the
                // uncached path, busy is cleared later by startJoinAfterCache.
                return
            }
        }
        contract.showNoGames()
        busy = false
    }

    private fun startJoinAfterCache(league: String, finalGame: AvailableGame, presenter: TournamentInvitationPresenter, gameType: String?) {
        // Runs on the single-thread executor, so the jersey load finishes before the selected
        // league is stored and the join starts.
        SpinHelper.loadCacheJerseyBitmap(league)
        ModelManager.get().gameModel.putSelectedLeague(league)
        val leagueType = LeagueType.valueOfByLeague(finalGame.league)
        if(leagueType != null) {
            presenter.contract.startJoin(leagueType, finalGame, friendModel?.crewTournament!!, gameType!!, listOf(), friendModel?.crewTournament?.remain?: 0, invitation?.tournamentId)
        }

        // An unmapped league throws here, before busy is cleared.
        if(LeagueType.valueOfByLeague(finalGame.league) == null) throw RuntimeException("League has some error finalGame= $finalGame")
        presenter.busy = false
    }
    fun refuseInvitation() {
        if(busy) return
        // Busy is cleared by onRefuesResponse or onRequestFailed.
        busy = true
        api?.refuseTournamentInvitation(invitation?.id, ModelManager.get().userModel.userId)
    }

    @RequestFail
    override fun onRequestFailed(name: String, e: Throwable) {
        // Any failed request clears busy directly, without changing pendingReplies.
        busy = false
        AppLogger.error(e)
    }

    @Callback("getTournamentInvitation")
    fun onTournamentInvitationResponse(response: GetTournamentInvitationResponse) {
        if(response.isSuccess) {
            val data = response.tournament
            // The server's invitation replaces the one from the extras, and its joined count is
            // copied onto the tournament before it is stored in FriendModel.
            invitation = response.tournamentInvitation
            data.joined = invitation?.joined ?: 0
            friendModel?.putCrewTournament(data)
            // The inviter's name is the n of the player whose id matches the inviter, or an empty
            // string if no player matches.
            contract?.showTournament(invitation?.joined ?: 0, (data.players?.find { it.id == invitation?.inviter })?.n ?: "", invitation?.crewSize
                , data)
            contract?.showMessage(invitation?.message ?: "")
        }
        // Counts as a reply whether or not the response reports success.
        releaseAfterReply()
    }

    @Callback("refuseTournamentInvitation")
    fun onRefuesResponse(response: DefaultResult) {
        if(response.isSuccess) {
            contract?.showRefused()
            contract?.dialogDismiss()
        } else {
            contract?.showError(response.message)
        }
        busy = false
    }

    @Callback("getCrewAvailableGames")
    fun onGetCrewAvailableGamesResponse(response: GetCrewAvailableGamesResponse) {
        if(!response.isSuccess) {
            failedAttempts++
            if(failedAttempts <= 3) {
                api?.getCrewAvailableGames(invitation?.league)
            } else {
                releaseAfterReply()
                contract?.showError(response.message)
            }
            return
        }
        failedAttempts = 0
        friendModel?.putCrewAvailableGames(response)
        releaseAfterReply()
    }
}
