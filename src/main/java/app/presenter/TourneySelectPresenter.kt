/*
 * Presenter for a fragment that picks a tourney spin type. On each resume it zips the league
 * status and available games requests on an IO thread, copies fees and game blocks into the passed
 * tourney data, and keeps the play types; a busy flag is cleared on the main thread when loading
 * ends. While that flag is set, selectSpinType only logs; otherwise it fills in the game settings
 * and hands the data to the fragment. api is lateinit and disposables start null, so
 * loadLeagueData must only run after onFragmentCreate.
 */
package app.presenter

import android.os.Bundle
import app.fragments.TourneyTypeFragment
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.utils.SpinHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.TourneyData
import com.norterio.fantasyspin.model.response.GetCrewAvailableGamesResponse
import com.norterio.fantasyspin.model.response.GetCrewLeagueStatusResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import helpers.DisposableUtils
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class TourneySelectPresenter : BaseFragmentPresenter<TourneyTypeFragment>() {

    private lateinit var api: API
    private var playTypes: GetCrewLeagueStatusResponse.PlayTypes? = null
    private var disposables: CompositeDisposable? = null
    private var tourneyData: TourneyData? = null

    // Set while the league status and available games are loading; blocks selectSpinType.
    private var requestInFlight = false

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        disposables = CompositeDisposable()
        api = RetrofitAPI.getAPI()
        // tourneyData comes from the "DATA" extra and may be null, in which case selectSpinType
        // returns without launching anything.
        tourneyData = extras?.getParcelable("DATA")
        contract?.initViews()
    }

    override fun onFragmentDestroy() {
        DisposableUtils.dispose(disposables)
    }

    override fun onFragmentPause() {}

    override fun onFragmentResume() {
        // Reloads on every resume, so the flag is set again and selection is blocked until the new
        // pair of responses arrives.
        loadLeagueData()
    }

    override fun onRestoreInstanceState(outState: Bundle?) {}

    override fun onSaveInstanceState(outState: Bundle) {}

    fun loadLeagueData() {
        requestInFlight = true

        disposables?.add(
            Observable.zip(api.getCrewLeagueStatusRx(), api.getCrewAvailableGamesRx(tourneyData?.league), CrewZipper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LeagueLoadSuccess()::invoke, LeagueLoadError()::invoke)
        )

        // Jersey caching runs on a new single-thread executor only when a league is set and not
        // cached yet; this work is not added to disposables.
        if (tourneyData?.league != null && !SpinHelper.hasCacheJersey(tourneyData!!.league!!)) {
            val league = tourneyData!!.league!!
            Executors.newSingleThreadExecutor().submit {
                cacheJerseyAndSelectLeague(league)
            }
        }
    }

    /**
     * which 0 gives classic with spinType 0 and 1 gives prop bet with the multiple spin type; any
     * other value changes nothing but still launches the flow.
     */
    fun selectSpinType(which: Int) {
        if (!requestInFlight) {
            val tData = tourneyData ?: return

            when (which) {
                0 -> {
                    tData.propbetType = "classic"
                    tData.spinType = which
                    tData.tournamentGameType = null
                }
                1 -> {
                    tData.propbetType = "prop_bet"
                    tData.spinType = TourneyData.SPIN_TYPE_MULTIPLE
                    // If play types have not loaded or hold no "prop_bet_pari" entry, the game
                    // type becomes null.
                    tData.tournamentGameType = playTypes
                        ?.gameTypesPropBet?.firstOrNull {
                        it.key == "prop_bet_pari"
                    }
                }
            }

            contract?.launchTourneyFlow(tData)
        } else {
            AppLogger.logInfo("requestingTourneyTypes....block nextPage")
        }
    }

    private fun cacheJerseyAndSelectLeague(league: String) {
        SpinHelper.loadCacheJerseyBitmap(league)
        ModelManager.get().gameModel.putSelectedLeague(league)
    }

    private inner class LeagueLoadError : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // Clearing the flag on error lets selection go ahead even though fees and game blocks
            // were not filled.
            requestInFlight = false
            AppLogger.logError(throwable)
            contract?.networkNotFound()
        }
    }

    private inner class LeagueLoadSuccess : (Boolean?) -> Unit {
        override fun invoke(aBoolean: Boolean?) {
            requestInFlight = false
        }
    }

    // Copies fees and game blocks into the tourney data and keeps the play types.
    private inner class CrewZipper : (GetCrewLeagueStatusResponse, GetCrewAvailableGamesResponse) -> Boolean {
        override fun invoke(crewLeagueStatusResult: GetCrewLeagueStatusResponse, crewAvailableGameResult: GetCrewAvailableGamesResponse): Boolean {
            tourneyData?.fees = crewAvailableGameResult.fees
            tourneyData?.gameBlocks = crewAvailableGameResult.gameBlocks
            playTypes = crewLeagueStatusResult.playTypes
            // The Boolean carries no data; the success handler only clears the flag.
            return true
        }
    }
}
