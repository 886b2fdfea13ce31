/*
 * Shows one of the user's tournaments: a header, the fee and prize details, and a ranked list of
 * entries. showTournament stores the players and the users and fills the header. showEntries
 * builds the rows from those two lists for the current tab, so switching tabs never reloads. Each
 * row pairs a player with the user of the same id, and the second tab keeps only rows where that
 * user is the signed-in user. A banner ad is created once in showAd and destroyed with the view.
 */
package com.norterio.fantasyspin.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.TournamentDetailPresenter
import app.ui.binding.UserTournamentDetailsBinding
import ads.AdLoader
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.PlayerDetailRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.Icons
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.TournamentValidator
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.EntriesUser
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Tournament
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * A tournament of My Tournaments (FS.UserTournamentDetail): its header, fee and prize row, and the
 * ranked entries, all of them on the first tab and the user's own on the second. The tournament
 * and the status it was opened under come in the arguments ("DATA", "TYPE"); the presenter reloads
 * the entries with list_entries.
 */
@UsingPresenter(value = TournamentDetailPresenter::class, singleton = false)
class TournamentDetailView : BaseFragment<TournamentDetailPresenter, UserTournamentDetailsBinding>() {

    private var adapter: PlayerDetailRecyclerAdapter? = null
    /**
     * Kept between calls so a tab switch can rebuild the rows from memory.
     */
    private var players: List<GamePlayer> = listOf()
    private var users: List<EntriesUser> = listOf()
    /**
     * 0 shows all entries and 1 shows only the user's; selectTab keeps it in step with the tab
     * views.
     */
    private var tab = 0
    /**
     * Created on the first showAd and released in onDestroyView.
     */
    private var adView: AdManagerAdView? = null

    override fun getUISetting(): GrandroidActivity.UISettingEvent {
        return FantasyUIEvent(NavBarShowType.back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun initViews() {
        // Read once here, so isMyEntries compares every row against this id.
        val userId = ModelManager.get().userModel.userId
        adapter = object : PlayerDetailRecyclerAdapter(activity, ArrayList(), SimpleItemConfig()) {
            override fun getIndex(dataObject: GamePlayer): Int = dataObject.no

            override fun getTotalMyEntries(dataObject: GamePlayer): Int = dataObject.total

            // A row with no matching user never counts as the user's own.
            override fun isMyEntries(user: EntriesUser?): Boolean = user != null && user.id == userId
        }
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = adapter
        binding.tvTab1.text = "ALL ENTRIES"
        binding.tvTab2.text = "MY ENTRIES"
        binding.tab1.setOnClickListener { selectTab(0) }
        binding.tab2.setOnClickListener { selectTab(1) }
        // Matches the initial tab value of 0.
        binding.tab1.isSelected = true
    }

    private fun selectTab(index: Int) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click)
        tab = index
        binding.tab1.isSelected = index == 0
        binding.tab2.isSelected = index == 1
        showEntries()
    }

    /**
     * Shows the tournament with its entries; users pairs each entry with its player's avatar and
     * rank by user id.
     */
    fun showTournament(type: String?, tournament: Tournament<GamePlayer>?, users: ArrayList<EntriesUser>?) {
        // A null tournament leaves every view as it was.
        if (tournament == null) {
            return
        }
        this.users = users ?: listOf()
        this.players = tournament.players ?: listOf()

        binding.tvTitle.text = tournament.name?.uppercase()
        binding.tvGameSubTitle.text = tournament.gameName
        binding.ivSportType.setImageResource(Icons.SportIcon.valueOfByLeague(tournament.league)?.iconResId ?: 0)
        binding.ivCurrencyTitle.setImageResource(
            if (TournamentValidator.isChipTournament(tournament)) R.drawable.offer_wall_home_chips else R.drawable.token_for_submit_team
        )
        val isCrew = tournament.isCrew == true
        binding.ivTagCrew.visibility = if (isCrew) View.VISIBLE else View.GONE
        binding.labelCrew.visibility = if (isCrew) View.VISIBLE else View.GONE
        binding.tvCrewName.visibility = if (isCrew) View.VISIBLE else View.GONE
        binding.tvCrewName.text = tournament.crewName
        binding.labelPlayers.text = "${tournament.playerSize} PLAYERS"
        binding.tvHeader1.text = type

        val details = binding.detailsLayout
        // 12 players in a room of 50 read "12 / 50". A room size of 0 reads just "12".
        var size = "${tournament.playerSize} / ${tournament.roomSize}"
        if (tournament.roomSize == 0) {
            size = tournament.playerSize.toString()
        }
        details.entriesText.text = size
        details.entryFeeText.text = FormattingUtils.formatNumbersForApp(tournament.fee)
        details.prizePoolText.text = FormattingUtils.formatNumbersForApp(tournament.prizePool ?: 0)
        details.firstPaysText.text = FormattingUtils.formatNumbersFor1stPay(tournament.bestReward ?: 0)

        // An unknown winnings key falls back to CHIPS.
        val currency = Currency.valueOfByKey(tournament.winnings) ?: Currency.CHIPS
        adapter?.setCurrency(currency)
        adapter?.setStatus(type)
        adapter?.setType(tournament.type)
        // The match is case-sensitive, so a name holding "High Roller" is not treated as high
        // roller.
        adapter?.setHighRoller(tournament.name?.contains("HIGH ROLLER") ?: false)
        showEntries()
    }

    private fun showEntries() {
        // Does nothing before initViews has built the adapter.
        val adapter = adapter ?: return
        // The adapter learns the tab before the rows are rebuilt.
        adapter.setTab(tab)
        adapter.list.clear()
        for (player in players) {
            // Takes the first user whose id matches the player's id; players without one get a
            // null user. Every player is checked against the whole users list.
            val user = users.firstOrNull { it.id == player.id }
            // With 5 players of which 2 belong to the user, tab 0 shows 5 rows and tab 1 shows 2.
            if (tab == 0 || adapter.isMyEntries(user)) {
                adapter.list.add(PlayerDetailRecyclerAdapter.ItemObject(player, user))
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun showAd() {
        binding.rlRow.visibility = View.VISIBLE
        // Later calls only make the row visible again, so the banner is not loaded twice.
        if (adView == null) {
            adView = AdManagerAdView(requireContext())
            binding.rlRow.addView(adView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
            AdLoader.loadAd(adView!!, "YOUR_ADMOB_TOURNAMENT_DETAIL_BANNER_UNIT_ID", AdSize.BANNER, 5)
        }
    }

    fun hideAd() {
        // The ad view is kept, so a later showAd only shows it again.
        binding.rlRow.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The ad view is destroyed with the view and cleared, so a new view gets a new ad.
        adView?.destroy()
        adView = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The tournament goes in through putSerializable, so it must be Serializable.
         */
        fun createArguments(tournament: Tournament<GamePlayer>, status: String): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("DATA", tournament)
            bundle.putString("TYPE", status)
            return bundle
        }
    }
}
