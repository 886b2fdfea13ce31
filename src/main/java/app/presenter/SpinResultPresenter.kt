/*
 * Reads the lineup's identifiers and display details from the arguments, then asks the proxied API
 * for the lineup right away on create. The reply arrives in onLineupInfoResponse, matched by
 * method name. A successful reply that carries lineup info is cached along with its remaining
 * spins. editLineup rebuilds GameData from that cache, so it does nothing until a lineup has
 * loaded.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.MyTournamentType
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.LineupBaseFragment
import com.norterio.fantasyspin.model.GameData
import com.norterio.fantasyspin.model.Lineup
import com.norterio.fantasyspin.model.response.LineupInfoResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail

/**
 * Loads one lineup of My Tournaments with get_lineup_info and hands it to the lineup screen; an
 * upcoming lineup can be reopened on the spin screen for editing.
 */
class SpinResultPresenter : BaseFragmentPresenter<LineupBaseFragment<*>>() {

    private var api: API? = null
    /**
     * These public fields are filled from the arguments on create. Without arguments they keep
     * these defaults.
     */
    var tournamentId: String? = null
    var lineupId: String? = null
    var leagueType: LeagueType? = null
    var status: MyTournamentType? = null
    var tournamentName: String? = null
    var userName: String? = null
    var isHighRoller = false
    var lineupType = GameData.TYPE_CLASSIC
    private var lineup: Lineup? = null
    private var remain = 0

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        extras?.let {
            tournamentId = it.getString(LineupBaseFragment.EXTRA_TOURNAMENT_ID)
            lineupId = it.getString(LineupBaseFragment.EXTRA_LINEUP_ID)
            leagueType = it.getSerializable(LineupBaseFragment.EXTRA_LEAGUE) as LeagueType?
            status = MyTournamentType.byName(it.getString(LineupBaseFragment.EXTRA_STATUS))
            tournamentName = it.getString(LineupBaseFragment.EXTRA_TOURNAMENT_NAME)
            userName = it.getString(LineupBaseFragment.EXTRA_USER_NAME)
            isHighRoller = it.getBoolean(LineupBaseFragment.EXTRA_HIGH_ROLLER)
            // A missing lineup type falls back to classic.
            lineupType = it.getString(LineupBaseFragment.EXTRA_LINEUP_TYPE) ?: GameData.TYPE_CLASSIC
        }
        api = RemoteProxy.reflect(API::class.java, this)
        contract?.initViews()
        // Loading happens on create, not on resume, so returning to the screen does not fetch
        // again.
        loadLineup()
    }

    fun loadLineup() {
        api?.listLineupInfo(tournamentId, lineupId, ModelManager.get().userModel.userId)
    }

    @Callback("listLineupInfo")
    fun onLineupInfoResponse(response: LineupInfoResponse) {
        val info = response.lineupInfo
        if (response.isSuccess && info != null) {
            lineup = info
            // A missing remain counts as 0, so editLineup would then pass 0 spins.
            remain = response.remain ?: 0
            // Missing stars are shown as 0.
            contract?.showLineup(info, response.stars ?: 0, remain, response.user)
        } else {
            // Covers both a failed reply and a successful one without lineup info.
            contract?.showError(response.message)
        }
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        AppLogger.logError(e)
        contract?.networkNotFound()
    }

    /**
     * Reopens the loaded lineup on the spin screen of its league, with the spins it has left.
     */
    fun editLineup() {
        val lineup = lineup ?: return
        // Needs both a loaded lineup and the league from the arguments; otherwise nothing opens.
        val leagueType = leagueType ?: return
        val gameData = GameData.createForEdit(
            lineup.league, lineup.li, lineup.tournamentId, remain,
            Currency.valueOfByKey(lineup.winnings), Currency.valueOfByKey(lineup.currency),
            lineup.fee, lineup.type ?: lineupType, lineup.playerSize
        )
        contract?.openEditLineup(leagueType, gameData)
    }

    override fun onFragmentResume() {
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentDestroy() {
    }
}
