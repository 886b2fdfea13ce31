/*
 * Runs the spin screen for BaseSpinFragment. It keeps the GameData of the current lineup and the
 * mode flags, sends spin, respin, lock, unlock, join, commit and abort requests, and turns their
 * responses into gameData, balance, analytics and fragment updates. Start-up uses RxJava:
 * onFragmentCreate loads the default bitmaps and, when recreated from a bundle, restores the state
 * and the league jerseys, while initFragment reads the game data from the arguments and sets up
 * the page either for a new game or for an existing lineup. Most requests go through the API proxy
 * and are paired by name with the @Callback handlers, while lock and unlock take Retrofit
 * callbacks directly. gameData and the flags are saved to the bundle and to ModelManager, so a
 * recreated presenter resumes in the same mode.
 */
package app.presenter

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.APIHelper
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.SpinHelper
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.custom.EventBusHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.BaseSpinFragment
import com.norterio.fantasyspin.log.UsageCollecter
import com.norterio.fantasyspin.model.AvailableGame
import com.norterio.fantasyspin.model.Balance
import com.norterio.fantasyspin.model.GameData
import com.norterio.fantasyspin.model.InitConfigs
import com.norterio.fantasyspin.model.Tournament
import com.norterio.fantasyspin.model.response.ContainsBalanceResult
import com.norterio.fantasyspin.model.response.CrewTournamentJoinResponse
import com.norterio.fantasyspin.model.response.DefaultResult
import com.norterio.fantasyspin.model.response.GetTournamentResponse
import com.norterio.fantasyspin.model.response.JoinTournamentsResponse
import com.norterio.fantasyspin.model.response.LockPlayerResponse
import com.norterio.fantasyspin.model.response.SpinPlayerResponse
import com.norterio.fantasyspin.model.response.StartRespinResponse
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import com.kochava.base.Tracker
import io.reactivex.disposables.CompositeDisposable
import helpers.DisposableUtils
import helpers.SpanHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import callback.NotificationCallback
import com.norterio.fantasyspin.DialogException
import com.norterio.fantasyspin.event.NotificationUpdateEvent
import com.norterio.fantasyspin.model.notifications.APINotification
import com.norterio.fantasyspin.model.response.BaseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus

class SpinPresenter: BaseFragmentPresenter<BaseSpinFragment>() {
    /**
     * Set from GameData.isRestoreMode in initFragment or from the bundle. Together with editMode
     * it selects the spin status label, the startRespin branch and the refreshRespinView path.
     */
    private var restoreMode = false
    /**
     * Set from GameData.isEditTournament. In edit mode startRespin sends no injured player id, and
     * handleSpinResponse keeps the existing lineup id.
     */
    private var editMode = false
    /**
     * True when the tournament type starts with "quick_pick". It makes onGetTournamentResponse
     * join through the friend-tournament request and makes the spin animation show 0 remaining
     * spins.
     */
    private var quickPick = false
    private var owner = false
    /**
     * Set by refreshRespinView once the respin view has been refreshed, and by resetFlags.
     */
    private var restoreInited = false
    /**
     * Outcome of the last join response, exposed through isCrewJoined.
     */
    private var joinSucceeded = false
    private var callEditSpin = false
    private var crewGameMode = false
    private var fromLineupJoined = false
    private var initialized = false
    /**
     * Limits enableSpinAfterRestore to one call per join: the request methods set this flag when
     * they call it at once, and the join handlers call it only while the flag is still false.
     */
    private var joinDialogShown = false
    /**
     * When true, the join request methods enable the fragment right away instead of waiting for
     * the join response.
     */
    private var delayTransition = false
    private var firstLoad = true
    private var jerseysPending = true

    private var gameData = GameData()
    private var costDetail: InitConfigs.CostDetail? = null
    /**
     * Balance from the last successful spin, kept until applyBalance publishes it; requestSpin and
     * applyBalance set it back to null.
     */
    private var balance: Balance? = null
    private var api: API? = null
    private var disposables: CompositeDisposable? = null

    private var rank = ""
    private var totalLineups = ""
    /**
     * Lock count of the last spin or respin request, sent as the value of the spin and respin
     * analytics events.
     */
    private var currentLockCount = 0
    /**
     * Chip and token gains of the last spin; applyBalance shows a positive gain once and then
     * resets it.
     */
    private var earnedChips = 0.0
    private var earnedTokens = 0.0
    /**
     * Locks returned by startRespin in edit mode; refreshRespinView applies them once and then
     * drops the list.
     */
    private var editModeLocks: ArrayList<Int>? = null
    /**
     * Slot indexes locked during the current spin. requestUnlockPlayer sends "0" for these and "1"
     * for any other slot, and clearLockedPlayers empties the set when a spin starts.
     */
    private var lockedPlayerIds = HashSet<Int>()

    private var handler = Handler()

    override fun getTutorialIndex(): Int {
        return 5
    }

    override fun onFragmentCreate(args: Bundle?, savedInstanceState: Bundle?) {
        // The composite exists before either start-up stream is added. initFragment's stream is
        // skipped entirely while it is still null.
        disposables = CompositeDisposable()

        // Recreation from saved state: the presenter state comes back from the bundle, the jerseys
        // are loaded off the main thread, and only after that are the fragment's own state and
        // views restored.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
            disposables?.add(
                Observable.just(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap {
                        // The proxy is not saved in the bundle, so it is built here when missing.
                        if (api == null) api = RemoteProxy.reflect(API::class.java, this)
                        contract?.loadDefaultBitmap()
                        val league = LeagueType.valueOfByLeague(gameData.league)?.name?.lowercase(Locale.getDefault()) ?: ""
                        loadJerseyCache(league)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        contract?.hideLoadingView()
                        AppLogger.info("載入目標聯盟球衣完成")
                        // Runs on the main thread once the jersey load has emitted. The fragment
                        // restores its own state first and is then rebuilt from the restored
                        // gameData and the stored balance.
                        getContract()?.restoreInstanceState(savedInstanceState)
                        if (contract != null) {
                            contract!!.initFromGameData(gameData, ModelManager.get().loadBalance())
                            val tournamentGame = gameData.currentTournamentGame
                            if (tournamentGame != null) {
                                val lockCosts = tournamentGame.lockCosts
                                // The displayed lock cost is the first entry of the tournament's
                                // lockCosts, or 20 when that list is null or empty.
                                val cost = if (Utility.isNotEmptyOrNull(lockCosts)) {
                                    lockCosts?.get(0) ?: 0
                                } else {
                                    20
                                }
                                // -1 goes to applySlotCount when there is no current game.
                                contract!!.applySlotCount(gameData.currentGame?.lockCount ?: -1)
                                contract!!.setupInfoButton(gameData.currentGame, gameData.singleTournamentId, gameData.isCrewGame)
                                contract!!.updateSpinCostDisplay(!isQuickPick(), gameData.hasInstantWin, cost, gameData.perIntst, gameData.instantWinType)
                            }
                            contract!!.applyLastBitmaps(ModelManager.get().gameModel.teamPictures)
                        }
                    }
            )
        } else {
            // Fresh start: only the default bitmaps are loaded, on an io thread, before the
            // loading view is hidden; the game data is read later by initFragment.
            disposables?.add(
                Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map {
                        contract?.loadDefaultBitmap()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { contract?.hideLoadingView() },
                        { it.printStackTrace() }
                    )
            )
        }
    }

    override fun onFragmentResume() {
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentDestroy() {
        // Clearing the last-joined lineup id means a later cancelLineup for that lineup no longer
        // skips the abort request.
        ModelManager.get().gameModel.putLastJoinedLineupId("")
        disposables?.let { DisposableUtils.dispose(it) }
    }

    fun showLoading() {
        contract?.scheduleResume(true)
    }

    /**
     * Does nothing until a spin response has stored a balance. Gains above zero are shown once and
     * reset. The fragment and EventBus listeners then get the new chip, token and ticket values,
     * and the balance is dropped, so a second call does nothing.
     */
    fun applyBalance() {
        if (balance != null) {
            AppLogger.info("put Right Balance")
            if (earnedChips > 0) {
                AppLogger.showEarnedChips(contract?.activity, earnedChips)
                earnedChips = 0.0
            }
            if (earnedTokens > 0) {
                AppLogger.showEarnedTokens(contract?.activity, earnedTokens)
                earnedTokens = 0.0
            }

            getContract()?.updateCurrency(balance?.chip ?: 0, balance?.token ?: 0, true)
            EventBusHelper.updateBalance(balance?.token ?: 0, balance?.chip ?: 0, balance?.ticket ?: 0)
            balance = null
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // When a gameData entry was saved, the ModelManager copy written by
            // onSaveInstanceState is loaded first. If that copy is gone, the fragment goes home
            // and no other field is restored.
            if (savedInstanceState.containsKey("gameData")) {
                val model = ModelManager.get().restoreGameData()
                if (model == null) {
                    contract?.goHome()
                    return
                } else {
                    updateGameData(model)
                }
            }
            // The bundle's GameData is applied afterwards and replaces the ModelManager copy. The
            // keys match onSaveInstanceState; a missing boolean reads as false and a missing
            // number as zero.
            updateGameData(savedInstanceState.getSerializable("gameData") as GameData)
            restoreMode = savedInstanceState.getBoolean("restoreMode")
            editMode = savedInstanceState.getBoolean("editMode")
            quickPick = savedInstanceState.getBoolean("isQuickPick")
            callEditSpin = savedInstanceState.getBoolean("callEditSpin")
            restoreInited = savedInstanceState.getBoolean("isRestoreInited")
            crewGameMode = savedInstanceState.getBoolean("isCrewGameMode")
            owner = savedInstanceState.getBoolean("isOwner")
            fromLineupJoined = savedInstanceState.getBoolean("isFromLineupJoined")
            currentLockCount = savedInstanceState.getInt("currentLockCount")
            earnedChips = savedInstanceState.getDouble("currentEarnChips")
            earnedTokens = savedInstanceState.getDouble("currentEarnToken")
            // Null when nothing was saved, since onSaveInstanceState skips a null list.
            editModeLocks = savedInstanceState.getIntegerArrayList("onEditModeStartlocks")
            lockedPlayerIds = savedInstanceState.getSerializable("currentLocksInOnceSpin") as HashSet<Int>
            delayTransition = savedInstanceState.getBoolean("mDelayTransition")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("gameData", gameData)
        outState.putBoolean("restoreMode", restoreMode)
        outState.putBoolean("editMode", editMode)
        outState.putBoolean("isQuickPick", quickPick)
        outState.putBoolean("callEditSpin", callEditSpin)
        outState.putBoolean("isRestoreInited", restoreInited)
        outState.putBoolean("isCrewGameMode", crewGameMode)
        outState.putBoolean("isOwner", owner)
        outState.putBoolean("isFromLineupJoined", fromLineupJoined)
        outState.putInt("currentLockCount", currentLockCount)
        outState.putDouble("currentEarnChips", earnedChips)
        outState.putDouble("currentEarnToken", earnedTokens)
        if (editModeLocks != null) {
            outState.putIntegerArrayList("onEditModeStartlocks", editModeLocks)
        }
        outState.putSerializable("currentLocksInOnceSpin", lockedPlayerIds)
        outState.putBoolean("mDelayTransition", delayTransition)

        // This ModelManager copy is the one onRestoreInstanceState checks before deciding whether
        // to go home.
        ModelManager.get().saveGameData(gameData)
    }

    fun isInitialized(): Boolean = initialized

    /**
     * The initialized check only covers calls made after the stream has emitted, because
     * setInitialized runs in the success handler.
     */
    @Synchronized
    fun initFragment(arg: Bundle?) {
        if (initialized) {
            AppLogger.info("return init reason= already init.")
            return
        }
        AppLogger.info("start initFragment.")
        disposables?.add(
            Observable.just(0)
                .subscribeOn(Schedulers.io())
                .map {
                    getCostDetail()
                    if (arg == null || !arg.containsKey("EXTRA_GAME_DATA")) {
                        // The exception messages are codes that the error handler below maps to
                        // fragment actions.
                        throw RuntimeException("2")
                    }
                    updateGameData(arg.getSerializable("EXTRA_GAME_DATA") as GameData)
                    // A missing BOOLEAN2 flag reads as false.
                    fromLineupJoined = arg.getBoolean("BOOLEAN2", false)
                    editMode = gameData.isEditTournament
                    restoreMode = gameData.isRestoreMode
                    api = RemoteProxy.reflect(API::class.java, this)
                    !isRestoreMode()
                }
                .flatMap { loadFirst: Boolean ->
                    val league = LeagueType.valueOfByLeague(gameData.league)

                    // An unknown league emits false without setting up the page; initialization is
                    // still marked done.
                    if (league != null)
                        if (loadFirst) {
                            buildGameLeagueLoad(league)
                        } else {
                            buildLineupLeagueLoad(league)
                        }
                    else
                        Observable.just(false)
                }
                .subscribe(
                    {
                        setInitialized(true)
                    },
                    {
                        // Only RuntimeExceptions are acted on, and each of them is logged. "1"
                        // reports a game-data error, "2" finishes the fragment, "3" does nothing
                        // more, "4" cancels the lineup and "5" tells the fragment the spin view
                        // was created. Any other message, such as that of a null pointer
                        // exception, is logged and nothing else happens.
                        if (it is RuntimeException) {
                            AppLogger.logException(it)
                            when (it.message) {
                                "1" -> contract?.onGameDataError()
                                "2" -> contract?.finishFragment()
                                "3" -> Unit
                                "4" -> cancelLineup()
                                "5" -> contract?.onSpinViewCreated()
                            }
                        }
                    }
                )
        )
    }

    /**
     * Emits true after loading the league's jerseys into the cache and recording the league as
     * selected. It emits false when the jerseys were already cached or when the load threw. The
     * value is emitted without completing, so later steps react to onNext only.
     */
    private fun loadJerseyCache(league: String): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            if (SpinHelper.hasCacheJersey(league)) {
                AppLogger.verbose("不需載入球衣")
                emitter.onNext(false)
            } else {
                AppLogger.info("準備預先載入目標聯盟球衣:$league")
                SpinHelper.loadCacheJerseyBitmap(league)
                ModelManager.get().gameModel.putSelectedLeague(league)
                emitter.onNext(true)
            }
        }.onErrorReturn { false }
    }

    /**
     * New-game path: checks the ids, sets the crew, quick-pick and owner flags and loads the
     * jerseys. Then, on the main thread, it sets up the page and the costs and moves the fragment
     * into either the prepared or the stopped state.
     */
    private fun buildGameLeagueLoad(arg: LeagueType): Observable<Boolean> {
        return Observable.just(arg)
            .flatMap { leagueType: LeagueType ->
                if (gameData == null) throw RuntimeException("1")
                val gameId = gameData.gameId
                val gameKey = gameData.gameKey

                // A missing game id or key ends the load with code "1".
                if (gameId == null || gameKey == null) throw RuntimeException("1")

                crewGameMode = gameData.isCrewGame

                // Outside crew mode a current game is required and is stored as the available
                // game; without it the load ends with code "3".
                if (!isCrewGameMode()) {
                    gameData.currentGame?.also { ModelManager.get().gameModel.putCurrentAvailableGame(it) }
                        ?: throw RuntimeException("3")

                    // A missing tournament or type counts as not quick pick.
                    quickPick = (gameData.currentTournamentGame?.type ?: "").startsWith("quick_pick")
                } else {
                    quickPick = (gameData.currentTournamentGame?.type ?: "").startsWith("quick_pick")

                    if (gameData.currentTournamentGame != null) {
                        // Ownership is only read in crew mode.
                        owner = (gameData.currentTournamentGame as Tournament<*>).isOwner
                    }

                    AppLogger.info("isOwner:${isOwner()}")
                }

                // A detached fragment ends the load with code "4", which cancels the lineup.
                contract ?: throw RuntimeException("4")
                loadJerseyCache(leagueType.name.lowercase(Locale.getDefault()))
            }.observeOn(AndroidSchedulers.mainThread()).map {
                contract?.apply {
                    // Without a tournament the lock cost stays 20, and the slot count and info
                    // button are left alone. With a tournament it is the first configured cost, or
                    // 20 for an empty list.
                    var lockCost = 20
                    val tournamentGame = gameData.currentTournamentGame
                    if (tournamentGame != null) {
                        val lockCosts = tournamentGame.lockCosts
                        lockCost = if (Utility.isNotEmptyOrNull(lockCosts)) {
                            lockCosts?.get(0) ?: 0
                        } else {
                            20
                        }

                        // 6 slots are used when there is no current game.
                        applySlotCount(gameData.currentGame?.lockCount ?: 6)
                        setupInfoButton(gameData.currentGame, gameData.singleTournamentId, gameData.isCrewGame)
                    }

                    // Quick pick starts with 1 remaining spin, whatever the game data says.
                    initSpinPage(
                        gameData,
                        gameData.currentGame,
                        lockCost,
                        if (!quickPick) gameData.remain else 1,
                        quickPick,
                        gameData.spinCost,
                        ModelManager.get().loadBalance(),
                    )
                    updateSpinCostDisplay(
                        !quickPick,
                        gameData.hasInstantWin,
                        lockCost,
                        gameData.perIntst,
                        gameData.instantWinType
                    )
                }
                // A user who still needs the tutorial and has not seen the mascot gets
                // onSpinPrepared; everyone else gets onSpinStop.
                if (!ModelManager.get().userModel.shownMascot && ModelManager.get().userModel.needTutorial) {
                    contract?.onSpinPrepared()
                } else {
                    contract?.onSpinStop()
                }
                true
            }
    }

    /**
     * Restore-mode path for an existing lineup. A lineup id is required, otherwise code "5". The
     * page is set up with no current game, a lock cost of 0 and a null cost in the display.
     */
    private fun buildLineupLeagueLoad(arg: LeagueType): Observable<Boolean> {
        return Observable.just(arg).flatMap {
            if (!Utility.isNotEmptyOrNull(gameData.lineupId)) {
                throw RuntimeException("5")
            }
            loadJerseyCache(arg.name.lowercase(Locale.getDefault()))
        }.observeOn(AndroidSchedulers.mainThread())
            .map {
                val spinCost = gameData.spinCost
                AppLogger.info("載入目標聯盟球衣完成")
                // The league is recorded as selected here even when loadJerseyCache found it
                // already cached.
                ModelManager.get().gameModel.putSelectedLeague(arg.name.lowercase(Locale.getDefault()))
                contract?.apply {
                    initSpinPage(
                        gameData,
                        null,
                        0,
                        gameData.remain,
                        quickPick,
                        spinCost,
                        ModelManager.get().loadBalance(),
                    )
                }
                getContract()?.updateSpinCostDisplay(
                    !quickPick,
                    gameData.hasInstantWin,
                    null,
                    gameData.perIntst,
                    gameData.instantWinType
                )
                true
            }
    }

    /**
     * Answers the getTournament request sent by checkBalanceAndJoin. A failure or a missing
     * tournament re-enables submit and closes with the message. Otherwise the tournament goes into
     * gameData and the game model, and quick pick joins it as a friend tournament while other
     * games join it as a crew tournament.
     */
    @com.grasea.grandroid.api.Callback("getTournament")
    fun onGetTournamentResponse(response: GetTournamentResponse) {
        if (!response.isSuccess || response.tournament == null) {
            contract?.enableSubmit()
            contract?.showErrorAndFinish(response.message)
            return
        }
        gameData.currentTournamentGame = response.tournament
        ModelManager.get().gameModel.putFriendCreatedTournament(response.tournament)
        if (quickPick) {
            requestJoinFriendTournament(response.tournament)
        } else {
            api?.joinCrewTournament(
                gameData.singleTournamentId,
                ModelManager.get().userModel.userId,
                gameData.league, gameData.gameKey, gameData.lineupId
            )
        }
    }

    /**
     * Caches the spin cost detail from the init config. While the config or its consumption
     * section is missing, the result is null and the lookup repeats on the next call.
     */
    fun getCostDetail(): InitConfigs.CostDetail? {
        if (costDetail == null) {
            val config = ModelManager.get().initConfig?.consumption
            costDetail = if (config == null) null else config.costSpin
        }
        return costDetail
    }

    fun setGameData(arg: GameData?) {
        setGameDataWithReload(arg, false)
    }

    /**
     * Null is ignored; with reload true the fragment is also asked to rebuild its UI settings.
     */
    fun setGameDataWithReload(arg: GameData?, reload: Boolean) {
        if (arg != null) {
            updateGameData(arg)
            if (reload) {
                val fragment = getContract()
                fragment?.reloadUISetting()
            }
        }
    }

    fun updateGameData(arg: GameData) {
        AppLogger.verbose("updateGameData: $arg")
        // Every change of game data passes through here, so the fragment's instant-win display
        // follows it.
        gameData = arg
        getContract()?.setInstantWinData(arg)
    }

    fun handleSpinResponse(response: SpinPlayerResponse, isRespin: Boolean) {
        // Shared by spin and respin responses; isRespin only changes which analytics events are
        // sent.
        if (APIHelper.isSuccess(response.result)) {
            if (response.firstLineup != null && response.firstLineup == true) {
                UsageCollecter.sendEvent("enter_first_lineup")
            }
            ModelManager.get().gameModel.putCurrentRemain(response.remain)
            balance = response.balance
            // Edit and restore modes keep the lineup they started with; only a fresh spin takes
            // the lineup id from the response.
            if (!gameData.isEditTournament && !gameData.isRestoreMode) {
                gameData.lineupId = response.lineupId
            }
            gameData.remain = response.remain
            gameData.players = response.pickedPlayers
            gameData.totalScore = response.totalScore
            gameData.starCount = response.stars
            gameData.spinCost = response.spinCost

            val league = gameData.league
            val defaultBalance = ModelManager.get().loadBalance()
            // The stored balance is read before updateBalance replaces it, so the differences are
            // the gains. For example, 500 stored chips and 530 in the response give earnedChips
            // 30, while a drop gives a negative value that applyBalance does not show.
            val chipBefore = defaultBalance.chip
            val tokenBefore = defaultBalance.token
            earnedChips = (balance!!.chip - chipBefore).toDouble()
            earnedTokens = (balance!!.token - tokenBefore).toDouble()
            gameData.updateTournamentId(response.joinedTournamentId)
            ModelManager.get().updateBalance(balance, false)
            getCostDetail()

            // Spin status label: edit mode gives "respin", restore mode gives "respin_injured",
            // and anything else gives "spin".
            val spinStatus = if (editMode) "respin" else if (restoreMode) "respin_injured" else "spin"
            AppLogger.trackSpinCost(FantasySpinApplication.getInstance(), spinStatus, gameData.spinCost)

            // The chip figure shown is the old balance minus this spin's cost rather than the
            // response balance: 500 chips and a cost of 20 show 480.
            getContract()?.updateCurrency(
                chipBefore - gameData.spinCost,
                ModelManager.get().userModel.token,
                true
            )
            EventBusHelper.updateBalance(
                balance!!.token,
                chipBefore - gameData.spinCost,
                balance!!.ticket
            )

            // Analytics: an edit-mode respin logs <league>_respin with the lock count to Firebase
            // and Tracker. A respin outside edit mode logs <league>_respin_injured to Firebase
            // only. A normal spin logs the lowercased <league>_spin to Firebase and <league>_spin
            // to Tracker.
            if (isRespin) {
                if (editMode) {
                    val bundle = Bundle()
                    bundle.putDouble("value", currentLockCount.toDouble())
                    FirebaseAnalytics.getInstance(FantasySpinApplication.getInstance())
                        .logEvent("${league}_respin", bundle)
                    val calendar = Calendar.getInstance()
                    Tracker.sendEvent(
                        Tracker.Event(league!! + "_respin")
                            .setUserId(ModelManager.get().userModel.userId)
                            .setUserName(ModelManager.get().loadUserAccountDetail().name)
                            .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time))
                            .setDate(calendar.time)
                    )
                } else {
                    FirebaseAnalytics.getInstance(FantasySpinApplication.getInstance()).logEvent("${league}_respin_injured", null)
                }
            } else {
                val bundle = Bundle()
                bundle.putDouble("value", currentLockCount.toDouble())
                FirebaseAnalytics.getInstance(FantasySpinApplication.getInstance())
                    .logEvent(league!!.lowercase(Locale.getDefault()) + "_spin", bundle)
                val calendar = Calendar.getInstance()
                Tracker.sendEvent(
                    Tracker.Event("${league}_spin")
                        .setUserId(ModelManager.get().userModel.userId)
                        .setUserName(ModelManager.get().loadUserAccountDetail().name)
                        .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time))
                        .setDate(calendar.time)
                )
            }

            val teamsMap = ModelManager.get().getTeamByLeague(league)
            val teamBitmaps = ModelManager.get().gameModel.teamPictures
            jerseysPending = false
            // Quick pick passes 0 remaining spins to the animation.
            contract?.startSpinAnimation(league, teamBitmaps, teamsMap, response.pickedPlayers, response.totalScore, response.stars, if (quickPick) 0 else response.remain)
            // Kept for showRankInfo.
            rank = response.rank
            totalLineups = response.totalLineups
        } else if (APIHelper.isChipNotEnough(response.invalid)) {
            contract?.clearSlotting()
            contract?.showNotEnoughCurrencyDialog()
        } else if (APIHelper.isTokenNotEnough(response.invalid)) {
            contract?.clearSlotting()
            contract?.showNotEnoughCurrencyDialog()
        } else {
            contract?.onErrorAndReset(response.message, response.buttonAction)
        }
    }

    fun showLockCostAt(arg: Int) {
        contract?.setLockCostText(lockCostAt(arg))
    }

    fun startRespin() {
        // The league falls back to the game model's selected league, and edit mode sends null for
        // the injured player id.
        val selectedLineup = gameData.league ?: ModelManager.get().gameModel.selectedLeague
        val playerId = gameData.currentInjuredPlayerId
        val lineupId = gameData.lineupId
        api?.startRespin(selectedLineup, lineupId, if (editMode) null else playerId, gameData.gameKey, gameData.singleTournamentId)
    }

    @com.grasea.grandroid.api.Callback("startRespin")
    fun onStartRespinPlayerResponse(response: StartRespinResponse) {
        // On success the response replaces the cost, lock costs, game, remain, players and
        // instant-win data in gameData; the tournament is replaced only when one is returned.
        if (APIHelper.isSuccess(response.result)) {
            response.game?.gameTitleFromApi = response.title
            gameData.spinCost = response.spinCost
            gameData.lockCosts = response.lockCosts
            gameData.currentGame = response.game
            gameData.remain = response.remain
            gameData.players = response.pickedPlayers
            gameData.perIntst = response.instantWin
            gameData.hasInstantWin = response.hasInstantWin
            if (response.tournament != null) {
                gameData.currentTournamentGame = response.tournament
            }
            // TOKEN only when the tournament's winnings are "token"; no tournament gives CHIPS.
            gameData.instantWinType =
                if ("token" == gameData.currentTournamentGame?.winnings)
                    Currency.TOKEN
                else
                    Currency.CHIPS
            val league = gameData.league
            // Edit mode rebuilds the game from the response (id, key and slot count), keeps the
            // locks the lineup already has and prices the next lock at their count.
            if (editMode) {
                val teamsMap = ModelManager.get().getTeamByLeague(league)
                val teamBitmaps = ModelManager.get().gameModel.teamPictures

                response.game?.let {
                    val currentGames = ArrayList<AvailableGame>()
                    it.gameTitleFromApi = response.title
                    currentGames.add(it)
                    gameData.gameId = it._id
                    gameData.gameKey = it.key
                    gameData.currentGame = it
                    contract?.applySlotCount(it.lockCount)
                }

                editModeLocks = response.locks
                // Worked: locks [2,4] with lock costs [10,20,30] give currentCost 30; with five
                // locks the last cost, 30, is used.
                val currentCost = lockCostAt(editModeLocks!!.size)
                contract?.setupInfoButton(response.game, gameData.singleTournamentId, gameData.isCrewGame)
                contract?.setGameTitle(response.game?.gameTitleFromApi)

                // Here any winnings value other than the chip currency key counts as TOKEN.
                var instantWinType = Currency.CHIPS
                if (Currency.CHIPS.currencyKey != gameData.currentTournamentGame!!.winnings) {
                    instantWinType = Currency.TOKEN
                }

                // Chip winnings keep the game title. Token winnings get a title made of the fee,
                // the entry-currency icon marker, " TO WIN " and a token icon marker, passed
                // through SpanHelper.replaceIcons.
                if (instantWinType == Currency.CHIPS) {
                    contract?.setGameTitle(response.game?.gameTitleFromApi)
                } else {
                    val titleBuilder = StringBuilder(FormattingUtils.formatNumbersForApp(gameData.currentTournamentGame?.fee ?: 0))
                    titleBuilder.append(" ")
                    if (Currency.CHIPS.currencyKey == gameData.currentTournamentGame!!.currency) {
                        titleBuilder.append("@chip nofs icon@")
                    } else {
                        titleBuilder.append("@token icon@")
                    }
                    titleBuilder.append(" TO WIN ").append("@token icon@")
                    contract?.setGameTitle(SpanHelper.replaceIcons(titleBuilder.toString(), FantasySpinApplication.getInstance()))
                }

                rank = response.rank
                totalLineups = response.totalLineups
                contract?.restoreSpinState(league, teamBitmaps, teamsMap, gameData.players, response.totalScore, response.stars, currentCost, response.remain, gameData.spinCost)
                contract?.setEnterByText(gameData.currentTournamentGame?.enterBy)
                getContract()?.updateSpinCostDisplay(!quickPick, gameData.hasInstantWin, currentCost, response.instantWin, instantWinType)
            } else if (restoreMode) {
                // Restore mode records which slot is being respun, which refreshRespinView uses,
                // and restores the view with a lock cost of 0.
                gameData.currentRespinPlayerIndex = response.respinIndex
                val teamsMap = ModelManager.get().getTeamByLeague(league)
                val teamBitmaps = ModelManager.get().gameModel.teamPictures
                rank = response.rank
                totalLineups = response.totalLineups
                contract?.restoreSpinState(league, teamBitmaps, teamsMap, gameData.players, response.totalScore, response.stars, 0, response.remain, response.spinCost)
            }
        } else {
            // A failed start always resets with the "back" button action.
            contract?.onErrorAndReset(response.message, "back")
        }
    }

    fun getGameData(): GameData {
        return gameData
    }

    /**
     * The current game's fee, 0 without a game, is checked against the stored chip balance before
     * the tournament is fetched; the join itself is sent from onGetTournamentResponse.
     */
    fun checkBalanceAndJoin(typeResource: Boolean) {
        joinDialogShown = false
        delayTransition = typeResource
        val fee = if (quickPick) {
            gameData.currentGame?.fee ?: 0
        } else {
            gameData.currentGame?.fee ?: 0
        }
        if (ModelManager.get().loadBalance().chip >= fee) {
            api?.getTournament(gameData.singleTournamentId)
            // With typeResource true the fragment is enabled at once and joinDialogShown is set,
            // so the join handler will not enable it again.
            if (delayTransition) {
                contract?.enableSpinAfterRestore(delayTransition)
                joinDialogShown = true
            }
        } else {
            contract?.enableSubmit()
            contract?.showNotEnoughCurrencyDialog()
        }
    }

    /**
     * No local balance check happens here; a chip shortage comes back through
     * onJoinTournamentSuccess.
     */
    fun requestJoinTournament(typeResource: Boolean) {
        joinDialogShown = false
        delayTransition = typeResource
        api?.joinTournament(
            ModelManager.get().userModel.userId,
            gameData.league,
            gameData.lineupId,
            gameData.gameKey,
            gameData.singleTournamentId
        )
        if (delayTransition) {
            contract?.enableSpinAfterRestore(delayTransition)
            joinDialogShown = true
        }
    }

    /**
     * Always delayed: the fragment is enabled as soon as the request is sent, and the tournament's
     * own league, game key and id are used instead of those in gameData.
     */
    fun requestJoinFriendTournament(friendCreatedTournament: Tournament<*>) {
        joinDialogShown = false
        delayTransition = true
        api?.joinTournament(ModelManager.get().userModel.userId, friendCreatedTournament.league, gameData.lineupId, friendCreatedTournament.gameKey, friendCreatedTournament._id)
        if (delayTransition) {
            contract?.enableSpinAfterRestore(delayTransition)
            joinDialogShown = true
        }
    }

    @com.grasea.grandroid.api.Callback("joinCrewTournament")
    fun onJoinCrewTournamentSuccess(result: CrewTournamentJoinResponse) {
        // Copies the expected rank and rewards, replaces the tournament when one is returned, and
        // enables the fragment unless a request method already did.
        if (result.isSuccess) {
            joinSucceeded = true

            gameData.expectedRank = result.expectedRank
            gameData.expectedReward = result.expectedReward
            gameData.expectedRewardChip = result.expectedRewardChip
            gameData.expectedRewardTicket = result.expectedRewardTicket
            val tournament = result.tournament
            if (tournament != null) {
                gameData.currentTournamentGame = tournament
            }
            gameData.currentTournamentGame?.bestReward = result.tournament?.bestReward

            if (!joinDialogShown) {
                contract?.enableSpinAfterRestore(delayTransition)
                joinDialogShown = true
            }
        } else {
            joinSucceeded = false
            // A chip shortage shows the currency dialog; any other failure shows the message and
            // leaves with the server's button action.
            if (APIHelper.isChipNotEnough(result.invalid)) {
                contract?.showNotEnoughCurrencyDialog()
            } else {
                contract?.showAlertAndBack(result.message, result.buttonAction)
            }
        }
    }

    @com.grasea.grandroid.api.Callback("joinTournament")
    fun onJoinTournamentSuccess(result: JoinTournamentsResponse) {
        // On top of the crew-join handling, a success sends <league>_join_tournament to Tracker
        // and applies any returned balance to the fragment, EventBus and ModelManager. It also
        // records this lineup as the last joined one, which makes cancelLineup skip the abort
        // request.
        if (result.isSuccess) {
            joinSucceeded = true

            gameData.expectedRank = result.expectedRank
            gameData.expectedReward = result.expectedReward
            gameData.expectedRewardChip = result.expectedRewardChip
            gameData.expectedRewardTicket = result.expectedRewardTicket
            if (result.tournament != null) {
                gameData.currentTournamentGame = result.tournament
            }
            val calendar = Calendar.getInstance()
            Tracker.sendEvent(
                Tracker.Event(gameData.league!! + "_join_tournament")
                    .setUserId(ModelManager.get().userModel.userId)
                    .setUserName(ModelManager.get().loadUserAccountDetail().name)
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time))
                    .setDate(calendar.time)
            )

            result.balance?.let {
                getContract()?.updateCurrency(it.chip, it.token, true)
                EventBusHelper.updateBalance(ModelManager.get().userModel.token, it.chip, it.ticket)
                ModelManager.get().updateBalance(it, true)
            }

            ModelManager.get().gameModel.putLastJoinedLineupId(gameData.lineupId)

            if (!joinDialogShown) {
                contract?.enableSpinAfterRestore(delayTransition)
                joinDialogShown = true
            }
        } else {
            joinSucceeded = false
            if (APIHelper.isChipNotEnough(result.invalid)) {
                contract?.showNotEnoughCurrencyDialog()
            } else {
                contract?.showAlertAndBack(result.message, result.buttonAction)
            }
        }
    }

    fun refreshRespinView() {
        // Restore alone calls lockOthers with the respin slot index. Restore with edit locks the
        // slots from startRespin, defaulting to none, and then drops that list so it is applied
        // once. Other modes only finish the slot animations. restoreInited is set in every case.
        if (restoreMode && !editMode) {
            contract?.lockOthers(gameData.currentRespinPlayerIndex)
            contract?.onAllSlotAnimationDone()
            contract?.refreshLockIcons()
        } else if (restoreMode && editMode) {
            if (editModeLocks == null) editModeLocks = ArrayList()
            contract?.lockPlayers(editModeLocks!!)
            contract?.onAllSlotAnimationDone()
            contract?.refreshLockIcons()
            editModeLocks = null
        } else {
            contract?.onAllSlotAnimationDone()
        }
        restoreInited = true
    }

    fun showRankInfo() {
        contract?.updateRank(rank, totalLineups, true)
    }

    /**
     * Single-slot respin: sends the injured player's id and slot index from gameData.
     */
    fun requestRespin() {
        val league = gameData.league
        val playerId = gameData.currentInjuredPlayerId
        val index = gameData.currentRespinPlayerIndex
        val userId = ModelManager.get().userModel.userId
        api?.respin(
            league,
            userId,
            playerId,
            index,
            0,
            gameData.gameKey,
            gameData.singleTournamentId
        )
    }

    /**
     * Locks go as a JSON array, so [1,3] is sent as "[1,3]" and currentLockCount becomes 2 for the
     * analytics in handleSpinResponse. The <league>_spin Tracker event is sent with the request,
     * before any response arrives.
     */
    fun requestRespinWithLocks(userLocks: ArrayList<Int>) {
        currentLockCount = userLocks.size
        val league = gameData.league
        val userId = ModelManager.get().userModel.userId
        api?.respin(
            league,
            userId,
            0,
            Gson().toJson(userLocks).toString(),
            gameData.gameKey,
            gameData.singleTournamentId
        )
        val calendar = Calendar.getInstance()
        Tracker.sendEvent(
            Tracker.Event(league!! + "_spin")
                .setUserId(ModelManager.get().userModel.userId)
                .setUserName(ModelManager.get().loadUserAccountDetail().name)
                .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time))
                .setDate(calendar.time)
        )
    }

    /**
     * Both respin and spinPlayer responses go through handleSpinResponse.
     */
    @com.grasea.grandroid.api.Callback("respin")
    fun onRespinPlayerResponse(response: SpinPlayerResponse) {
        handleSpinResponse(response, true)
    }

    @com.grasea.grandroid.api.Callback("spinPlayer")
    fun onSpinPlayerResponse(response: SpinPlayerResponse) {
        handleSpinResponse(response, false)
    }

    fun showTournamentLock(lockPosition: Int, playerIndex: Int) {
        val cost = lockCostAt(lockPosition)
        contract?.showPlayerStatsDialog(lockPosition, playerIndex, cost, gameData.currentTournamentGame?.firstStart)
    }

    /**
     * The dialog's slot total is the number of configured lock costs.
     */
    fun showLockCost(playerIndex: Int, lockIndex: Int) {
        val totalSlots = gameData.safeLockCost.size
        val lockCost = lockCostAt(lockIndex)
        contract?.showConfirmLockDialog(playerIndex, lockIndex, totalSlots, lockCost)
    }

    fun clearLockedPlayers() {
        lockedPlayerIds.clear()
    }

    /**
     * Picks totalTempSize distinct random positions among the cached team pictures and shows the
     * bitmaps at those positions, in the map's iteration order. The loop runs until it has that
     * many distinct positions, so it only ends when the picture count allows it. With no cached
     * pictures the user is sent to the splash screen.
     */
    fun showRandomJerseys(leagueKey: String, totalTempSize: Int) {
        val determining = ModelManager.get().gameModel.teamPictures
        val randomSet = HashSet<Int>()

        if (determining != null && determining.isNotEmpty()) {
            while (randomSet.size < totalTempSize) {
                AppLogger.debug("randomSet.size=" + randomSet.size + ", totalTempSize=" + totalTempSize + ", teamPictures.keys.size=" + determining.keys.size)
                randomSet.add(Utility.random(0, determining.keys.size - 1))
            }

            val bitmaps = ArrayList<Bitmap>()
            var index = 0

            for (key in determining.keys) {
                if (randomSet.contains(index)) {
                    determining[key]?.let { bitmaps.add(it) }
                }
                index++
            }

            contract?.loadTempJerseyBitmap(bitmaps)
        } else {
            contract?.goToSplash()
        }
    }

    /**
     * Adds slot clearing to the base handling; a failed commitRespin result comes here.
     */
    override fun onRequestFailed(type: String) {
        super.onRequestFailed(type)
        contract?.clearSlotting()
    }

    /**
     * Failure hook for proxy requests, also used by requestUnlockPlayer. A failed abortSpin still
     * cancels the lineup locally, and a failed getTournament re-enables submit. Every other
     * failure is logged, shown as no network and clears the slots.
     */
    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        if ("abortSpin" == methodName) {
            contract?.onCancelLineup(false)
        } else {
            if ("getTournament" == methodName) {
                contract?.enableSubmit()
            }
            AppLogger.logException(e)
            contract?.networkNotFound()
            contract?.clearSlotting()
        }
    }

    fun isQuickPick(): Boolean {
        return quickPick
    }

    fun setInitialized(arg: Boolean) {
        initialized = arg
    }

    fun isOwner(): Boolean {
        return owner
    }

    override fun onNetworkNotConnected() {
        super.onNetworkNotConnected()
    }

    fun requestSpin(userLocks: ArrayList<Int>) {
        // A pending balance from an earlier spin is dropped so applyBalance cannot show it for
        // this one.
        balance = null
        currentLockCount = userLocks.size
        // The mascot intro runs once per user, because the flag is stored before onSpinInit is
        // called.
        if (!ModelManager.get().userModel.shownMascot) {
            ModelManager.get().userModel.putShownMascot(true)
            contract?.onSpinInit()
        }
        api?.spinPlayer(
            ModelManager.get().userModel.userId,
            gameData.league,
            gameData.gameKey,
            gameData.gameId,
            Gson().toJson(userLocks).toString(),
            0,
            gameData.singleTournamentId,
            gameData.lineupId
        )
    }

    /**
     * Lock prices are indexed by the lock count including this lock, so userLocks must be
     * non-empty. With costs [10,20,30] and two locks, this lock costs 20 and the next 30; at the
     * end of the list the next cost repeats the current one. More locks than costs goes to
     * onLockError, and too few chips fails without sending a request.
     */
    fun requestLockPlayer(playerIndex: Int, userLocks: ArrayList<Int>) {
        val gameId = gameData.gameId
        val gameKey = gameData.gameKey
        val selectedLeague = gameData.league
        val currentTournament = gameData.currentTournamentGame
        val lockCosts = gameData.safeLockCost
        if (lockCosts.size >= userLocks.size) {
            val requestCost = lockCosts[userLocks.size - 1]
            if (ModelManager.get().userModel.chip >= requestCost) {
                api?.lockPlayer(
                    ModelManager.get().userModel.userId,
                    selectedLeague,
                    gameKey,
                    playerIndex.toString(),
                    gameData.singleTournamentId,
                    gameData.lineupId
                )?.enqueue(object : Callback<LockPlayerResponse?> {
                    // A transport failure and an empty body both unlock the slot again and show
                    // the network error.
                    override fun onFailure(call: Call<LockPlayerResponse?>, t: Throwable) {
                        onLockFailed(playerIndex, t)
                    }

                    override fun onResponse(
                        call: Call<LockPlayerResponse?>,
                        response: Response<LockPlayerResponse?>
                    ) {
                        val nextCost = if (lockCosts.size > userLocks.size) {
                            lockCosts[userLocks.size]
                        } else {
                            requestCost
                        }
                        val body = response.body()
                        if (body != null) {
                            handleLockResponse(playerIndex, nextCost, body)
                        } else {
                            onLockFailed(playerIndex, null)
                        }
                    }
                })
            } else {
                contract?.onLockFailed(playerIndex)
            }
        } else {
            contract?.onLockError(lockCosts, userLocks)
        }
    }

    fun onLockFailed(playerIndex: Int, th: Throwable?) {
        contract?.unlockIndex(playerIndex)
        contract?.networkNotFound()
    }

    fun handleLockResponse(playerIndex: Int, lockCost: Int?, response: LockPlayerResponse) {
        // A success counts only when it carries a balance: the balance is then stored and
        // published, the slot joins lockedPlayerIds and the fragment gets the next price. An
        // invalid code starting with "chip", in any case, is treated as a chip shortage; anything
        // else is shown as an alert.
        if (APIHelper.isSuccess(response.result)) {
            val calendar = Calendar.getInstance()
            val league = gameData.league
            Tracker.sendEvent(
                Tracker.Event(league!! + "_lock")
                    .setUserId(ModelManager.get().userModel.userId)
                    .setUserName(ModelManager.get().loadUserAccountDetail().name)
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time))
                    .setDate(calendar.time)
            )
            response.balance?.let {
                ModelManager.get().updateBalance(it)
                getContract()?.updateCurrency(it.chip, it.token, true)
                EventBusHelper.updateBalance(it)
                lockedPlayerIds.add(playerIndex)
                contract?.onLockSuccess(playerIndex, lockCost)
            }
        } else if (Utility.isNotEmptyOrNull(response.invalid) && response.invalid!!.startsWith("chip", ignoreCase = true)) {
            contract?.onLockFailed(playerIndex)
        } else {
            contract?.onLockAlert(response.message)
        }
    }

    fun requestUnlockPlayer(playerId: Int) {
        val call = api?.unlockPlayer(
            ModelManager.get().userModel.userId,
            gameData.league, gameData.gameKey, playerId.toString(),
            if (lockedPlayerIds.contains(playerId)) "0" else "1",
            gameData.singleTournamentId, gameData.lineupId
        )

        call?.enqueue(object : Callback<ContainsBalanceResult?> {
            override fun onResponse(call: Call<ContainsBalanceResult?>, response: Response<ContainsBalanceResult?>) {
                // A non-2xx response is ignored. A success applies any returned balance before
                // onUnlockSuccess, and a failed result goes to onBalanceResult.
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.isSuccess) {
                        result.balance?.let {
                            ModelManager.get().updateBalance(it)
                            getContract()?.updateCurrency(it.chip, it.token, true)
                            EventBusHelper.updateBalance(it)
                        }
                        contract?.onUnlockSuccess(playerId)
                    } else {
                        contract?.onBalanceResult(result)
                    }
                }
            }

            override fun onFailure(call: Call<ContainsBalanceResult?>, ex: Throwable) {
                onRequestFailed("unlockPlayer", ex)
            }
        })
    }

    fun commitRespin() {
        api?.commitRespin(gameData.league, gameData.lineupId, gameData.gameKey, gameData.singleTournamentId)
    }

    @com.grasea.grandroid.api.Callback("commitRespin")
    fun onCommitRespinResponse(response: JoinTournamentsResponse) {
        // The expected results and the tournament replace those in gameData, the tournament even
        // when the response has none.
        if (response.isSuccess) {
            gameData.expectedRank = response.expectedRank
            gameData.expectedReward = response.expectedReward
            gameData.expectedRewardChip = response.expectedRewardChip
            gameData.expectedRewardTicket = response.expectedRewardTicket
            gameData.currentTournamentGame = response.tournament
            if (editMode) {
                contract?.handleSubmitResult(gameData, restoreMode, editMode)
            } else {
                // Outside edit mode the result goes through NotificationRemoveCallback with the
                // restore notification id of the game data.
                val firstPlayerId = gameData.currentRestoreNotificationId
                NotificationRemoveCallback(firstPlayerId, this).execute()
            }
        } else {
            // Goes to the one-argument onRequestFailed, which clears the slots.
            onRequestFailed("commitRespin")
        }
    }

    @com.grasea.grandroid.api.Callback("abortSpin")
    fun onAbortSpinResponse(result: DefaultResult) {
        // Success cancels locally with false; a failure shows the result message and keeps the
        // lineup.
        if (result.isSuccess()) {
            contract?.onCancelLineup(false)
        } else {
            contract?.showResultMessage(result)
        }
    }

    fun cancelLineup() {
        // A lineup just joined on this screen is not aborted on the server, and the fragment gets
        // onCancelLineup(true). Other lineups send <league>_cancel_lineup and abortSpin; a
        // successful abort response or a failed request then ends in onCancelLineup(false).
        if (ModelManager.get().gameModel.lastJoinedLineupId != gameData.lineupId) {
            val calendar = Calendar.getInstance()
            Tracker.sendEvent(
                Tracker.Event(gameData.league + "_cancel_lineup")
                    .setUserId(ModelManager.get().userModel.userId)
                    .setUserName(ModelManager.get().loadUserAccountDetail().name)
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time))
                    .setDate(calendar.time)
            )
            api?.abortSpin(
                ModelManager.get().userModel.userId,
                gameData.league,
                gameData.lineupId,
                gameData.singleTournamentId,
                gameData.gameKey
            )
        } else {
            contract?.onCancelLineup(true)
        }
    }

    fun isNormalSpin(): Boolean {
        return !editMode && !restoreMode
    }

    fun isCrewGameMode(): Boolean = crewGameMode

    fun isFromLineupJoined(): Boolean = fromLineupJoined

    fun isEditMode(): Boolean = editMode

    fun isRestoreInited(): Boolean = restoreInited

    fun isCallEditSpin(): Boolean = callEditSpin

    fun isRestoreMode(): Boolean = restoreMode

    fun isCrewJoined(): Boolean = joinSucceeded

    // The names BaseSpinFragment calls, joined to the methods above.
    fun spin() = if (isNormalSpin()) requestSpin(SpinHelper.getLockingPlayersIndex(contract!!.slotLayouts)) else requestRespin()
    /**
     * Unlike spin, this always sends a fresh spin, never a respin.
     */
    fun quickPickSpin(userLocks: ArrayList<Int>) = requestSpin(userLocks)
    fun respin(userLocks: ArrayList<Int>) = requestRespinWithLocks(userLocks)
    fun requestLockConfirm(playerIndex: Int, lockIndex: Int) = showLockCost(playerIndex, lockIndex)
    fun requestPlayerStats(lockPosition: Int, playerIndex: Int) = showTournamentLock(lockPosition, playerIndex)
    fun updateLockCount(lockCount: Int) = showLockCostAt(lockCount)
    fun onSpinStart() = clearLockedPlayers()
    /**
     * These names differ from the fields they return (isRespin reads editMode, hasGameData reads
     * initialized), so check the target before changing a caller.
     */
    fun isRespin(): Boolean = isEditMode()
    fun isEditLineup(): Boolean = isRestoreMode()
    fun isRespinAfterEdit(): Boolean = isRestoreInited()
    fun hasNewPoints(): Boolean = isCallEditSpin()
    fun isTournamentSpin(): Boolean = isQuickPick()
    fun needsBalanceCheck(): Boolean = isCrewGameMode()
    fun hasJoinAttempt(): Boolean = isOwner()
    fun isGameDataReady(): Boolean = isCrewJoined()
    fun isLaunchedFromHome(): Boolean = isFromLineupJoined()
    fun hasGameData(): Boolean = isInitialized()

    /**
     * Sets restore and edit mode together, so isNormalSpin becomes false and refreshRespinView
     * takes its restore-with-edit branch.
     */
    fun resetFlags() {
        callEditSpin = true
        restoreInited = true
        restoreMode = true
        editMode = true
    }

    // Falls back to the last configured cost when the index is past the end of the list.
    private fun lockCostAt(index: Int): Int {
        val costs = gameData.safeLockCost
        // Worked: costs [10,20,30] give 20 for index 1 and 30 for index 5, and an empty list gives
        // 0 for any index.
        return if (costs.isNotEmpty() && costs.size > index) {
            costs[index]
        } else if (costs.isEmpty()) {
            0
        } else {
            costs[costs.size - 1]
        }
    }

    /**
     * On removal of a notification, deletes it from the user's notification list, publishes the
     * new count, and then hands gameData and the mode flags to the fragment's handleSubmitResult.
     */
    class NotificationRemoveCallback(com: String?, private val spin: SpinPresenter) :
        NotificationCallback(com) {
        override fun onNotificationRemoved(notificationId: String, notification: APINotification) {
            val notifications: MutableList<APINotification> =
                ModelManager.get().userModel.notificationsList
            val i = notifications.iterator()
            while (i.hasNext()) {
                // Only the first match is removed, so a duplicated id leaves the other entries in
                // place.
                if (i.next().get_id() == notificationId) {
                    AppLogger.info("removed $notificationId")
                    i.remove()
                    break
                }
            }
            var n = 0
            for (notification in notifications) {
                // Counts the notifications whose dialog value is zero or more.
                if (notification.getDialog() >= 0) {
                    n++
                }
            }
            // Posted sticky, so subscribers that register later still receive the latest count.
            EventBus.getDefault().postSticky(NotificationUpdateEvent(n))
            // viewOf is cast to the spin fragment; when no fragment is attached, nothing is
            // submitted.
            val spinFragment = spin.viewOf() as BaseSpinFragment?
            spinFragment?.handleSubmitResult(
                spin.gameData,
                spin.isRestoreMode(),
                spin.isEditMode()
            )
        }

        /**
         * A failed removal is only logged, and handleSubmitResult is not called on this path.
         */
        override fun onFailure(response: BaseResponse) {
            AppLogger.info("read failed " + response.message)
        }
    }

    /**
     * Error consumer that prints the stack trace.
     */
    object PrintStackTraceAction : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Records the failure in Crashlytics, wrapped in a DialogException with the cause text, then
     * returns false.
     */
    object JerseyLoadFailureLogger : (Throwable) -> Boolean {
        override fun invoke(th: Throwable): Boolean {
            FirebaseCrashlytics.getInstance()
                .recordException(DialogException("Load temp jersey failed. reason=\n$th"))
            return false
        }
    }

    companion object
}
