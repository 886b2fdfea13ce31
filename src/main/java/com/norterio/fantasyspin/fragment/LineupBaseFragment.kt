/*
 * Base screen for one lineup in a user's tournament. It shows the tournament header, the rank,
 * score and winnings, the stars and spins left, and the players. Concrete subclasses supply the
 * views as abstract properties, so the same code fills different layouts. The binding is inflated
 * by reflection from the subclass's type argument. initViews sets up the labels from the
 * presenter's status and league. The presenter later pushes data through showLineup. Editing opens
 * the spin activity for a result and reloads the lineup when it comes back with RESULT_OK.
 */
package com.norterio.fantasyspin.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.fragments.FragmentScreen
import app.presenter.SpinResultPresenter
import app.ui.binding.LineupPlayerBinding
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.activitys.SpinActivity
import com.norterio.fantasyspin.adapter.PlayerLineupRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.Icons
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.MyTournamentType
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.TournamentValidator
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.model.EntriesUser
import com.norterio.fantasyspin.model.GameData
import com.norterio.fantasyspin.model.Lineup
import com.grasea.grandroid.mvp.GrandroidActivity
import com.squareup.picasso.Picasso
import java.lang.reflect.ParameterizedType

/**
 * One lineup of My Tournaments (FS.LineupInfo, FS.LineupInfoPGA): the tournament header, the
 * user's rank, score and winnings, the stars and spins left, and the lineup's players. The
 * subclasses name the views of their layout; the presenter fills them from get_lineup_info.
 */
abstract class LineupBaseFragment<VB : ViewBinding> : BaseFragment<SpinResultPresenter, VB>() {

    abstract val editButton: FrameLayout
    abstract val currencyIcon: ImageView
    abstract val tagCrewIcon: ImageView
    abstract val sportTypeIcon: ImageView
    abstract val playerLayout: LineupPlayerBinding
    abstract val starsLayout: LinearLayout
    abstract val recycler: RecyclerView
    abstract val gameSubTitle: FSTextView
    abstract val header1: FSTextView
    abstract val header3Score: FSTextView
    abstract val headerRank: FSTextView
    abstract val headerScore: FSTextView
    abstract val rpl: FSTextView
    abstract val spinCount: FSTextView
    abstract val spinLeft: FSTextView
    abstract val title: FSTextView
    abstract val totalScore: FSTextView
    abstract val totalWon: FSTextView
    abstract val wonLabel: FSTextView
    abstract val youHave: FSTextView

    /**
     * Null until initViews, so showLineup called earlier leaves the player list empty.
     */
    private var adapter: PlayerLineupRecyclerAdapter? = null

    /**
     * BaseFragment finds the binding class only on its direct subclass, where VB is still a type
     * variable here, so the layout of the subclass's type argument is inflated here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFragmentCreate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast holds only when the runtime class directly extends this class with a concrete
        // binding type. An intermediate generic subclass would make actualTypeArguments[0] a type
        // variable instead of a Class.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Calls the static inflate(LayoutInflater, ViewGroup, boolean) that each view binding
        // class has. attachToRoot is false, and the returned root is handed back for the fragment
        // to attach.
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun getUISetting(): GrandroidActivity.UISettingEvent {
        return FantasyUIEvent(NavBarShowType.back)
    }

    override fun initViews() {
        // With no status from the presenter, the screen is laid out as ACTIVE.
        val status = presenter.status ?: MyTournamentType.ACTIVE
        // Checks run in order: a PGA league wins even when the lineup type also starts with the
        // prop-bet prefix.
        val config = when {
            presenter.leagueType == LeagueType.PGA -> PlayerLineupRecyclerAdapter.PGAItemConfig()
            presenter.lineupType.startsWith(GameData.TYPE_PRPO_BET) -> PlayerLineupRecyclerAdapter.PropBetItemConfig()
            else -> PlayerLineupRecyclerAdapter.SimpleItemConfig()
        }
        adapter = PlayerLineupRecyclerAdapter(requireContext(), ArrayList(), config, status)
        adapter?.league = presenter.leagueType?.league
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter

        title.text = presenter.tournamentName?.uppercase()
        playerLayout.mainMemberNameText.text = presenter.userName
        header1.text = status.toString()
        headerRank.text = "RANK"
        headerScore.text = "SCORE"
        // The when is exhaustive over the three statuses, so adding a status will not compile
        // until it gets a string here and below.
        header3Score.setText(
            when (status) {
                MyTournamentType.UPCOMING -> R.string.text_projected_score
                MyTournamentType.ACTIVE -> R.string.text_current_score
                MyTournamentType.HISTORY -> R.string.text_final_score
            }
        )
        // A finished tournament shows the amount won; the other statuses show a projection.
        wonLabel.text = if (status == MyTournamentType.HISTORY) "WON" else "PROJ. WIN"
        youHave.text = "YOU HAVE"
        spinLeft.text = "SPINS LEFT"
        // Spins left and the edit button appear only for UPCOMING lineups, since only those can
        // still change.
        val upcoming = status == MyTournamentType.UPCOMING
        youHave.visibility = if (upcoming) View.VISIBLE else View.GONE
        spinCount.visibility = if (upcoming) View.VISIBLE else View.GONE
        spinLeft.visibility = if (upcoming) View.VISIBLE else View.GONE
        editButton.visibility = if (upcoming) View.VISIBLE else View.GONE
        // The listener is attached even when the button is GONE; a gone view gets no taps.
        editButton.setOnClickListener {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click)
            presenter.editLineup()
        }
        // The replacement-player note stays hidden until showLineup finds a player marked as a
        // replacement.
        rpl.visibility = View.GONE
    }

    fun showLineup(lineup: Lineup, stars: Int, remain: Int, user: EntriesUser?) {
        // The lineup's own tournament name wins, and the name passed in the arguments is the
        // fallback.
        title.text = (lineup.tournamentName ?: presenter.tournamentName)?.uppercase()
        gameSubTitle.text = lineup.gameName
        // A league with no sport icon passes 0, which leaves the icon empty.
        sportTypeIcon.setImageResource(Icons.SportIcon.valueOfByLeague(lineup.league)?.iconResId ?: 0)
        currencyIcon.setImageResource(
            if (TournamentValidator.isChipTournament(lineup)) R.drawable.offer_wall_home_chips else R.drawable.token_for_submit_team
        )
        tagCrewIcon.visibility = if (lineup.isCrew == true) View.VISIBLE else View.GONE

        // Child i is shown while i < stars. With 3 stars and 5 children, two stay INVISIBLE and
        // keep their space; a star count above the child count shows them all.
        for (i in 0 until starsLayout.childCount) {
            starsLayout.getChildAt(i).visibility = if (i < stars) View.VISIBLE else View.INVISIBLE
        }
        spinCount.text = remain.toString()
        totalScore.text = Utility.doubleScoreFormat.format(lineup.sc)
        // The elvis binds only to the else branch. HISTORY shows earn, and other statuses show
        // expectedReward, or 0 when it is null.
        val won = if (presenter.status == MyTournamentType.HISTORY) lineup.earn else lineup.expectedReward ?: 0
        totalWon.text = FormattingUtils.formatNumbersForApp(won)

        playerLayout.rankCountText.text = lineup.rank.toString()
        // Rank 7 of 120 entries reads "7" then " / 120".
        playerLayout.rankCountTotalText.text = " / ${lineup.totalEntries}"
        playerLayout.wonText.text = FormattingUtils.formatNumbersForApp(won)
        playerLayout.feeText.text = FormattingUtils.formatNumbersForApp(lineup.fee)
        playerLayout.indexText.text = " (${lineup.no})"
        // Without a user, the rank label and avatar keep whatever they showed before.
        if (user != null) {
            playerLayout.rankText.text = user.rank
            if (Utility.isNotEmptyOrNull(user.image)) {
                // The stored image is a path appended to the image host; both avatars are resized
                // to 300×300 pixels.
                Picasso.get().load(com.norterio.fantasyspin.api.APIHelper.getImageHost("https://api.example") + user.image).resize(300, 300).into(playerLayout.mainAvatarImage)
            } else {
                Picasso.get().load(AppLogger.defaultAvatar).resize(300, 300).into(playerLayout.mainAvatarImage)
            }
        }

        val players = lineup.lineup ?: listOf()
        // The footnote shows as soon as any player has a non-empty rplString.
        rpl.visibility = if (players.any { Utility.isNotEmptyOrNull(it.rplString) }) View.VISIBLE else View.GONE
        rpl.text = "* REPLACEMENT PLAYER"
        // The league is updated before the rows are rebuilt, so every row is drawn with the
        // lineup's league.
        adapter?.let { adapter ->
            adapter.league = lineup.league
            adapter.list.clear()
            players.forEach { adapter.list.add(PlayerLineupRecyclerAdapter.ItemObject(it)) }
            adapter.notifyDataSetChanged()
        }
    }

    fun showError(message: String?) {
        // A null or empty message shows no alert.
        if (Utility.isNotEmptyOrNull(message)) {
            alert(message)
        }
    }

    fun openEditLineup(leagueType: LeagueType, gameData: GameData) {
        // A league with no matching spin screen makes the edit a silent no-op.
        val screen = FragmentScreen.fromLeagueType(leagueType) ?: return
        // Started for a result, so onActivityResult can tell when the edit was submitted.
        baseNavBarActivity?.changeActivityForResult(
            SpinActivity::class.java,
            FragmentSwitchActivity.buildArguments(screen, BaseSpinFragment.createEditArgs(gameData, false)),
            REQUEST_EDIT_LINEUP
        )
    }

    /** The spin screen ends with RESULT_OK once the edited lineup is submitted: it is loaded again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result, such as a cancel, leaves the shown lineup as it is.
        if (requestCode == REQUEST_EDIT_LINEUP && resultCode == Activity.RESULT_OK) {
            presenter.loadLineup()
        }
    }

    companion object {
        const val EXTRA_TOURNAMENT_ID = "TOURNAMENT_ID"
        const val EXTRA_LINEUP_ID = "LINEUP_ID"
        const val EXTRA_LEAGUE = "LEAGUE"
        const val EXTRA_STATUS = "STATUS"
        const val EXTRA_TOURNAMENT_NAME = "TOURNAMENT_NAME"
        const val EXTRA_USER_NAME = "USER_NAME"
        const val EXTRA_HIGH_ROLLER = "HIGH_ROLLER"
        const val EXTRA_LINEUP_TYPE = "LINEUP_TYPE"
        /**
         * Only used to match the edit screen's result in onActivityResult.
         */
        const val REQUEST_EDIT_LINEUP = 1240

        /**
         * Builds the arguments under the EXTRA_ keys above. The league goes in as a Serializable,
         * the high-roller flag defaults to false, and the lineup type defaults to classic.
         */
        fun createArguments(
            tournamentId: String?,
            lineupId: String?,
            leagueType: LeagueType,
            status: String,
            tournamentName: String?,
            userName: String?,
            isHighRoller: Boolean = false,
            lineupType: String = GameData.TYPE_CLASSIC
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(EXTRA_TOURNAMENT_ID, tournamentId)
            bundle.putString(EXTRA_LINEUP_ID, lineupId)
            bundle.putSerializable(EXTRA_LEAGUE, leagueType)
            bundle.putString(EXTRA_STATUS, status)
            bundle.putString(EXTRA_TOURNAMENT_NAME, tournamentName)
            bundle.putString(EXTRA_USER_NAME, userName)
            bundle.putBoolean(EXTRA_HIGH_ROLLER, isHighRoller)
            bundle.putString(EXTRA_LINEUP_TYPE, lineupType)
            return bundle
        }
    }
}
