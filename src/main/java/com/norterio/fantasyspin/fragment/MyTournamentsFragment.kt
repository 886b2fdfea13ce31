/*
 * Lists the user's tournaments or line-ups in a sticky-header recycler view, filtered by three
 * drop-downs: status (ACTIVE, UPCOMING, HISTORY), entry type (tournament or lineup) and prize
 * mode. Every filter change, each onResume and a 60-second interval while resumed call
 * presenter.loadTournaments with the current statusOption, typeOption and modeOption. Results
 * arrive through the public showTournaments and showLineups. These filter by modeOption, group
 * items into sections through the matching grouper, optionally splice in ad items and replace the
 * adapter's sections. Until the advanced flag is set, an empty first result makes the screen step
 * to another status and reload.
 */
package com.norterio.fantasyspin.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.presenter.TournamentPresenter
import app.ui.binding.MyTournamentBinding
import app.fragments.FragmentScreen
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.adapter.PickTextRecyclerAdapter
import com.norterio.fantasyspin.adapter.TournamentGameAdapter
import com.norterio.fantasyspin.adapter.UserTournamentAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.grouper.UserLineupGrouper
import com.norterio.fantasyspin.common.grouper.UserTournamentGrouper
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.custom.BottomPaddingDecoration
import com.norterio.fantasyspin.custom.views.DropDownRecyclerView
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.AdLocale
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Lineup
import com.norterio.fantasyspin.model.Tournament
import com.norterio.fantasyspin.model.TournamentGame
import com.norterio.fantasyspin.model.UserTournamentResponse
import com.google.android.gms.ads.AdSize
import com.google.firebase.analytics.FirebaseAnalytics
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import dialog.PopupAdDialog
import extensions.onClick
import io.reactivex.disposables.CompositeDisposable

/**
 * <h1>MyTournamentsFragment class</h1>
 * <p>
 * Shows the user's upcoming, active and past tournaments and line-ups.
 *
 */
@UsingPresenter(value = TournamentPresenter::class, singleton = false)
class MyTournamentsFragment :
    BaseFragment<TournamentPresenter, MyTournamentBinding>() {


    /**
     * Created in initViews. Its sections list is cleared and refilled by showTournaments and
     * showLineups, and its status option is updated whenever the status changes.
     */
    private var adapter: UserTournamentAdapter? = null

    /**
     * Built in setupDropDowns; each one is toggled by tapping its header layout and hidden after a
     * pick.
     */
    private var statusDropDown: DropDownRecyclerView? = null
    private var entriesDropDown: DropDownRecyclerView? = null
    private var prizeDropDown: DropDownRecyclerView? = null

    /**
     * While false, an empty result moves the status forward instead of showing an empty list. It
     * is set once a result has been accepted or the status fallback has run out.
     */
    private var advanced = false

    //Dropdown select type
    private val statusOptions = arrayListOf(statusHistory, statusActive, statusUpcoming)
    /**
     * Holds the same labels in the same order as statusOptions; the status drop-down takes its
     * header text from here by the picked position.
     */
    private val reversedStatusOptions = arrayListOf(statusHistory, statusActive, statusUpcoming)
    private lateinit var entryOptions: ArrayList<String>


    /**
     * Set when the popup ad is dismissed, so onResume does not show it again for this fragment
     * instance.
     */
    private var popupDismissed = false
    private var popupAdDialog: PopupAdDialog? = null

    // selected filters
    private var statusOption=statusActive
    /**
     * Either "tournament" or "lineup", set from the entries drop-down; updateStatusText treats any
     * other value as line-ups.
     */
    private var typeOption="tournament"
    /**
     * Position picked in the prize drop-down (0 all, 1 public, 2 crews, 3 chips only, 4 tokens
     * only). It is -1 until a pick is made, which the show methods treat as no filter.
     */
    private var modeOption=-1

    private val handler = Handler()

    /**
     * Both groupers start with ACTIVE, the value statusOption holds at this point, and are kept in
     * step through typeOption on each status change.
     */
    private val tournamentGrouper = UserTournamentGrouper(statusOption)
    private val lineupGrouper = UserLineupGrouper(statusOption)
    /**
     * Nulled by stopAutoRefresh and recreated by startAutoRefresh, so it holds at most one live
     * interval.
     */
    private var subscriptions: CompositeDisposable? = CompositeDisposable()

    /**
     * Insert ads to list
     *
     * @param isTournament whether the sections hold tournaments (otherwise line-ups)
     */
    private fun insertAds(sections: ArrayList<UserTournamentAdapter.Section>?, isTournament: Boolean) {
        // Null or empty section lists get no ads, which also keeps sections.last() below from
        // throwing on an empty list.
        if (sections == null) {
            return
        } else if (sections.size == 0) {
            return
        }
        val adId = if (isTournament) "YOUR_ADMOB_MY_TOURNEYS_BANNER_UNIT_ID" else "YOUR_ADMOB_MY_LINEUPS_BANNER_UNIT_ID"
        val topNoteId = if (isTournament) "YOUR_ADMOB_MY_TOURNEYS_RECTANGLE_UNIT_ID" else "YOUR_ADMOB_MY_LINEUPS_RECTANGLE_UNIT_ID"

        // Items are counted across all sections with one running index. Tournaments get a banner
        // after the second item and then after every third; line-ups get one after the first and
        // then after every second. The last item of the last section never gets a banner, because
        // a medium rectangle is appended there instead.
        val startPos = if (isTournament) 1 else 0
        val adCycle = if (isTournament) 3 else 2
        // Positions are gathered against the unmodified lists and applied in reverse afterwards,
        // so each insert lands behind the ones still pending and their indices stay valid.
        // Example, one tournament section of 8 items: index 1 gives (0, 2), index 4 gives (0, 5),
        // and index 7 is the last item and is skipped. Inserting at 5 and then at 2 puts banners
        // after the 2nd and 5th original items.
        val insertList = ArrayList<Pair<Int, Int>>() // first = section index, second = insert index

        // insert logic
        var index = 0
        sections.forEachIndexed { sectionIndex, section ->
            val isLastSection = sections.indexOf(section) == sections.size - 1 // insert or not
            // An empty section gives -1 here and adds nothing to the running index.
            val lastIndex = section.items.size - 1 // insert or not
            section.items.forEachIndexed { itemIndex, item ->
                if (lastIndex != itemIndex || !isLastSection) {
                    // In the first section itemIndex equals index, so startPos + 1 is the slot
                    // just after the item; later sections only use the modulo branch. Kotlin's %
                    // keeps the sign, so for tournaments (0 - 1) % 3 is -1 and index 0 gets no
                    // banner.
                    if (sectionIndex == 0 && index == startPos) {
                        insertList.add(Pair(sectionIndex, startPos + 1))
                    } else if ((index - startPos) % adCycle == 0) {
                        insertList.add(Pair(sectionIndex, itemIndex + 1))
                    }
                }
                index++
            }
        }

        // insert action
        insertList.reversed().forEach { pair ->
            sections[pair.first].items.add(pair.second, TournamentGameAdapter.AdItem(adId, AdSize.BANNER))
        }

        // The last section always ends with a medium rectangle, even when it has no items.
        sections.last().items.add(TournamentGameAdapter.AdItem(topNoteId, AdSize.MEDIUM_RECTANGLE))
    }

    /**
     * Fallback used while advanced is false. ACTIVE moves to UPCOMING and leaves advanced false,
     * so another empty result can move again; UPCOMING moves to HISTORY and sets advanced; any
     * other status just sets advanced. In every case the groupers are synced and the list is
     * reloaded.
     */
    private fun advanceStatus() {
        if (!advanced) {
            if (statusOption ==  statusActive) {
                statusOption = statusUpcoming
                binding.tvDrop1.text = statusOption
            } else if (statusOption == statusUpcoming) {
                advanced = true
                statusOption =  MyTournamentsFragment.statusHistory
                binding.tvDrop1.text = statusOption
            } else {
                advanced = true
            }
            tournamentGrouper.typeOption = statusOption
            updateStatusText()
            lineupGrouper.typeOption = statusOption
            presenter?.loadTournaments(statusOption,typeOption,modeOption)
        }
    }

    /**
     * Called from initViews; builds the three drop-downs and wires each header tap to toggle one
     * of them.
     */
    private fun setupDropDowns() {
        statusDropDown = DropDownRecyclerView.Builder(activity)
            .setParentView(binding.anchorLeft)
            .setRecyclerAdapter(object : PickTextRecyclerAdapter(activity, statusOptions,
                PickTextRecyclerAdapter.TournamentSelectionItemConfig()) {
                override fun onItemClick(holder: ViewHolder, position: Int, item: String) {
                    MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                    // Options are ordered HISTORY, ACTIVE, UPCOMING, so position 0 picks HISTORY.
                    statusOption = statusOptions[position]
                    updateStatusText()
                    statusDropDown?.hide()
                    binding.tvDrop1.text = reversedStatusOptions[position]
                    // The status is pushed to the adapter and both groupers before reloading, so
                    // the next result is grouped for the new status.
                    getAdapter()?.setStatusOption(statusOption)
                    tournamentGrouper.typeOption = statusOption
                    lineupGrouper.typeOption = statusOption
                    presenter.loadTournaments(statusOption,typeOption,modeOption)
                }

            }).matchParentWidth()
            .setAnimStyle(DropDownRecyclerView.AnimStyle.LEFT)
            .build()
        binding.layoutType.onClick{
            statusDropDown?.toggle()
        }

        // Position 0 maps to "tournament" and position 1 to "lineup" in the entries click handler.
        entryOptions = arrayListOf("TOURNEYS","LINE-UPS")

        entriesDropDown = DropDownRecyclerView.Builder(activity)
            .setParentView(binding.layoutEntries)
            .setRecyclerAdapter(object : PickTextRecyclerAdapter(activity, entryOptions,
                PickTextRecyclerAdapter.TournamentSelectionItemConfig()) {
                override fun onItemClick(holder: ViewHolder, position: Int, item: String) {
                    MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                    typeOption = if (position==0) "tournament" else if (position==1) "lineup" else ""
                    entriesDropDown?.hide()
                    binding.tvDrop2.text = item
                    updateStatusText()
                    // Flags both groupers that the entry type changed before the reload; the prize
                    // filter sets the same flags.
                    tournamentGrouper.isEntriesChanged = true
                    lineupGrouper.isEntriesChanged = true
                    getAdapter()?.setStatusOption(statusOption)
                    presenter.loadTournaments(statusOption,typeOption,modeOption)

                }

            }).matchParentWidth()
            .setAnimStyle(DropDownRecyclerView.AnimStyle.CENTER)
            .build()
        binding.layoutEntries.onClick{
            entriesDropDown?.toggle()
        }

        // The position picked here becomes modeOption directly, so the order of these labels must
        // match the mode numbers tested in showTournaments and showLineups.
        val prizeOptions = arrayListOf("ALL TOURNEYS", "PUBLIC", "CREWS", "CHIPS ONLY", "TOKENS ONLY")
        val prizeTitles = arrayListOf("ALL TOURNEYS", "PUBLIC", "CREWS", "CHIPS ONLY", "TOKENS ONLY")
        // prizeTitles supplies the header text for the picked position and mirrors prizeOptions.
        prizeDropDown = DropDownRecyclerView.Builder(activity)
            .setParentView(binding.anchorRight)
            .setRecyclerAdapter(FilterItemAdapter(prizeOptions, this, prizeTitles, activity,
                PickTextRecyclerAdapter.TournamentSelectionItemConfig()))
            .matchParentWidth()
            .setAnimStyle(DropDownRecyclerView.AnimStyle.RIGHT)
            .build()
        binding.layoutPrizePool.onClick {
            prizeDropDown?.toggle()
        }
    }

    /**
     * Called through the dialog's dismiss runnable. Dropping the reference releases the dialog,
     * while the flag blocks a new show.
     */
    private fun onPopupDismissed() {
        popupDismissed = true
        popupAdDialog = null
    }

    /**
     * Sets up the back-button nav bar, the play-now background and the NFL header.
     */
    override fun getUISetting(): GrandroidActivity.UISettingEvent {
        val uiSettingEvent = FantasyUIEvent(NavBarShowType.back)
        uiSettingEvent.resBg = R.drawable.play_now_bg
        uiSettingEvent.headerType = LeagueType.NFL
        return uiSettingEvent
    }

    /**
     * <h>System callback method</h>
     */
    override fun initViews() {
        // The popup is only created when this ad placement is enabled; onResume checks the same
        // setting again before showing it.
        if (ModelManager.get().enableAd(AdLocale.POPUP_MY_TOURNAMENTS)) {
            popupAdDialog = PopupAdDialog.newInstance(AdLocale.POPUP_MY_TOURNAMENTS)
            popupAdDialog?.setOnDismissRunnable(Runnable { onPopupDismissed() })
        }
        adapter = object : UserTournamentAdapter() {
            override fun onItemClick(sectionIndex: Int, itemIndex: Int, item: Tournament<GamePlayer>?) {
                MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                item?.let {
                    val time = System.currentTimeMillis()
                    baseNavBarActivity?.changeToActivity(FragmentSwitchActivity::class.java, FragmentSwitchActivity.buildArguments(
                        FragmentScreen.UserTournamentDetail, TournamentDetailView.createArguments(item, statusOption))
                    )
                    AppLogger.logDuration("go To Tournament info", time)
                }
            }

            override fun onItemClick(sectionIndex: Int, itemIndex: Int, item: Lineup?) {
                MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                item?.let { item ->
                    val time = System.currentTimeMillis()
                    val type = LeagueType.valueOfByLeague(item.league)
                    // A league with no matching LeagueType leaves the tap without navigation. PGA
                    // line-ups open their own info screen, the high-roller flag comes from the
                    // tournament name containing "HIGH ROLLER", and a missing type defaults to
                    // "classic".
                    type?.let { leagueType ->
                        baseNavBarActivity?.changeToActivity(FragmentSwitchActivity::class.java, FragmentSwitchActivity.buildArguments(
                            if (leagueType === LeagueType.PGA) FragmentScreen.LineupInfoPGA else FragmentScreen.LineupInfo,
                            LineupBaseFragment.createArguments(item.tournamentId, item.li, leagueType, statusOption, item.tournamentName, ModelManager.get().loadUserAccountDetail().name,
                            isHighRoller = item.tournamentName?.contains("HIGH ROLLER")?:false, lineupType = item.type?:"classic"))
                        )
                        AppLogger.logDuration("go To LineupInfo", time)
                    }
                }
            }
        }
        // Starts with an empty, non-null list so the show methods' clear and addAll have a list to
        // work on.
        adapter?.sections = ArrayList()
        // This layout manager draws each section's header as a sticky header.
        binding.recycler.layoutManager =  StickyHeaderLayoutManager()
        binding.recycler.adapter = adapter
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.addItemDecoration(BottomPaddingDecoration(resources.getDimensionPixelOffset(R.dimen.dp_40)))
        setupDropDowns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter lets the recycler release its item views when the fragment is
        // destroyed.
        binding.recycler?.let {
            it.adapter = null
        }
    }

    override fun onPause() {
        // Stopped before super.onPause so no interval reload fires while paused; onResume starts
        // it again.
        stopAutoRefresh()
        super.onPause()
    }

    private fun startAutoRefresh() {
        // Any earlier interval is disposed first, so repeated resumes never stack timers.
        stopAutoRefresh()
        if (subscriptions == null) {
            subscriptions = CompositeDisposable()
        }
        subscriptions?.apply {
            // The first tick comes after 60 seconds, then one every 60 seconds.
            // Observable.interval emits on RxJava's computation scheduler by default, so
            // loadTournaments is called off the main thread here.
            add(Observable.interval(60, 60, TimeUnit.SECONDS).subscribe { presenter.loadTournaments(statusOption,typeOption,modeOption) })
        }
    }

    /**
     * A disposed CompositeDisposable cannot take new disposables, so the reference is nulled and
     * startAutoRefresh builds a fresh one.
     */
    private fun stopAutoRefresh() {
        subscriptions?.let {
            if (!it.isDisposed) {
                subscriptions?.dispose()
                subscriptions = null
            }
        }
    }

    override fun onResume() {
        super.onResume()

        FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).setCurrentScreen(requireActivity(),"MyTournaments","MyTournaments")
        // refresh views
        adapter?.setStatusOption(statusOption)

        // Reloads with the current filters each time the fragment resumes, before the timer
        // starts.
        presenter?.loadTournaments(statusOption,typeOption,modeOption)
        startAutoRefresh()

        // ad
        try {
            // Any exception while showing the dialog is logged and the resume carries on.
            if (!popupDismissed && ModelManager.get().enableAd(AdLocale.POPUP_MY_TOURNAMENTS)) {
                fragmentManager?.let { fm ->
                    popupAdDialog?.show(fm, "popupAdDialog-mytf")
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    fun getAdapter(): UserTournamentAdapter? {
        return adapter
    }

    /**
     * The reason is only logged; the user sees an alert only when the message is non-empty.
     */
    fun showError(response: UserTournamentResponse<GamePlayer>) {
        AppLogger.logInfo("reason:" + response.reason)
        if (Utility.isNotEmptyOrNull(response.message)) {
            alert(response.message)
        }
    }

    /**
     * Shows the line-ups filtered by the selected prize option.
     *
     * @param dataList
     */
    fun showLineups(dataList: List<Lineup>?) {
        var showList: List<Lineup>? = null
        // Unlike showTournaments, this sets the flag on the first call whatever the result, and an
        // empty first result jumps straight to UPCOMING. A later empty list is shown as is, and a
        // null list does not trigger the jump.
        if(!advanced) {
            advanced = true
            if (dataList != null && dataList.isEmpty()) {
                statusOption = statusUpcoming
                binding.tvDrop1.text = statusOption
                adapter?.setStatusOption(statusOption)
                updateStatusText()
                presenter?.loadTournaments(statusOption,typeOption,modeOption)
                return
            }
        }
        // Modes 1 and 2 match the line-up's mode field against modeOption - 1; for example, CREWS
        // (2) keeps mode 1. Modes 3 and 4 keep line-ups whose winnings equal the lower-cased chips
        // or token currency key. Modes 0 and -1 keep everything.
        if (1<=modeOption && modeOption<=2) {
            showList = dataList?.filter { it.mode ==modeOption-1 }
        } else if (modeOption == 3) {
            showList = dataList?.filter {
                it.winnings == Currency.CHIPS.currencyKey.lowercase(Locale.getDefault())
            }
        } else if (modeOption == 4) {
            showList = dataList?.filter {
                it.winnings == Currency.TOKEN.currencyKey.lowercase(Locale.getDefault())
            }
        } else {
            showList = dataList
        }
        adapter?.sections?.clear()
        // A null result is grouped as an empty list.
        adapter?.sections?.addAll(lineupGrouper.getSections((showList ?: ArrayList<Lineup>()) as ArrayList<Lineup>))
        // Ads go into the adapter's own list here, after the sections have been added.
        if (ModelManager.get().enableAd(AdLocale.MY_TOURNAMENTS)) {
           insertAds(adapter?.sections, false)
        }
        adapter?.notifyAllSectionsDataSetChanged()

    }

    /**
     * Shows the tournaments filtered by the selected prize option.
     *
     * @param dataList
     */
    fun showTournaments(dataList: List<Tournament<GamePlayer>>?) {
        var showList: List<Tournament<GamePlayer>>? = null
        // An empty non-null first result hands off to advanceStatus, which reloads and may step
        // the status again; a null or non-empty result ends the fallback.
        if (!advanced) {
            if (dataList != null && dataList.isEmpty()) {
                advanceStatus()
                return
            } else {
                advanced = true
            }
        }
        // Chip and token modes are tested before the general mode > 0 branch, so only modes 1 and
        // 2 reach the mode-field comparison.
        if (modeOption == 3) {
            showList = dataList?.filter {
                it.winnings == Currency.CHIPS.currencyKey.lowercase(Locale.getDefault())
            }
        } else if (modeOption == 4) {
            showList = dataList?.filter {
                it.winnings == Currency.TOKEN.currencyKey.lowercase(Locale.getDefault())
            }
        } else if (modeOption > 0) {
            showList = dataList?.filter { it.mode ==modeOption-1 }
        } else {
            showList = dataList
        }

        // Ads are spliced into the grouped list before it is copied into the adapter.
        val sections = tournamentGrouper.getSections((showList ?: ArrayList<Tournament<GamePlayer>>()) as ArrayList<TournamentGame<GamePlayer>>)
        if (ModelManager.get().enableAd(AdLocale.MY_TOURNAMENTS)) {
            insertAds(sections, true)
        }
        adapter?.sections?.clear()
        adapter?.sections?.addAll(sections)
        adapter?.notifyAllSectionsDataSetChanged()
    }

    /**
     * Picks the subtitle from the status and entry type; a status outside the three labels leaves
     * the text unchanged.
     */
    fun updateStatusText() {
        if (statusOption == MyTournamentsFragment.statusUpcoming) {
            binding.tvSubtext.text = if (typeOption == "tournament") "View upcoming tournaments that have not yet begun" else "View upcoming line-ups"
        } else if (statusOption ==MyTournamentsFragment.statusActive) {
            binding.tvSubtext.text = if (typeOption== "tournament") "View active tournaments happening right now" else "View active line-ups"
        } else if (statusOption ==MyTournamentsFragment.statusHistory) {
            binding.tvSubtext.text = if (typeOption == "tournament") "View tournaments you have entered for the last 14 days" else "View line-ups you have entered for the last 14 days"
        }
        adapter?.setStatusOption(statusOption)
    }


    /**
     * Click handler for the prize drop-down. As a nested class, it can set the fragment's private
     * filter fields directly.
     */
    private class FilterItemAdapter internal constructor(
        items: ArrayList<String>,
        private val fragment: MyTournamentsFragment,
        private val prizeOptions: ArrayList<String>,
        activity: FragmentActivity?,
        config: PickTextRecyclerAdapter.TournamentSelectionItemConfig
    ) : PickTextRecyclerAdapter(activity, items,config) {

        override fun onItemClick(holder: ViewHolder, position: Int, item: String) {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click)
            // The clicked position is stored as the mode code, 0 to 4.
            fragment.modeOption =position
            fragment.prizeDropDown?.hide()
            fragment.tournamentGrouper.isEntriesChanged = true
            fragment.lineupGrouper.isEntriesChanged = true
            fragment.binding.tvDrop3.text = prizeOptions[position]
            fragment.getAdapter()?.setStatusOption(fragment.statusOption)
            // Reloads with the unchanged status and entry type plus the new mode.
            fragment.presenter.loadTournaments(fragment.statusOption,fragment.typeOption,fragment.modeOption)
        }
    }

    /**
     * These labels serve both as display text and as the values compared and sent to the
     * presenter.
     */
    companion object {
        private  val statusUpcoming = "UPCOMING"
        private  val statusActive = "ACTIVE"
        private  val statusHistory = "HISTORY"

    }
}
