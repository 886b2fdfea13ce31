/*
 * Lists the user's crews and routes taps: a crew row plays a click and hands its Crew to the
 * presenter, while the new-crew text opens the create-crew screen through FragmentSwitchActivity.
 * onViewCreated builds the views before it starts the presenter, so the adapter already exists
 * when setUserId or showCrews are called. showCrews refills the adapter's list in place and
 * toggles the empty text. onCrewSelected opens CrewDashboardActivity with the crew under "DATA".
 */
package com.norterio.fantasyspin.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragments.FragmentScreen
import app.presenter.CrewSelectPresenter
import app.ui.binding.CrewsListFragmentBinding
import com.norterio.fantasyspin.TutorialManager
import com.norterio.fantasyspin.TutorialType
import com.norterio.fantasyspin.activitys.CrewDashboardActivity
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.adapter.MyCrewsRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.gone
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.model.Crew
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * The crews the user belongs to (FS.YourCrews). A crew opens its dashboard; "new crew" opens
 * FS.CreateCrew.
 */
@UsingPresenter(value = CrewSelectPresenter::class, singleton = false)
class YourCrewsFragment : BaseFragment<CrewSelectPresenter, CrewsListFragmentBinding>() {

    /**
     * Null until initViews runs; setUserId and showCrews reach it through safe calls, so any call
     * made before then does nothing.
     */
    private var adapter: MyCrewsRecyclerAdapter? = null

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        // The adapter starts with an empty list that showCrews fills later; row taps are handled
        // by overriding onItemClick in an anonymous subclass.
        adapter = object : MyCrewsRecyclerAdapter(requireContext(), ArrayList(), SimpleItemConfig()) {
            override fun onItemClick(holder: ViewHolder, index: Int, item: ItemObject) {
                MediaHandler.getInstance().playClick()
                // dataObject is the Crew that showCrews wrapped in this ItemObject.
                presenter.selectCrew(item.dataObject)
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // Hidden until the first result arrives, so "no crews" does not show while the list is
        // still loading.
        binding.emptyText.gone()
        binding.newCrewText.onSafeClick {
            MediaHandler.getInstance().playClick()
            changeActivity(FragmentSwitchActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.CreateCrew, Bundle()))
        }
    }

    fun setUserId(userId: String) {
        adapter?.setUserId(userId)
    }

    fun showCrews(crews: List<Crew>?) {
        binding.progressBar.gone()
        // Clears and refills the same list, then redraws every row. A null crews list leaves no
        // rows and shows the empty text, the same as an empty one.
        adapter?.list?.clear()
        crews?.forEach { adapter?.list?.add(MyCrewsRecyclerAdapter.ItemObject(it)) }
        adapter?.notifyDataSetChanged()
        binding.emptyText.visibleOrGone { crews.isNullOrEmpty() }
    }

    fun onCrewSelected(crew: Crew) {
        // putSerializable needs Crew to be Serializable; the dashboard reads the crew back under
        // the "DATA" key.
        changeActivity(CrewDashboardActivity::class.java,
            FragmentSwitchActivity.buildArguments(FragmentScreen.CrewDashboard, Bundle().apply { putSerializable("DATA", crew) }))
    }

    public override fun checkTutorialIfNeed() {
        TutorialManager.showTutorialIfNeeded(this, TutorialType.TYPE_HOME_CREW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the presenter starts, since its callbacks use the adapter and the
        // binding.
        initViews()
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object {}
}
