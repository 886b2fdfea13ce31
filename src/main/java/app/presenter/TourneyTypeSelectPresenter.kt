/*
 * Reads the tourney data from the arguments, shows its league and loads the types right away on
 * create. Two requests run together through Observable.zip, which emits only after both have
 * answered. Its combiner stores fees and game blocks on the shared tourney data and returns the
 * classic types for display. selectType then writes the chosen type into that same object and
 * passes it on.
 */
package app.presenter

import android.os.Bundle
import app.fragments.TourneyTypeSelectFragment
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.model.TournamentGameType
import com.norterio.fantasyspin.model.TourneyData
import helpers.DisposableUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the classic tourney types, and with them the fees and game blocks of the tourney's league
 * for the later steps, then hands the chosen type on to the view.
 */
class TourneyTypeSelectPresenter : BaseFragmentPresenter<TourneyTypeSelectFragment>() {

    private lateinit var api: API
    private var disposables: CompositeDisposable? = null
    private var tourneyData: TourneyData? = null

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        disposables = CompositeDisposable()
        api = RetrofitAPI.getAPI()
        tourneyData = extras?.getParcelable("DATA")
        contract?.initViews()
        contract?.showLeague(tourneyData?.league)
        loadTypes()
    }

    fun loadTypes() {
        disposables?.add(
            Observable.zip(api.getCrewLeagueStatusRx(), api.getCrewAvailableGamesRx(tourneyData?.league)) { status, games ->
                tourneyData?.fees = games?.fees ?: ArrayList()
                tourneyData?.gameBlocks = games?.gameBlocks ?: ArrayList()
                // If either request fails, the combiner never runs and only the error handler
                // below is called.
                status?.playTypes?.gameTypesClassic ?: ArrayList()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contract?.showTypes(it) }) {
                    AppLogger.logError(it)
                    contract?.networkNotFound()
                }
        )
    }

    /**
     * Ignored until the tourney data is there.
     */
    fun selectType(type: TournamentGameType) {
        val data = tourneyData ?: return
        data.tournamentGameType = type
        contract?.onTourneyData(data)
    }

    override fun onFragmentResume() {}

    override fun onFragmentPause() {}

    override fun onFragmentDestroy() {
        // Disposing stops the zipped requests, so a late reply cannot reach the view or change the
        // tourney data.
        DisposableUtils.dispose(disposables)
    }
}
