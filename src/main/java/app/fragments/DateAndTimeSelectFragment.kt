package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.TourneyGameBlocksPresenter
import app.ui.binding.SelectDateAndTimeBinding
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.GameSelectionRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.CreateTourneyLoopLauncher
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.Icons
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.model.GameBlock
import com.norterio.fantasyspin.model.TourneyData
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * The date and time step (FS.DateAndTimeSelect): the games of the tourney's league, block by
 * block, under the sport, type and spin type chosen so far. A game moves on to the entry fee, or,
 * when opened to edit ("BOOLEAN"), returns the tourney to the confirm screen.
 */
@UsingPresenter(value = TourneyGameBlocksPresenter::class, singleton = false)
class DateAndTimeSelectFragment : BaseFragment<TourneyGameBlocksPresenter, SelectDateAndTimeBinding>() {

    private var adapter: GameSelectionRecyclerAdapter? = null

    /** The block title of each row, in row order. */
    private val rowBlocks = ArrayList<String?>()

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        adapter = object : GameSelectionRecyclerAdapter(requireContext(), ArrayList(), NewCrewTournamentItemConfig()) {
            override fun onItemClick(viewHolder: ViewHolder, index: Int, obj: ItemObject) {
                MediaHandler.getInstance().playClick()
                presenter.updateGame(obj.dataObject)
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    /**
     * The three top cells show the sport, the tourney type and the spin type.
     */
    fun showTourneyData(data: TourneyData?) {
        if (data == null) return
        binding.layoutLeft.icon.setImageResource(Icons.PlayNowIcon.valueOfByLeague(data.league)?.iconResId ?: 0)
        binding.layoutLeft.text.text = LeagueType.valueOfByLeague(data.league)?.displayNameWithSport ?: ""
        binding.layoutCenter.icon.setImageResource(Icons.Tournament.valueOfByKey(data.tournamentGameType?.key ?: "").iconResId)
        binding.layoutCenter.text.text = data.tournamentGameType?.name ?: ""
        binding.layoutRight.icon.setImageResource(if (data.spinType == TourneyData.SPIN_TYPE_SINGLE) R.drawable.one_spin else R.drawable.multi_spin_icon)
        binding.layoutRight.text.text = if (data.spinType == TourneyData.SPIN_TYPE_SINGLE) "1 SPIN QUICK PICK" else "MULTI SPIN"
    }

    /**
     * Every game of every block, in order; the date labels alternate colour from block to block.
     */
    fun showGameBlocks(blocks: List<GameBlock>) {
        adapter?.list?.clear()
        rowBlocks.clear()
        blocks.forEachIndexed { i, block ->
            block.games?.forEach {
                adapter?.list?.add(GameSelectionRecyclerAdapter.ItemObject(i % 2 == 1, it))
                rowBlocks.add(block.title)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Scrolls to the first game of the block with the given title.
     */
    fun onPositionSelected(position: String, data: TourneyData) {
        val row = rowBlocks.indexOf(position)
        if (row >= 0) binding.recycler.scrollToPosition(row)
    }

    fun showGame(data: TourneyData?) {
        if (data?.game == null) return
        if (arguments?.getBoolean("BOOLEAN", false) == true) {
            with(baseNavBarActivity) {
                setResult(Activity.RESULT_OK, Intent().apply { putExtras(CreateTourneyLoopLauncher.newBundle(data)) })
                finish()
            }
        } else {
            CreateTourneyLoopLauncher.launchEntryFee(baseNavBarActivity, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object
}
