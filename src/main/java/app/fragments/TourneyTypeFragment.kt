/*
 * Shows two tourney type choices, each with an icon and a title from a string array, and hands the
 * tapped row's index to TourneySelectPresenter. launchTourneyFlow starts the next creation step:
 * prop bet tourneys go to the date and time step, and all others go to the tourney type step. When
 * the fragment arguments ask for it, the flow first unregisters the activity from EventBus and
 * posts close events for two named activities. A null tourney is ignored.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.CreateTourneyLoopLauncher
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.ViewUtils
import com.norterio.fantasyspin.common.utils.ext.bindStringArray
import com.norterio.fantasyspin.common.utils.gone
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.event.ActivityEvent
import com.norterio.fantasyspin.model.TourneyData
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.PlayNowCellBinding
import databinding.TourneyTypeSelectBinding
import org.greenrobot.eventbus.EventBus
import app.presenter.TourneySelectPresenter

@UsingPresenter(value = TourneySelectPresenter::class, singleton = false)
class TourneyTypeFragment : BaseFragment<TourneySelectPresenter, TourneyTypeSelectBinding>() {
    /**
     * Indexed by row position: entry 0 goes to row1 and entry 1 to row2, in step with titles.
     */
    private val icons = intArrayOf(
        R.drawable.chip_with_fs,
        R.drawable.prop_bet
    )
    private var titles: Array<String>? = null 

    fun launchTourneyFlow(tourneyData: TourneyData?) {
        if (tourneyData == null) return

        // Reads the BOOLEAN argument; missing arguments and a missing key both count as false.
        val shouldCloseAll = arguments?.getBoolean("BOOLEAN", false) ?: false
        // Uses an exact string match, so any other or null propbetType takes the tourney type
        // branch below.
        val isPropBet = tourneyData.propbetType == "prop_bet"

        if (shouldCloseAll) {
            EventBus.getDefault().unregister(activity)
            EventBus.getDefault().post(ActivityEvent("ConfirmTourneyCreateActivity", 1))
            EventBus.getDefault().post(ActivityEvent("SportSelectActivity", 1))
        }

        if (isPropBet) {
            CreateTourneyLoopLauncher.launchDateAndTime(baseNavBarActivity, tourneyData)
            return
        }

        CreateTourneyLoopLauncher.launchTourneyType(baseNavBarActivity, tourneyData)
    }

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        ViewUtils.renderGradientText(binding.tvTitle)
        titles = bindStringArray(R.array.cell_title_sp_tourey_type_select, context)

        // Fill the two type rows; the row index is handed to the presenter on click
        for (i in 0..1) {
            // Maps the loop index to its row binding. The else branch is unreachable for 0..1 and
            // would only skip the row.
            val cellBinding: PlayNowCellBinding? = when (i) {
                0 -> binding.row1
                1 -> binding.row2
                else -> null
            }
            if (cellBinding == null) continue

            cellBinding.ivIcon.setImageResource(icons[i])
            // An unloaded titles array leaves the row name empty.
            cellBinding.tvName.text = titles?.get(i) ?: ""
            cellBinding.layoutTime.gone()
            cellBinding.root.onSafeClick {
                MediaHandler.getInstance().playClick()
                // The captured i is 0 or 1, matching the icon and title shown in the row.
                presenter?.selectSpinType(i)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object
}
