/*
 * Shows the tournaments of one sports league as a list with sticky section headers, and lets the
 * user switch league by tab, filter by tournament type and entry kind, sort by entry fee or prize
 * pool, and enter a tournament. Its public methods draw the data they are given. User actions are
 * passed to the presenter together with the current filter fields. selectLeague keeps
 * selectedLeague and grouper in step, and grouper.isEntriesChanged tells showTournaments whether
 * to rebuild the entry dropdown. setupTournamentList must run before showTournaments or
 * filterTournamentOptions, because both cast the dropdown adapters it creates.
 */
package app.fragments

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import dialogs.GameDetailView
import app.dialogs.OfferWallPopups
import dialog.PopupAdDialog
import com.norterio.fantasyspin.common.utils.onSafeClick as clicks
import spannable.spannableText
import app.presenter.TournamentListPresenter
import app.ui.binding.SubmitTeamBinding
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.ProfileLauncher
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.TextStyles
import com.norterio.fantasyspin.TutorialManager
import com.norterio.fantasyspin.TutorialType
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.activitys.MainActivity
import com.norterio.fantasyspin.activitys.SpinActivity
import com.norterio.fantasyspin.adapter.PickTextRecyclerAdapter
import com.norterio.fantasyspin.adapter.TournamentGameAdapter
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.Icons
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.grouper.ITournamentGrouper
import com.norterio.fantasyspin.common.grouper.MLBGrouper
import com.norterio.fantasyspin.common.grouper.NFLGrouper
import com.norterio.fantasyspin.common.grouper.PGAGrouper
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.gone
import com.norterio.fantasyspin.common.utils.visible
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.custom.views.DropDownRecyclerView
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.dialog.NotEnoughCurrencyDialog
import com.norterio.fantasyspin.fragment.BaseSpinFragment
import com.norterio.fantasyspin.model.AdLocale
import com.norterio.fantasyspin.model.AvailableGame
import com.norterio.fantasyspin.model.GameData
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.TournamentGame
import com.norterio.fantasyspin.model.response.AvailableTournamentsResponse
import com.norterio.fantasyspin.model.response.GetLeagueStatusResponse
import com.google.android.gms.ads.AdSize
import com.google.firebase.analytics.FirebaseAnalytics
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.kochava.base.Tracker
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import java.util.Calendar
import java.util.Locale

/**
 * singleton = false gives each fragment instance its own TournamentListPresenter rather than a
 * shared one.
 */
@UsingPresenter(value = TournamentListPresenter::class, singleton = false)
class TournamentSelectFragment : BaseFragment<TournamentListPresenter, SubmitTeamBinding>() {

    /**
     * The adapter is kept in a field so the enter and info callbacks, and showTournaments, reach
     * the same instance; it is cleared in onDestroy.
     */
    private var tournamentAdapter: TournamentGameAdapter? = null
    private var selectedLeague: LeagueType? = null
    /**
     * Holds the game-detail dialog currently shown, so showGameTypeInfo can dismiss it before
     * opening another.
     */
    private var activeDialog: BaseDialogFragment<*>? = null
    private var tournamentTypeDropDown: DropDownRecyclerView? = null
    private var entryDropDown: DropDownRecyclerView? = null
    private var prizePoolDropDown: DropDownRecyclerView? = null
    /**
     * Both filters start empty until the user picks from a dropdown, and are passed to the
     * presenter as they are.
     */
    private var selectedTournamentType = ""
    private var selectedEntryFilter = ""
    /**
     * -1 means no sort picked yet; after a pick it holds the prize-pool dropdown position, 0 to 3.
     */
    private var sortIndex = -1
    /**
     * Created with the fragment, so posted work runs on the thread that built the fragment, after
     * its current message finishes.
     */
    private var handler: Handler = Handler()
    private val ENTRY_FILTER_OPTIONS = arrayListOf("ALL", "CHIP ENTRY", "TICKET ENTRY")
    /**
     * Replaced in selectLeague whenever the league changes; MLBGrouper is also the fallback for
     * leagues other than NFL and PGA.
     */
    private var grouper: ITournamentGrouper<TournamentGameAdapter.Section> = MLBGrouper()

    /**
     * Reassigned and filtered in filterTournamentOptions; the type dropdown reads it by index at
     * click time, so it must stay aligned with TOURNAMENT_TYPE_SHORT_OPTIONS.
     */
    private var TOURNAMENT_TYPE_OPTIONS = arrayListOf(
        "ALL",
        "STANDARD",
        "1V1 DUEL",
        "WINNER TAKE ALL",
        "50/50",
        "QUICK PICK",
        "OVER/UNDER FANTASY",
        "OVER/UNDER PARLAY"
    )
    /**
     * Label shown on the type button; position i here must match position i in
     * TOURNAMENT_TYPE_OPTIONS.
     */
    private var TOURNAMENT_TYPE_SHORT_OPTIONS = arrayListOf(
        "ALL",
        "STAND",
        "1V1",
        "WTA",
        "50/50",
        "QP",
        "O/U FANTASY",
        "O/U PARLAY"
    )

    /**
     * Sets a back-style nav bar, the play-now background and an NFL header style for the host
     * activity.
     */
    override fun getUISetting(): GrandroidActivity.UISettingEvent {
        val event = FantasyUIEvent(NavBarShowType.back)
        event.resBg = R.drawable.play_now_bg
        event.headerType = LeagueType.NFL
        return event
    }

    /**
     * With containsAd true only "ALL" and "CHIP ENTRY" pass, so ticket entry is hidden; with false
     * all three options are returned.
     */
    private fun filterEntryOptions(containsAd: Boolean): ArrayList<String> {
        return ArrayList(ENTRY_FILTER_OPTIONS.filter {
            !containsAd || it == "ALL" || it == "CHIP ENTRY"
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment can outlive its view, so the adapter is dropped only when the fragment
        // itself is destroyed.
        tournamentAdapter = null
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view goes, so the recycler and its holders are not
        // reachable from the adapter field, which lives longer.
        binding.recycler?.adapter = null
        super.onDestroyView()
    }

    /**
     * Every league change must go through here so the grouper used by showTournaments matches
     * selectedLeague; a null league keeps selectedLeague null but uses MLBGrouper.
     */
    private fun selectLeague(c: LeagueType?) {
        selectedLeague = c
        grouper = when (c) {
            LeagueType.NFL -> NFLGrouper()
            LeagueType.PGA -> PGAGrouper()
            else -> MLBGrouper()
        }
    }

    override fun showLoading() {
        binding.layoutLoading.root.visible()
    }

    override fun hideLoading() {
        binding.layoutLoading.root.gone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the fragment arguments and saved state to the presenter; the fragment itself reads
        // neither.
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun checkTutorialIfNeed() {
        TutorialManager.showTutorialIfNeeded(this, TutorialType.TYPE_SUBMIT_TEAM)
    }

    /**
     * Builds the list, the popup ad and the three dropdowns. It runs once per view, before any
     * tournament data is shown, and it also asks the presenter for league status, which drives the
     * tabs.
     */
    fun setupTournamentList(leagueType: LeagueType?, gameData: GameData) {

        presenter.loadLeagueStatus()

        binding.snakeLine.run {
            lineColor = ContextCompat.getColor(requireContext(), R.color.sys_green)
            lineWidth = context.resources.getDimension(R.dimen.dp_1_5)
        }

        // The popup is only created here; onResume shows it if it exists, and its dismiss callback
        // stops it from showing again.
        if (ModelManager.get().enableAd(AdLocale.POPUP_SELECT_TOURNAMENT)) {
            popupAdDialog = PopupAdDialog.newInstance(AdLocale.POPUP_SELECT_TOURNAMENT)
            popupAdDialog?.setOnDismissRunnable { onPopupDismissed() }
        }

        selectLeague(leagueType)
        updateHeader(leagueType)

        // The anonymous adapter subclass sends the enter and info buttons back to this fragment's
        // presenter.
        tournamentAdapter = object : TournamentGameAdapter() {
            override fun onClickEnter(
                holder: NormalItemViewHolder?,
                sectionIndex: Int,
                itemIndex: Int,
                item: TournamentGame<GamePlayer>?
            ) {
                // Entry is allowed when maxEntries is 0, or when total is below maxEntries. For
                // example, total 2 with maxEntries 3 enters, but total 3 with maxEntries 3 shows
                // the limit alert with 3. A null item passes as 0 < 1 and is still handed to the
                // presenter.
                if ((item?.maxEntries == 0) || ((item?.total) ?: 0) < (item?.maxEntries ?: 1)) {
                    MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                    presenter.scheduleTournamentEntry(item)
                } else {
                    AlarmUtils.alert(
                        this@TournamentSelectFragment.context,
                        this@TournamentSelectFragment.getString(
                            R.string.alert_entries_limition,
                            item?.total ?: 0
                        ), R.string.btn_ok
                    )
                }
            }

            override fun onItemInfoButtonClick(
                sectionIndex: Int,
                itemIndex: Int,
                data: TournamentGame<GamePlayer>?
            ) {
                MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                // The click sound plays before the null check, so a tap on an empty row still
                // makes a sound.
                data ?: return

                presenter.showGameForTournament(data)
            }
        }

        binding.recycler.layoutManager = StickyHeaderLayoutManager()
        binding.recycler.adapter = tournamentAdapter
        // Nested scrolling is turned off so the list does not pass scroll to an enclosing
        // scrolling parent.
        binding.recycler.isNestedScrollingEnabled = false

        // A game of type "prop_bet" starts the entry dropdown with only ALL and CHIP ENTRY.
        setupDropDowns(gameData.type == "prop_bet")
    }

    /**
     * Creates three dropdowns. Each pick updates its own field and button label and then refetches
     * through presenter.filterTournaments, passing all three current filter values.
     */
    private fun setupDropDowns(isPropBet: Boolean) {
        tournamentTypeDropDown = DropDownRecyclerView.Builder(activity)
            .setParentView(binding.anchorLeft)
            .setRecyclerAdapter(object :
                PickTextRecyclerAdapter(
                    activity,
                    TOURNAMENT_TYPE_OPTIONS,
                    PickTextRecyclerAdapter.TournamentSelectionItemConfig()
                ) {
                override fun onItemClick(holder: PickTextRecyclerAdapter.ViewHolder, index: Int, item: String) {
                    MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                    // The value is read from the current TOURNAMENT_TYPE_OPTIONS field, not from
                    // the list captured at build time, because filterTournamentOptions may have
                    // replaced that list.
                    selectedTournamentType = TOURNAMENT_TYPE_OPTIONS[index]
                    tournamentTypeDropDown?.hide()
                    binding.tvTournament.text = TOURNAMENT_TYPE_SHORT_OPTIONS[index]
                    // Unlike the other two dropdowns, this one does not set isEntriesChanged, so
                    // the next showTournaments rebuilds the entry dropdown list.
                    presenter.filterTournaments(selectedTournamentType, selectedEntryFilter, sortIndex)
                }
            })
            .matchParentWidth()
            .setAnimStyle(DropDownRecyclerView.AnimStyle.LEFT)
            .build()

        binding.layoutTournament.clicks {
            tournamentTypeDropDown?.toggle()
        }

        entryDropDown = DropDownRecyclerView.Builder(activity)
            .setParentView(binding.layoutType)
            .setRecyclerAdapter(object :
                PickTextRecyclerAdapter(
                    activity,
                    filterEntryOptions(isPropBet),
                    PickTextRecyclerAdapter.TournamentSelectionItemConfig()
                ) {
                override fun onItemClick(holder: PickTextRecyclerAdapter.ViewHolder, index: Int, item: String) {
                    MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                    selectedEntryFilter = item
                    entryDropDown?.hide()
                    binding.tvFilterType.text = item
                    // Setting this flag keeps showTournaments from replacing the entry list the
                    // user just picked from; showTournaments clears it again.
                    grouper.isEntriesChanged = true
                    presenter.filterTournaments(selectedTournamentType, selectedEntryFilter, sortIndex)
                }
            })
            .matchParentWidth()
            .setAnimStyle(DropDownRecyclerView.AnimStyle.CENTER)
            .build()

        binding.layoutType.clicks {
            entryDropDown?.toggle()
        }

        // The sort labels stay fixed; only the position, 0 to 3, reaches the presenter as
        // sortIndex, and optionsShort gives the button text at the same position.
        var options = arrayListOf("ENTRY FEE LOW TO HIGH", "ENTRY FEE HIGH TO LOW", "PRIZE POOL LOW TO HIGH", "PRIZE POOL HIGH TO LOW")
        var optionsShort = arrayListOf("ENTRY L - H", "ENTRY H - L", "PRIZE L - H", "PRIZE H - L")


        prizePoolDropDown = DropDownRecyclerView.Builder(activity)
            .setParentView(binding.anchorRight)
            .setRecyclerAdapter(object :
                PickTextRecyclerAdapter(
                    activity,
                    options,
                    PickTextRecyclerAdapter.TournamentSelectionItemConfig()
                ) {
                override fun onItemClick(holder: PickTextRecyclerAdapter.ViewHolder, index: Int, item: String) {
                    MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                    sortIndex = index
                    prizePoolDropDown?.hide()
                    // Set for the same reason as the entry filter: a sort change must not rebuild
                    // the entry dropdown list.
                    grouper.isEntriesChanged = true
                    binding.tvPrizePool.text = optionsShort[index]
                    presenter.filterTournaments(selectedTournamentType, selectedEntryFilter, sortIndex)
                }
            })
            .matchParentWidth()
            .setAnimStyle(DropDownRecyclerView.AnimStyle.RIGHT)
            .build()

        binding.layoutPrizePool.clicks {
            prizePoolDropDown?.toggle()
        }

    }

    /**
     * Falls back to the title "NFL FOOTBALL" when the type is null; the icon changes only if one
     * is found for the league.
     */
    private fun updateHeader(type: LeagueType?) {
        AppLogger.i("update leagueType:$type")
        binding.tvTitle.text = type?.displayNameWithSport ?: "NFL FOOTBALL"
        Icons.PlayNowIcon.valueOfByLeague(type?.league)?.run {
            binding.ivSportType.setImageResource(iconResId)
        }
    }

    /**
     * Works in two passes: it first records (section, position) pairs and then inserts. Inserting
     * in reverse order means later positions in a section are filled before earlier ones, so no
     * recorded position shifts. Empty input is returned unchanged.
     */
    private fun insertAds(sections: ArrayList<TournamentGameAdapter.Section>) {
        if (sections.size == 0)
            return
        val insertIndex = ArrayList<Pair<Int, Int>>()
        var sectionIndexOfAllTournaments = 0
        var gameCountInAllTournaments = 0

        // insert small banner ads every 4 tournaments
        sections.forEach { section ->
            val isLastSection = sections.indexOf(section) == sections.size - 1
            // The last item of the last section never gets a banner after it, because the medium
            // rectangle is appended there instead.
            val lastItem = section.items.size - 1
            section.items.forEachIndexed { index, item ->
                if ((lastItem != index) || !isLastSection) {
                    // The running count covers items in all sections. In the first section, count
                    // 1 puts a banner at position 2; after that, counts 5, 9, 13 and so on put one
                    // just after that item. With one section of 10 items, banners go after item
                    // positions 1 and 5; count 9 is the final item, so it is skipped.
                    if (sectionIndexOfAllTournaments == 0 && gameCountInAllTournaments == 1) {
                        insertIndex.add(Pair(sectionIndexOfAllTournaments, 2))
                    } else if ((gameCountInAllTournaments - 1) % 4 == 0) {
                        insertIndex.add(Pair(sectionIndexOfAllTournaments, index + 1))
                    }
                }
                gameCountInAllTournaments++
            }
            sectionIndexOfAllTournaments++
        }

        // Pairs were recorded in ascending section and position order, so reversing them inserts
        // from the end backwards.
        insertIndex.reversed().forEach {
            sections[it.first].items.add(
                it.second,
                TournamentGameAdapter.AdItem("YOUR_BANNER_AD_UNIT_ID", AdSize.BANNER)
            )
        }

        // Appended after the banners, so it always ends the last section.
        sections.last().items.add(
            TournamentGameAdapter.AdItem("YOUR_MEDIUM_RECTANGLE_AD_UNIT_ID", AdSize.MEDIUM_RECTANGLE)
        )
    }

    /**
     * Groups the tournaments for the current league, drops sections whose item list is empty (a
     * null list is kept), adds ads if enabled, and redraws all sections.
     */
    fun showTournaments(tournamentArrayList: ArrayList<TournamentGame<GamePlayer>>, containsAd: Boolean) {
        val sections = grouper.getSections(tournamentArrayList)
        val recyclerSections = ArrayList<TournamentGameAdapter.Section>()
        sections.forEach {
            if (it.items == null || it.items.isNotEmpty()) {
                recyclerSections.add(it)
            }
        }
        if (ModelManager.get().enableAd(AdLocale.SELECT_TOURNAMENT)) {
            insertAds(recyclerSections)
        }
        tournamentAdapter?.setSections(recyclerSections)
        tournamentAdapter?.notifyAllSectionsDataSetChanged()

        // The entry list is rebuilt from containsAd only when this refresh did not come from an
        // entry or sort pick. The cast requires setupDropDowns to have already run.
        if (!grouper.isEntriesChanged) {
            (entryDropDown?.adapter as PickTextRecyclerAdapter).list = filterEntryOptions(containsAd)
        }
        // Reset on every call, so the flag set by one dropdown pick affects only the refresh that
        // follows it.
        grouper.isEntriesChanged = false
    }

    fun startSignInForResult() {
        // 1233 is the request code that onActivityResult matches to retry the pending join after
        // sign-in.
        ProfileLauncher.launch(baseNavBarActivity, null, 1233);
    }

    /**
     * A null or empty message only logs the reason and shows nothing to the user.
     */
    fun showTournamentsError(response: AvailableTournamentsResponse) {
        AppLogger.i("reason:" + response.reason)
        if (Utility.isNotEmptyOrNull(response.message)) {
            // A message containing "gameKey" leaves this screen entirely: it opens MainActivity
            // with CLEAR_TOP and finishes the current activity.
            if (response.message?.contains("gameKey") == true) {
                baseNavBarActivity.changeActivity(
                    MainActivity::class.java,
                    MainActivity.createArguments(true),
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                baseNavBarActivity.finish()
            } else {
                alert(response.message)
            }
        }
    }

    /**
     * Draws one tab per league status, in LeagueType order. It picks the first playable league
     * when none is selected yet, and enables only tabs that can be played.
     */
    fun showLeagueStatus(leagueStatus: List<GetLeagueStatusResponse.LeagueStatus>, isCreateProfile: Boolean) {
        // hasPlay is true only when no status has isCanPlay, so the empty-state text shows and the
        // line under the tabs hides.
        val hasPlay = leagueStatus.firstOrNull {
            it.isCanPlay
        } == null


        binding.tvEmpty.text =
            spannableText("Sorry,\n", typeface = TextStyles.FontLoader.typeface())
                .append("there are no tournaments available at the moment.\nCheck back soon!")
                .build()
        binding.tvEmpty.visibleOrGone {
            hasPlay
        }
        binding.snakeLine.visibleOrGone {
            !hasPlay
        }

        // Leagues with no LeagueType sort last with order 99; such a league has no tab drawn, but
        // it still uses up a tab slot.
        leagueStatus.sortedBy {
            LeagueType.valueOfByLeague(it.league)?.order ?: 99
        }.forEachIndexed { index, leagueStatus ->
            val leagueType = LeagueType.valueOfByLeague(leagueStatus.league)
            // Only the first playable league in sorted order is chosen, because selectedLeague
            // stops being null after that; its tab then counts as selected below.
            if (selectedLeague == null && leagueStatus.isCanPlay) {
                selectLeague(leagueType)
                presenter.selectLeagueType(selectedLeague)
            }
            // Tabs are found by the resource names "tab1", "tab2" and so on, in sorted order; a
            // missing view makes tab null and that league is skipped.
            val tab = binding.switcher.findViewById<ConstraintLayout>(Utility.getResourceIdByName(requireContext(), "tab${index + 1}"))

            if (leagueType != null && tab != null) {
                val isSelected = selectedLeague == leagueType
                if (isSelected) {
                    updateHeader(selectedLeague)
                }
                tab.findViewById<ImageView>(R.id.ivIcon)?.run {
                    setImageResource(Icons.PlayNowIcon.valueOfByLeague(leagueType.league).iconResId)
                }
                tab.findViewById<FSTextView>(R.id.tvTab)?.run {
                    text = leagueType.name
                }
                tab.setBackgroundResource(if (isSelected) R.drawable.bg_tab_selected else R.drawable.default_row_bg)
                if (isSelected) {
                    val rect = Rect()
                    // The selected tab's on-screen bounds position the line drawn under it.
                    tab.getGlobalVisibleRect(rect)
                    binding.snakeLine.rect = rect
                }
                // In the create-profile flow only NFL can be tapped; other playable leagues are
                // dimmed to half opacity and get no click listener.
                if (leagueStatus.isCanPlay && (!isCreateProfile || leagueType == LeagueType.NFL)) {
                    tab.alpha = 1F
                    tab.setOnClickListener {
                        onLeagueTabClick(isSelected, leagueType, it)
                    }
                } else {
                    tab.alpha = 0.5F
                    tab.setOnClickListener(null)
                }

            }
        }
    }

    /**
     * isSelected is the value captured when the tab was bound, so tapping the current tab does
     * nothing; any other tab switches the league and reloads league status.
     */
    private fun onLeagueTabClick(isSelected: Boolean, c: LeagueType, v: View) {
        if (!isSelected) {
            selectLeague(c)
            presenter.selectLeagueType(selectedLeague)
            presenter.loadLeagueStatus()

        }
    }

    /**
     * Becomes true once the popup is dismissed and stays true for this fragment instance, so the
     * popup shows at most until the first dismissal.
     */
    private var popupDismissed = false
    private var popupAdDialog: PopupAdDialog? = null

    /**
     * Sends the screen name to Firebase Analytics, then shows the popup ad on each resume until it
     * has been dismissed; any exception while showing is logged rather than thrown.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(requireContext()).setCurrentScreen(requireActivity(), "SubmitTeam", "SubmitTeam")
        try {
            if (!popupDismissed && ModelManager.get()
                    .enableAd(AdLocale.POPUP_SELECT_TOURNAMENT)
            ) {
                fragmentManager?.apply {
                    popupAdDialog?.show(this, "popupAdDialog-submitteam")
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    /**
     * Marks the app as going to spin and hides the loader before anything else. Everything after
     * that needs a non-null host activity and selected league.
     */
    fun goToSpin(gameData: GameData) {
        val startTime = System.currentTimeMillis()
        baseNavBarActivity?.run {
            val c = Calendar.getInstance()
            val accountDetail = ModelManager.get().loadUserAccountDetail()
            FantasySpinApplication.getInstance().setGoingToSpin(true)

            this@TournamentSelectFragment.hideLoading()

            selectedLeague?.run {
                // The event name is the league name in lower case followed by "_select_game", for
                // example "nfl_select_game", stamped with the current time.
                Tracker.sendEvent(Tracker.Event(this.name.lowercase(Locale.getDefault()) + "_select_game")
                    .setUserId(accountDetail.userId)
                    .setUserName(accountDetail.name)
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(c.time))
                    .setDate(c.time))

                // SpinActivity opens only when the league has a fragment and the argument bundle
                // is built; otherwise the error is only logged.
                if (this.fragment != null) {
                    val bundle = FragmentSwitchActivity.buildArguments(
                        this.fragment,
                        BaseSpinFragment.createRegularArgs(gameData)
                    )
                    if (bundle != null) {
                        changeActivity(SpinActivity::class.java, bundle)
                    }
                } else {
                    AppLogger.i("LeagueType has some error: $selectedLeague")
                }
            }
        }
        // Logs the time this method took, in milliseconds.
        AppLogger.i("Spend time for go to spin:" + (System.currentTimeMillis() - startTime))
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            R.integer.request_submit_team -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A RESULT_OK here requires an Intent with extras; without either, the !!
                        // operators throw.
                        data!!.extras!!.getBoolean(
                            getString(R.string.request_go_home),
                            false
                        ).apply {
                            if (this) {
                                // The go-home flag is set on the application before MainActivity
                                // is opened with CLEAR_TOP.
                                FantasySpinApplication.getInstance().setGoHome(true)
                                baseNavBarActivity.changeActivity(
                                    MainActivity::class.java,
                                    MainActivity.createArguments(true),
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                            }
                        }
                    }
                    RESULT_CANCELED -> {
                        // When the user backs out of the submit screen, the tournament list is
                        // fetched again.
                        presenter.fetchTournaments()
                    }
                }
            }
            // Matches startSignInForResult; a pending join is retried only after a successful
            // sign-in.
            1233 -> {
                if (resultCode == RESULT_OK) {
                    presenter.retryPendingJoin()
                }
            }
        }
    }

    private fun showLowChipsDialog() {
        try {
            // Shown in the child fragment manager; any exception while showing is logged, not
            // thrown.
            NotEnoughCurrencyDialog.newInstance("low_chips_tourn")
                .show(childFragmentManager, "NotEnoughCurrencyDialog")
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    /**
     * Clearing the dialog reference together with the flag means onResume has nothing left to
     * show.
     */
    private fun onPopupDismissed() {
        popupDismissed = true
        popupAdDialog = null
    }

    companion object {
        /**
         * "DATA" is written only when data is non-null, but "BOOLEAN" is always written.
         */
        fun createArguments(data: GameData?, isCreateProfile: Boolean) = Bundle().apply {
            data?.run {
                putSerializable("DATA", this)
            }
            putBoolean("BOOLEAN", isCreateProfile);
        }
    }


    fun showOfferWall() {
        OfferWallPopups.newInstance("low_chips_play_now", true).show(childFragmentManager, "OfferWallPopupDialog")
    }

    /**
     * Posting delays the dialog until the current message finishes, and does so only while the
     * fragment has an activity.
     */
    fun showLowChipsDialogDelayed() {
        activity?.run {
            handler.post {
                showLowChipsDialog()
            }
        }
    }

    fun showGameTypeInfo(
        availableGame: AvailableGame,
        tournamentId: String
    ) {
        // Only one detail dialog is open at a time: any earlier one is dismissed before the new
        // one is made.
        activeDialog?.run {
            dialogDismiss()
            activeDialog = null
        }
        activeDialog = GameDetailView.newInstance(availableGame.name, availableGame, tournamentId, false)
        // The dismiss callback clears the reference, so a dialog the user closes is not dismissed
        // a second time.
        activeDialog?.setOnDismissRunnable { activeDialog = null }
        activeDialog?.show(childFragmentManager, "GameTypeInfoDialog")
    }

    /**
     * Rebuilds the tournament-type dropdown so it offers "ALL" plus only the types found in the
     * list.
     */
    fun filterTournamentOptions(tournamentArrayList: ArrayList<TournamentGame<GamePlayer>>, currency: Currency?) {
        // an entry turns false once a tournament of that type is in the list
        val optionStatus = kotlin.BooleanArray(9) { true }
        // Both lists are reset to the full set first, so a type missing from earlier data can
        // reappear.
        TOURNAMENT_TYPE_OPTIONS = arrayListOf(
            "ALL",
            "STANDARD",
            "1V1 DUEL",
            "WINNER TAKE ALL",
            "50/50",
            "QUICK PICK",
            "OVER/UNDER FANTASY",
            "OVER/UNDER PARLAY"
        )
        TOURNAMENT_TYPE_SHORT_OPTIONS = arrayListOf(
            "ALL",
            "STAND",
            "1V1",
            "WTA",
            "50/50",
            "QP",
            "O/U FANTASY",
            "O/U PARLAY"
        )

        // The when runs the first branch whose condition holds. Once a flag is false, its branch
        // no longer matches, so later checks can still clear other flags for the same tournament.
        tournamentArrayList.forEach {
            when {
                optionStatus[0] && it.type == "standard" -> optionStatus[0] = false
                optionStatus[1] && it.type == "duel" -> optionStatus[1] = false
                optionStatus[2] && it.type == "all_or_nothing" -> optionStatus[2] = false
                optionStatus[3] && it.type == "fifty" -> optionStatus[3] = false
                optionStatus[4] && it.type.startsWith("quick_pick") -> optionStatus[4] = false
                optionStatus[5] && it.isPropBetFantasy -> optionStatus[5] = false
                optionStatus[6] && it.isPropBetParlay -> optionStatus[6] = false
            }
        }

        // "ALL" is always kept, and each other label is kept when its flag was cleared. For
        // example, tournaments of type "duel" and "fifty" give ALL, 1V1 DUEL, 50/50.
        TOURNAMENT_TYPE_OPTIONS = ArrayList(TOURNAMENT_TYPE_OPTIONS.filter {
            when(it){
                "ALL" -> true
                "STANDARD" -> optionStatus[0] == false
                "1V1 DUEL" -> optionStatus[1] == false
                "WINNER TAKE ALL" -> optionStatus[2] == false
                "50/50" -> optionStatus[3] == false
                "QUICK PICK" -> optionStatus[4] == false
                "OVER/UNDER FANTASY" -> optionStatus[5] == false
                "OVER/UNDER PARLAY" -> optionStatus[6] == false
                else -> false
            }
        })

        // Filtered by the same flags, in the same order, so short labels stay aligned by position
        // with the full list; for the example above this gives ALL, 1V1, 50/50.
        TOURNAMENT_TYPE_SHORT_OPTIONS = ArrayList(TOURNAMENT_TYPE_SHORT_OPTIONS.filter {
            when(it){
                "ALL" -> true
                "STAND" -> optionStatus[0] == false
                "1V1" -> optionStatus[1] == false
                "WTA" -> optionStatus[2] == false
                "50/50" -> optionStatus[3] == false
                "QP" -> optionStatus[4] == false
                "O/U FANTASY" -> optionStatus[5] == false
                "O/U PARLAY" -> optionStatus[6] == false
                else -> false
            }
        })

        (tournamentTypeDropDown?.adapter as PickTextRecyclerAdapter).list = TOURNAMENT_TYPE_OPTIONS

    }

}
