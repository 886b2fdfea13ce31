/*
 * Lists the entry fees offered by TourneyFeePresenter and routes the chosen tourney onward. The
 * presenter is started from onViewCreated with the fragment arguments. A row tap passes the raw
 * fee amount to presenter.selectFee. showFees refills the list, clearFee shows the refusal alert,
 * and showFee sends a finished TourneyData either back to the calling activity or on to the
 * confirm step.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.TourneyFeePresenter
import app.ui.binding.SelectEntryFeeBinding
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.SimpleRowRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.CreateTourneyLoopLauncher
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.model.TourneyData
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * The entry fee step (FS.EntryFeeSelect): one row per fee offered for the tourney's league. A fee
 * moves on to the confirm screen, or, when opened to edit ("BOOLEAN"), returns the tourney to it.
 */
@UsingPresenter(value = TourneyFeePresenter::class, singleton = false)
class EntryFeeSelectFragment : BaseFragment<TourneyFeePresenter, SelectEntryFeeBinding>() {

    private var adapter: SimpleRowRecyclerAdapter<Int, SimpleRowRecyclerAdapter.EntryFeeViewHolder>? = null

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        // The adapter starts with an empty list, so no rows show until showFees fills it. Each row
        // holds the raw fee as an Int, and FormattingUtils formats it only for display.
        adapter = object : SimpleRowRecyclerAdapter<Int, SimpleRowRecyclerAdapter.EntryFeeViewHolder>(requireContext(), ArrayList(), EntryFeeItemConfig()) {
            override fun fillItem(holder: EntryFeeViewHolder, position: Int, data: Int) {
                holder.tvFee.text = FormattingUtils.formatNumbersForApp(data)
            }

            override fun onItemClick(holder: EntryFeeViewHolder, position: Int, data: Int) {
                MediaHandler.getInstance().playClick()
                // Only the plain amount is passed on; checking it and building the TourneyData are
                // up to the presenter.
                presenter.selectFee(data)
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    fun showFees(fees: List<Int>) {
        // The adapter's own list is replaced in place rather than given a new list. The safe calls
        // make this do nothing if initViews has not run yet.
        adapter?.list?.clear()
        adapter?.list?.addAll(fees)
        adapter?.notifyDataSetChanged()
    }

    /**
     * A fee of 0 or less is refused.
     */
    fun clearFee() {
        AlarmUtils.alert(context, "Entry Fee entered must be greater than 0 chips.", R.string.btn_ok)
    }

    fun showFee(data: TourneyData?) {
        // A null tourney does nothing, so the user stays on this step.
        if (data == null) return
        // A missing "BOOLEAN" argument counts as false and takes the forward path to the confirm
        // step.
        if (arguments?.getBoolean("BOOLEAN", false) == true) {
            with(baseNavBarActivity) {
                // The updated tourney goes back in the result Intent, packed by
                // CreateTourneyLoopLauncher.newBundle, and the hosting activity then finishes.
                setResult(Activity.RESULT_OK, Intent().apply { putExtras(CreateTourneyLoopLauncher.newBundle(data)) })
                finish()
            }
        } else {
            CreateTourneyLoopLauncher.launchConfirm(baseNavBarActivity, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is started only after super.onViewCreated, so the binding's views exist
        // before it acts.
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object
}
