/*
 * Shows the tourney's sport icon and one inflated row per TournamentGameType, then hands the
 * tapped type to TourneyTypeSelectPresenter. The rows are built in code inside layoutList, reusing
 * the tournament-type view holder without a RecyclerView. When the presenter produces TourneyData,
 * onTourneyData uses the "BOOLEAN" argument to choose between returning it to the caller and
 * launching the spin type step.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.presenter.TourneyTypeSelectPresenter
import app.ui.binding.TournamentTypeSelectBinding
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.SimpleRowRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.CreateTourneyLoopLauncher
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.Icons
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.gone
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.model.TournamentGameType
import com.norterio.fantasyspin.model.TourneyData
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * The tourney type step (FS.TourneyTypeSelect): one row per classic type. A choice moves on to
 * the spin type, or, when opened to edit ("BOOLEAN"), returns the tourney to the confirm screen.
 */
@UsingPresenter(value = TourneyTypeSelectPresenter::class, singleton = false)
class TourneyTypeSelectFragment : BaseFragment<TourneyTypeSelectPresenter, TournamentTypeSelectBinding>() {

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        // The layout's two fixed rows are hidden, and showTypes draws the types instead.
        binding.row1.root.gone()
        binding.row2.root.gone()
    }

    fun showLeague(league: String?) {
        // A null league, or a league with no matching icon, falls back to resource 0, which leaves
        // the image empty.
        binding.ivSportType.setImageResource(league?.let { Icons.SportIcon.valueOfByLeague(it) }?.iconResId ?: 0)
    }

    fun showTypes(types: List<TournamentGameType>) {
        // Old rows are removed first so repeated calls don't stack them.
        binding.layoutList.removeAllViews()
        types.forEach { type ->
            val row = LayoutInflater.from(context).inflate(R.layout.row_tournament_type, binding.layoutList, false)
            val holder = SimpleRowRecyclerAdapter.TournamentTypeViewHolder(row)
            // A type with no key is looked up with an empty string.
            holder.ivSport.setImageResource(Icons.Tournament.valueOfByKey(type.key ?: "").iconResId)
            holder.tvText.text = type.name ?: ""
            // The info icon is hidden on every row.
            holder.ivInfo.gone()
            row.onSafeClick {
                MediaHandler.getInstance().playClick()
                presenter.selectType(type)
            }
            binding.layoutList.addView(row)
        }
    }

    fun onTourneyData(data: TourneyData) {
        // A missing "BOOLEAN" argument counts as false and moves on to the spin type step.
        if (arguments?.getBoolean("BOOLEAN", false) == true) {
            with(baseNavBarActivity) {
                setResult(Activity.RESULT_OK, Intent().apply { putExtras(CreateTourneyLoopLauncher.newBundle(data)) })
                finish()
            }
        } else {
            CreateTourneyLoopLauncher.launchSpinType(baseNavBarActivity, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object
}
