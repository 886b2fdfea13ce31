/*
 * Shows a lineup that has just been entered. The nested Presenter reads the GameData from the
 * arguments and passes it to showLineup. showLineup then fills the score, stars, expected rank and
 * reward, fee, spins and locks, and the player list. EDIT and HOME do not navigate here. Each sets
 * an OK result on the hosting activity with a boolean flag, and EDIT also carries the GameData, so
 * the activity that opened this screen decides what comes next.
 */
package com.norterio.fantasyspin.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LineupJoinedBinding
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.LineupJoinedRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.model.GameData
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * The lineup just entered into a tournament: its players, score and stars, the rank and reward it
 * is expected to reach, and the spins and locks it has left. HOME and EDIT answer the spin screen
 * that opened it (request_go_home, or request_edit_lineup with the lineup's GameData as "gameData").
 */
@UsingPresenter(value = LineupJoinedFragment.Presenter::class, singleton = false)
class LineupJoinedFragment : BaseFragment<LineupJoinedFragment.Presenter, LineupJoinedBinding>() {

    override fun getUISetting(): GrandroidActivity.UISettingEvent {
        val event = FantasyUIEvent(NavBarShowType.back)
        // This screen alone swaps in its own background.
        event.resBg = R.drawable.play_now_bg
        return event
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    fun showLineup(gameData: GameData) {
        // A missing league becomes "", which never matches PGA, so such a lineup gets the simple
        // row layout.
        val league = gameData.league ?: ""
        binding.totalScoreText.text = FormattingUtils.formatNumbersForApp(gameData.totalScore.toInt())
        // Only three star views exist. A starCount of 2 hides the third; counts above 3 show all
        // three.
        listOf(binding.startImage1, binding.startImage2, binding.startImage3).forEachIndexed { i, star ->
            star.visibility = if (i < gameData.starCount) View.VISIBLE else View.INVISIBLE
        }
        binding.tourContent.tvCurrentRank.text = gameData.expectedRank.toString()
        binding.tourContent.tvProj.text = FormattingUtils.formatNumbersForApp(gameData.expectedReward)
        // Without a current tournament game, the tourney name and entry fee are left unset.
        gameData.currentTournamentGame?.let {
            binding.tourneyText.text = it.name
            binding.tourContent.tvEntryFee.text = FormattingUtils.formatNumbersForApp(it.fee)
        }
        binding.gameTitleText.text = gameData.currentGame?.gameTitleFromApi
        binding.spinCountText.text = gameData.remain.toString()
        // Shows how many entries safeLockCost holds, not the sum of their costs.
        binding.lockCountText.text = gameData.safeLockCost.size.toString()

        // A fresh adapter is built on each call, so repeated calls never stack rows.
        val adapter = LineupJoinedRecyclerAdapter(
            FantasySpinApplication.getAppContext(), ArrayList(),
            if (league == LeagueType.PGA.league) LineupJoinedRecyclerAdapter.PGASimpleItemConfig() else LineupJoinedRecyclerAdapter.SimpleItemConfig()
        )
        adapter.setLeague(league)
        // Null players give an empty list.
        gameData.players?.forEach { adapter.list.add(LineupJoinedRecyclerAdapter.ItemObject(it)) }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // Only a lineup with spins left can go back to the spin screen to be changed.
        binding.editButton.visibility = if (gameData.remain > 0) View.VISIBLE else View.GONE
        // The GameData goes back with the edit flag so the opener can reopen the same lineup.
        binding.editButton.setOnClickListener {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click)
            answer(Bundle().apply {
                putBoolean(getString(R.string.request_edit_lineup), true)
                putSerializable("gameData", gameData)
            })
        }
        binding.homeButton.setOnClickListener {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click)
            answer(Bundle().apply { putBoolean(getString(R.string.request_go_home), true) })
        }
    }

    private fun answer(extras: Bundle) {
        // The result is set on the hosting activity before the screen closes; the opener reads
        // whichever flag is present.
        activity?.setResult(Activity.RESULT_OK, Intent().putExtras(extras))
        finish()
    }

    class Presenter : BaseFragmentPresenter<LineupJoinedFragment>() {
        override fun onFragmentCreate(extras: Bundle?, savedInstanceState: Bundle?) {
            // Without a GameData under EXTRA_GAME_DATA, nothing is shown and the screen stays
            // empty.
            val gameData = extras?.getSerializable(EXTRA_GAME_DATA) as GameData? ?: return
            contract?.showLineup(gameData)
        }

        /**
         * This presenter keeps no state, so it has nothing to do on resume, pause or destroy.
         */
        override fun onFragmentResume() {}

        override fun onFragmentPause() {}

        override fun onFragmentDestroy() {}
    }

    companion object {
        private const val EXTRA_GAME_DATA = "EXTRA_GAME_DATA"

        /**
         * Uses the same key the presenter reads, so arguments built here always reach showLineup.
         */
        fun createArgs(gameData: GameData): Bundle = Bundle().apply {
            putSerializable(EXTRA_GAME_DATA, gameData)
        }
    }
}
