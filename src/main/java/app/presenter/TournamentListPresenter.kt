/*
 * Presents the tournament list for one league. It stores the chosen league and reloads that
 * league's jersey bitmaps in the background. It requests league statuses and available tournaments
 * through the API proxy, then filters and sorts the response before handing it to the fragment
 * contract. Responses arrive in the methods marked with matching @Callback names, so
 * fetchTournaments leads to onTournamentsResponse, and a status request leads to
 * onGetLeagueStatusResponse and then to another fetch. Entering a tournament checks token sign-in,
 * polls until the jersey load finishes, and opens the spin screen only if the chip balance covers
 * fee plus spin cost.
 */
package app.presenter

import android.os.Bundle
import app.fragments.TournamentSelectFragment
import io.reactivex.disposables.CompositeDisposable
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.APIHelper
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.utils.FsSorter
import com.norterio.fantasyspin.common.utils.SpinHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.AvailableGame
import com.norterio.fantasyspin.model.GameData
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.TournamentGame
import com.norterio.fantasyspin.model.response.AvailableTournamentsResponse
import com.norterio.fantasyspin.model.response.GetLeagueStatusResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import io.reactivex.Observable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class TournamentListPresenter : BaseFragmentPresenter<TournamentSelectFragment>() {
    private var leagueType: LeagueType? = null

    /**
     * Updates both leagueType and the league string in gameData, then restarts the jersey load; a
     * null type loads with an empty league string.
     */
    fun selectLeagueType(type:LeagueType?){
        leagueType = type
        gameData?.league = type?.league

        reloadJerseyCache(type?.league ?: "")
    }
    private fun reloadJerseyCache( newLeague:String){
        // lastLeague is read only for the log line, before the new league is written as the last
        // league.
        val lastLeague = ModelManager.get().gameModel.selectedLeague
        ModelManager.get().gameModel.putLastLeague(newLeague)
        // Bumping the generation under the presenter's lock marks every earlier queued load as
        // stale, so an older load cannot set jerseyCacheLoaded or save its league. Example: calls
        // for A then B capture generations 1 and 2; when A's task ends it sees 1 != 2 and does
        // nothing.
        val generation = synchronized(this) {
            jerseyCacheLoaded = false
            ++jerseyLoadGeneration
        }
        // Loads run one at a time on one executor, so jerseyCacheLoaded turns true only after the
        // bitmaps load and the selected league is saved, and only for the latest call.
        jerseyExecutor.submit{
            AppLogger.info("start reloadJerseyCache. lastSelectedLeague:$lastLeague, current Selected:$newLeague")
            SpinHelper.loadCacheJerseyBitmap(newLeague)
            synchronized(this) {
                if (generation == jerseyLoadGeneration) {
                    ModelManager.get().gameModel.putSelectedLeague(newLeague)
                    jerseyCacheLoaded = true
                }
            }
        }
    }

    private var gameData: GameData? = null
    private lateinit var api: API
    private var availableGames: List<AvailableGame>? = null
    private var pendingTournament: TournamentGame<GamePlayer>? = null
    /**
     * Gate for starting a spin; false from each reload request until the load for the latest
     * request completes.
     */
    private var jerseyCacheLoaded = false
    /**
     * Incremented on each reload request; a finished load counts only if its captured value still
     * matches.
     */
    private var jerseyLoadGeneration = 0
    /**
     * One background thread, so jersey loads run one after another in submission order.
     */
    private val jerseyExecutor = Executors.newSingleThreadExecutor()
    private var tournaments: ArrayList<TournamentGame<GamePlayer>> = ArrayList()
    /**
     * Type ordering from the last tournaments response, passed to the default sort.
     */
    private var typeOrder: ArrayList<String> = ArrayList()

    private var typeOption: String = ""
    private var entriesOption: String = ""

    /**
     * -1 means no prize pool filter, as checked in filterTournaments.
     */
    private var prizePoolOption: Int = -1

    fun filterTournaments(
        typeOption: String,
        entriesOption: String,
        prizePoolOption: Int
    ) {
        // The options are stored first so a later response or a restored state reapplies them.
        this.typeOption = typeOption
        this.entriesOption = entriesOption
        this.prizePoolOption = prizePoolOption
        var list: ArrayList<TournamentGame<GamePlayer>>
        // When all three options are at their empty values, the type and entries sort is skipped
        // and the full list goes straight to the default sort. The default sort always runs, using
        // the prize pool option and typeOrder.
        if (typeOption == "" && entriesOption == "" && prizePoolOption == -1) {
            list = tournaments
        } else {
            list = FsSorter.sortTournamentGames(tournaments, typeOption, entriesOption
            ) as ArrayList<TournamentGame<GamePlayer>>
        }
        list = FsSorter.sortDefaultTournament(list, prizePoolOption, typeOrder)
        contract?.showTournaments(list, isPropBet)
    }

    /**
     * True only when gameData's type is exactly "prop_bet"; false when gameData is null.
     */
    val isPropBet: Boolean
        get() = gameData?.type == "prop_bet"

    /**
     * Blocks a second entry tap while one is pending; it is reset to true when the spin starts,
     * when the balance is short, or when the polling stream errors.
     */
    private var canHandleNextClick = true
    override fun getTutorialIndex(): Int = 4

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        // The proxy is created with this presenter as its target, so responses come back to the
        // @Callback and @RequestFail methods below.
        api = RemoteProxy.reflect(API::class.java, this)
        if (extras != null && extras.containsKey("DATA")) {
            gameData = extras.getSerializable("DATA") as GameData
            selectLeagueType(gameData?.leagueType)
        }
        // gameData is still null here if the extras lacked "DATA", and then the list is not set
        // up.
        if (gameData != null) {
            contract?.setupTournamentList(leagueType, gameData!!)
        }
        // Raises the stored tutorial index to at least 3 and never lowers it.
        if (ModelManager.get().userModel.tutorialIndex < 3) {
            ModelManager.get().userModel.putTutorialIndex(3)
        }
        if (extras != null && extras.getBoolean("BOOLEAN")) {
            contract?.showOfferWall()
        }

        // Removing "BOOLEAN" after use means a later read of the same extras no longer triggers
        // the offer wall.
        if(extras != null){
            extras.remove("BOOLEAN")
        }
    }

    override fun onFragmentDestroy() {}
    override fun onFragmentPause() {}
    override fun onFragmentResume() {
        // Every resume refetches; fetchTournaments returns early while no league is known. The
        // composite is rebuilt because a finished spin poll disposes it.
        fetchTournaments()
        if (disposables.isDisposed) disposables = CompositeDisposable()
    }

    /**
     * Holds the polling subscription from scheduleTournamentEntry.
     */
    private var disposables = CompositeDisposable()
    override fun onRestoreInstanceState(b: Bundle?) {
        if (b != null && b.containsKey("TYPE")) {
            leagueType = b.getSerializable("TYPE") as LeagueType
        }

        if (b != null && b.containsKey("DATA")) {
            gameData = b.getSerializable("DATA") as GameData
        }

        if (b != null && b.containsKey("tournaments")) {
            val serializable = b.getSerializable("tournaments") as ArrayList<TournamentGame<GamePlayer>?>?
            tournaments = serializable as ArrayList<TournamentGame<GamePlayer>>
        }

        // When state exists but held no game data, this falls back to the copy saved into
        // ModelManager by onSaveInstanceState.
        if (b != null && gameData == null) {
            gameData = ModelManager.get().restoreGameData()
        }

        if (b != null) {
            // Missing keys fall back to empty options and an open click guard.
            typeOption = b.getString("typeOption", "")
            entriesOption = b.getString("entriesOption", "")
            prizePoolOption = b.getInt("prizePoolOption", 0)
            canHandleNextClick = b.getBoolean("canHandleNextClick", true)
        }
    }

    override fun onSaveInstanceState(b: Bundle) {
        b.putString("typeOption", typeOption)
        b.putString("entriesOption", entriesOption)
        b.putInt("prizePoolOption", prizePoolOption)
        b.putSerializable("TYPE", leagueType)
        b.putSerializable("DATA", gameData)
        b.putSerializable("tournaments", tournaments)
        b.putBoolean("canHandleNextClick", canHandleNextClick)
        // Also stored in ModelManager so a restore can recover it when the Bundle lacks "DATA".
        ModelManager.get().saveGameData(gameData)
    }

    @Callback("getAvailableTournaments")
    fun onTournamentsResponse(resp: AvailableTournamentsResponse) {
        contract?.hideLoading()
        if (APIHelper.isSuccess(resp.result)) {
            availableGames = resp.games

            // Null lists in the response become empty lists, so later filtering never receives
            // null.
            typeOrder = resp.typeOrder as ArrayList<String>? ?: ArrayList()


            tournaments = resp.tournaments as ArrayList<TournamentGame<GamePlayer>>? ?: ArrayList()
            // The filter choices are built from the new list first, then the current filters are
            // reapplied to it.
            contract?.filterTournamentOptions(tournaments, gameData?.currencyType)
            filterTournaments(typeOption,entriesOption,prizePoolOption)
            contract?.checkTutorialIfNeed()
        } else {
            contract?.showTournamentsError(resp)
        }
    }

    private var leagueStatuses : List<GetLeagueStatusResponse.LeagueStatus> = emptyList()
    fun loadLeagueStatus(){

        // Statuses are requested only while the cached list is empty and api has been set.
        // Otherwise the cached statuses are shown and tournaments are fetched directly, as the
        // response handler would do.
        if (::api.isInitialized && leagueStatuses.isEmpty()){
            api.getLeagueStatus(null)
        }else{
            contract?.showLeagueStatus(leagueStatuses, gameData?.type == "prop_bet")
            fetchTournaments(leagueType)
        }
    }


    @Callback("getLeagueStatus")
    fun onGetLeagueStatusResponse(response: GetLeagueStatusResponse?) {
        if (response?.isSuccess == true) {
            val status = response.leagueStatus

            // A successful response with a null status list does nothing, so the cache stays empty
            // and the next call asks again.
            status?.let {
                leagueStatuses = it
                contract?.showLeagueStatus(
                    response.leagueStatus,
                    gameData?.type == "prop_bet"
                )
                fetchTournaments(leagueType)
            }
        }
    }

    fun scheduleTournamentEntry(g: TournamentGame<GamePlayer>?) {
        // A token tournament needs a valid token user. Otherwise it is kept as pending and sign-in
        // starts, and retryPendingJoin resubmits it afterward. Any other case clears the pending
        // entry.
        if (Currency.TOKEN.currencyKey == g?.winnings && !ModelManager.get()
                .loadUserAccountDetail().isValidTokenUser
        ) {
            pendingTournament = g
            contract!!.startSignInForResult()
            return
        } else {
            pendingTournament = null
        }
        val start = System.currentTimeMillis()
        // The guard is checked after the token step, so a sign-in redirect does not consume it.
        if (!canHandleNextClick) return
        canHandleNextClick = false
        // Poll until the jersey cache has been loaded, then start the spin once.
        disposables.clear()
        disposables.add(
            Observable.interval(1, TimeUnit.MILLISECONDS)
                .subscribe(
                    { aLong: Long ->
                        if (jerseyCacheLoaded) {
                            startSpin(g, start)
                            if (!disposables.isDisposed) {
                                disposables.dispose()
                                disposables = CompositeDisposable()
                            }
                        } else {
                            AppLogger.info("temp jersey not load")
                            canHandleNextClick = true
                        }
                    },
                    { t: Throwable ->
                        t.printStackTrace()
                        canHandleNextClick = true
                    }
                )
        )
    }

    @RequestFail
    override fun onRequestFailed(method: String, e: Throwable) {
        AppLogger.error(e)
        contract?.networkNotFound()
    }

    fun showGameForTournament(data: TournamentGame<GamePlayer>) {
        var game: AvailableGame? = null
        // Linear search by gameKey; when no available game matches, nothing is shown.
        for (g in availableGames.orEmpty()) {
            if (g.key == data.gameKey) {
                game = g
                break
            }
        }
        if (game != null) {
            contract!!.showGameTypeInfo(game, data._id)
        }
    }

    fun retryPendingJoin() {
        // Resubmits only when the user is now a valid token user and a tournament is still
        // pending.
        if (ModelManager.get().loadUserAccountDetail().isValidTokenUser) if (pendingTournament != null) {
            scheduleTournamentEntry(pendingTournament)
        }
    }

    fun fetchTournaments(type: LeagueType?=null) {
        // With neither a stored nor a given league there is nothing to query; a given type
        // replaces the stored leagueType.
        if(leagueType == null && type == null)return
        contract?.showLoading()
        if(type != null)
            leagueType = type
        val userId = ModelManager.get().userModel.userId

        // The league name is sent in lowercase, and a null userId throws at the !! operator.
        api.getAvailableTournaments(userId!!, leagueType?.name?.lowercase(), gameData?.currencyType?.currencyKey, "all","android")
    }

    private fun startSpin(data: TournamentGame<GamePlayer>?, start: Long) {
        if (data == null) return
        // Example: fee 50 and spinCost 10 need at least 60 chips, and a balance of exactly 60
        // passes.
        val totalCost = data.fee + data.spinCost
        if (ModelManager.get().loadBalance().chip >= totalCost) {
            val game = availableGames?.firstOrNull { it.key == data.gameKey }
            // If gameData is null no spin starts, but the click guard is still reopened below.
            if (gameData != null) {
                gameData!!.currentGame = game
                gameData!!.currentTournamentGame = data
                gameData!!.gameId = game?._id
                gameData!!.gameKey = data.gameKey
                gameData!!.gameTypeName = game?.formatedName
                // The league is taken from gameData's own leagueType, not from the tournament.
                gameData!!.league = gameData!!.leagueType?.league
                gameData!!.tournamentId = game?.tournamentId
                gameData!!.remain = data.remain
                gameData!!.remainDefault = data.remain
                gameData!!.spinCost = data.spinCost
                contract?.goToSpin(gameData!!)
            }
            canHandleNextClick = true
        } else {
            contract?.showLowChipsDialogDelayed()
            canHandleNextClick = true
        }
    }
}
