/*
 * Shows one crew and its tourneys. The presenter reads the arguments in onFragmentCreate and calls
 * showCrew, which stores the crew that every button needs, and showTournaments, which refills the
 * list for the status chosen by the three tabs. The buttons open other crew screens with the crew
 * under "DATA" or show dialogs for it. onActivityResult either closes the dashboard or hands
 * updated settings to the presenter.
 */
package com.norterio.fantasyspin.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragments.FragmentScreen
import app.presenter.CrewDashboardPresenter
import app.ui.binding.CrewDashboardBinding
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.adapter.CrewTournamentRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.CreateTourneyLoopLauncher
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.MyTournamentType
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.dialog.CrewAdminDialog
import com.norterio.fantasyspin.dialog.CrewInfoDialog
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Tournament
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * A crew's dashboard (FS.CrewDashboard, the Crew under "DATA"): its tourneys by status, and the
 * ways to its leaderboard, members, invitations, settings and a new crew tourney.
 */
@UsingPresenter(value = CrewDashboardPresenter::class, singleton = false)
class CrewDashboardFragment : BaseFragment<CrewDashboardPresenter, CrewDashboardBinding>() {

    /**
     * Built in initViews, and showTournaments swaps its rows in place.
     */
    private var adapter: CrewTournamentRecyclerAdapter? = null
    /**
     * Null until showCrew runs. Each button checks it with let, so a tap before the crew arrives
     * does nothing.
     */
    private var crew: Crew? = null

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        // Starts with no rows and the upcoming status, which matches the first tab.
        adapter = CrewTournamentRecyclerAdapter(requireContext(), ArrayList(), CrewTournamentRecyclerAdapter.TournamentItemConfig(), MyTournamentType.UPCOMING)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // Each tab only asks the presenter to load. The list changes when showTournaments is
        // called.
        binding.tvDrop1.onSafeClick { selectType(MyTournamentType.UPCOMING) }
        binding.tvDrop2.onSafeClick { selectType(MyTournamentType.ACTIVE) }
        binding.tvDrop3.onSafeClick { selectType(MyTournamentType.HISTORY) }
        binding.btnLeaderBoard.onSafeClick {
            MediaHandler.getInstance().playClick()
            crew?.let { open(FragmentScreen.CrewLeaderBoard, it) }
        }
        binding.btnInvite.onSafeClick {
            MediaHandler.getInstance().playClick()
            crew?.let { open(FragmentScreen.InviteMember, it) }
        }
        binding.btnCrewDetail.onSafeClick {
            MediaHandler.getInstance().playClick()
            // The dialog gets the crew id, the flag false and this fragment.
            crew?.let { CrewInfoDialog.newInstance(it.id, false, this).show(parentFragmentManager, "CrewInfoDialog") }
        }
        binding.btnAdmin.onSafeClick {
            MediaHandler.getInstance().playClick()
            crew?.let { CrewAdminDialog.newInstance(it, this).show(parentFragmentManager, "CrewAdminDialog") }
        }
        binding.newCrew.onSafeClick {
            MediaHandler.getInstance().playClick()
            // The new tourney flow starts carrying this crew's id.
            crew?.let { CreateTourneyLoopLauncher.launchNameTourney(baseNavBarActivity, crewId = it.id) }
        }
    }

    private fun selectType(type: MyTournamentType) {
        MediaHandler.getInstance().playClick()
        presenter.loadTournaments(type)
    }

    private fun open(screen: FragmentScreen, crew: Crew) {
        // Every screen opened here gets the crew serialized under "DATA".
        changeActivity(FragmentSwitchActivity::class.java, FragmentSwitchActivity.buildArguments(screen, Bundle().apply { putSerializable("DATA", crew) }))
    }

    /**
     * The settings button is the owner's only.
     */
    fun showCrew(crew: Crew, isOwner: Boolean) {
        this.crew = crew
        binding.tvTitle.text = crew.name
        // A null member list counts as 0.
        binding.tvMemberCount.text = (crew.members?.size ?: 0).toString()
        binding.btnAdmin.visibleOrGone { isOwner }
    }

    fun showTournaments(tournaments: List<Tournament<GamePlayer?>>, type: MyTournamentType) {
        // The status is set before the rows are rebuilt. The rows are cleared first, so switching
        // status never keeps the previous status's tourneys.
        adapter?.tournamentType = type
        adapter?.list?.clear()
        @Suppress("UNCHECKED_CAST")
        tournaments.forEach { adapter?.list?.add(CrewTournamentRecyclerAdapter.ItemObject(it as Tournament<GamePlayer>)) }
        adapter?.notifyDataSetChanged()
        // The empty note shows only when the new list has no tourneys.
        binding.tvEmpty.visibleOrGone { tournaments.isEmpty() }
    }

    override fun onRequestFailed(message: String?) {
        // A null or empty message shows nothing.
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The crew was deleted or left.
            3310 -> finish()
            // The owner saved new settings.
            3314 -> (data?.getSerializableExtra("DATA") as Crew?)?.let { presenter.updateCrew(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter starts once the view exists, with the crew arguments and any saved state.
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object {}
}
