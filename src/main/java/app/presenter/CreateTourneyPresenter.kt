/*
 * Holds the TourneyData passed under "DATA", shows it, and replaces it with edited data. It then
 * checks and submits the tourney. Crew tourneys go through the RemoteProxy API and answer through
 * the createCrewTournament callback. Friend tourneys go through a RetrofitAPI observable whose
 * result is fed into the same onCreateResponse. The creating flag is set once a request goes out
 * and is cleared by every reply and failure path. The friend request stays in disposables until
 * onFragmentDestroy.
 */
package app.presenter

import android.os.Bundle
import app.fragments.CreateTourneyFragment
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.APIHelper
import com.norterio.fantasyspin.api.CreateFriendTournamentRequest
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.data.FriendModel
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.TourneyData
import com.norterio.fantasyspin.model.response.CreateCrewTournamentResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import com.grasea.grandroid.mvp.model.ModelProxy
import helpers.DisposableUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Shows the tourney built by the earlier steps, opens their editors, and creates it: a crew
 * tourney when the FriendModel holds a crew id, else a tourney for the friends picked. The creator
 * then spins for the new tourney.
 */
class CreateTourneyPresenter : BaseFragmentPresenter<CreateTourneyFragment>() {

    private var tourneyData: TourneyData? = null
    private var api: API? = null
    private var disposables: CompositeDisposable? = null

    /** Set while a create request is out, so a second tap sends nothing. */
    private var creating = false

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RemoteProxy.reflect(API::class.java, this)
        disposables = CompositeDisposable()
        // A missing bundle or key leaves tourneyData null, and then settings clicks and
        // confirmCreate do nothing.
        tourneyData = extras?.getParcelable("DATA")
        contract?.initViews()
        tourneyData?.let { contract?.bindData(it) }
    }

    fun onSettingClick(position: String) {
        // The editor is given the current data, and updateTourneyData is the way edited data gets
        // stored and shown.
        tourneyData?.let { contract?.openEditor(position, it) }
    }

    fun updateTourneyData(data: TourneyData) {
        tourneyData = data
        contract?.bindData(data)
    }

    /**
     * An empty name keeps the one given at the first step. A tourney without a game or with a fee
     * of 0 or less is refused.
     */
    fun confirmCreate(name: String, description: String) {
        val data = tourneyData ?: return
        if (creating) return
        // Name and description are written into the data before the checks, so they stay even when
        // the create is refused.
        if (name.isNotBlank()) data.name = name.trim()
        data.description = description
        // A null fee counts as 0. A fee of null or 0 shows the fee error, while a fee of 10 passes
        // on to the game check.
        if ((data.fee ?: 0) <= 0) {
            contract?.showEntryFeeError()
            return
        }
        val game = data.game
        if (game == null) {
            contract?.showAlert("Please choose the date and time of your tourney.", null)
            return
        }
        // Set only after both checks pass, so a refused attempt can be retried at once.
        creating = true
        val userId = ModelManager.get().userId
        val quickPick = data.spinType == TourneyData.SPIN_TYPE_SINGLE
        // The FriendModel crew id picks the path: a non-empty id creates a crew tourney, and null
        // or empty creates a friend tourney.
        val crewId = ModelProxy.reflect(FriendModel::class.java).crewId
        if (!crewId.isNullOrEmpty()) {
            // The fee goes out as text on this path, so a fee of 10 is sent as "10".
            api?.createCrewTournament(crewId, userId, data.name, data.league, game.key, data.tournamentGameType?.key,
                null, data.fee.toString(), quickPick, data.description)
        } else {
            val request = CreateFriendTournamentRequest(data.memberIds, userId, data.name, data.league, game.key,
                data.tournamentGameType?.key, data.member?.id, data.fee, quickPick, data.description)
            disposables?.add(
                RetrofitAPI.getAPI().createFriendTournament(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onCreateResponse(it) }) {
                        // Rx errors do not reach @RequestFail, so this handler clears creating
                        // itself.
                        creating = false
                        AppLogger.logError(it)
                        contract?.networkNotFound()
                    }
            )
        }
    }

    @Callback("createCrewTournament")
    fun onCreateResponse(response: CreateCrewTournamentResponse?) {
        // Cleared first so that every outcome below allows another try.
        creating = false
        val data = tourneyData ?: return
        if (response == null) {
            contract?.networkNotFound()
            return
        }
        val tournament = response.tournament
        if (response.isSuccess && tournament != null) {
            // If the league matches no LeagueType, handling ends here and nothing is shown.
            val leagueType = LeagueType.valueOfByLeague(data.league) ?: return
            contract?.startSpinGame(leagueType, data.game, tournament, data.memberIds, data.tournamentGameType?.key ?: "")
        } else if (APIHelper.isChipNotEnough(response.invalid)) {
            contract?.showNotEnoughChips(Currency.CHIPS)
        } else {
            contract?.showAlert(response.message, response.buttonAction)
        }
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        creating = false
        AppLogger.logError(e)
        contract?.networkNotFound()
    }

    override fun onFragmentResume() {}

    override fun onFragmentPause() {}

    override fun onFragmentDestroy() {
        // Disposing ends a friend request that is still out, so its handlers are not run after the
        // fragment is destroyed.
        DisposableUtils.dispose(disposables)
    }
}
