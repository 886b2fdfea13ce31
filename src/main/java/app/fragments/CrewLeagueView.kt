package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.CrewLeaguePresenter
import app.ui.binding.SportSelectFragmentBinding
import com.norterio.fantasyspin.adapter.PlayNowRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.CreateTourneyLoopLauncher
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.model.TourneyData
import com.norterio.fantasyspin.model.response.GetLeagueStatusResponse
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * The sport step of tourney creation (FS.SportSelect): one row per league the server reports,
 * and a playable one moves the flow on, or, when opened to edit ("BOOLEAN"), returns the tourney
 * to the confirm screen.
 */
@UsingPresenter(value = CrewLeaguePresenter::class, singleton = false)
class CrewLeagueView : BaseFragment<CrewLeaguePresenter, SportSelectFragmentBinding>() {

    private var adapter: PlayNowRecyclerAdapter? = null

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        adapter = object : PlayNowRecyclerAdapter(requireContext(), ArrayList(), SimpleItemConfig()) {
            override fun onItemClick(holder: ViewHolder, position: Int, item: ItemObject) {
                MediaHandler.getInstance().playClick()
                // Leagues that cannot be played now are not chosen.
                if (item.status.isCanPlay) {
                    presenter.changeLeague(item.leagueType, false)
                }
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        presenter.loadCrewLeagueStatus()
    }

    /**
     * Statuses whose league has no LeagueType are dropped; the server order is kept.
     */
    fun showLeagueStatus(statuses: List<GetLeagueStatusResponse.LeagueStatus>) {
        adapter?.list?.clear()
        statuses.forEach { status ->
            LeagueType.valueOfByLeague(status.league)?.let { adapter?.list?.add(PlayNowRecyclerAdapter.ItemObject(it, status)) }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * An edit that keeps the league goes straight back with the data. A new league needs the type,
     * game and fee chosen again, so the flow goes on from here: NFL through the prop bet choice,
     * every other league to the tourney type.
     */
    fun updateLeague(tourney: TourneyData?, hasChanged: Boolean, isAll: Boolean) {
        if (tourney == null) return
        val isEdit = arguments?.getBoolean("BOOLEAN", false) == true
        if (isEdit && !hasChanged) {
            with(baseNavBarActivity) {
                setResult(Activity.RESULT_OK, Intent().apply { putExtras(CreateTourneyLoopLauncher.newBundle(tourney)) })
                finish()
            }
            return
        }
        if (hasChanged) {
            tourney.game = null
            tourney.tournamentGameType = null
            tourney.propbetType = null
        }
        if (tourney.league == LeagueType.NFL.league) {
            CreateTourneyLoopLauncher.launchNFLTourneyTypeSelection(baseNavBarActivity, tourney, isEdit)
        } else {
            CreateTourneyLoopLauncher.launchTourneyType(baseNavBarActivity, tourney)
        }
        if (isEdit) finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object
}
