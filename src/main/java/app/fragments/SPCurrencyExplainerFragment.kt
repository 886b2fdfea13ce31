/*
 * Shows the currency explainer screen, backed by a minimal nested presenter whose only job is to
 * call initViews once the view is created. play does the real work. It saves the opt-out if the
 * box is ticked and turns the GameData from "DATA" into a chips-and-tokens classic game. It then
 * decides whether to request the offer wall and switches to the submit-team screen.
 * createArguments builds the Bundle that play reads back.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import app.ui.binding.CurrencyExplainerBinding
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.GameData
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * Shown on the way from play now to the tournament list while the user has not opted out of it:
 * tournaments are played for chips and tokens. PLAY goes on to FragmentScreen.SubmitTeam with the
 * league chosen on play now and both currencies; the check box stops the screen from showing again.
 */
@UsingPresenter(value = SPCurrencyExplainerFragment.Presenter::class, singleton = false)
class SPCurrencyExplainerFragment : BaseFragment<SPCurrencyExplainerFragment.Presenter, CurrencyExplainerBinding>() {

    override fun getUISetting(): GrandroidActivity.UISettingEvent {
        val event = FantasyUIEvent(NavBarShowType.back)
        // The back-only nav bar is kept, but with play_now_bg as the background.
        event.resBg = R.drawable.play_now_bg
        return event
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun initViews() {
        binding.tvChips.text = getString(R.string.text_chips)
        binding.tvToken.text = "TOKENS"
        binding.tvTips.text = "Tournaments are played for chips and tokens."
        binding.tvCheckBox.text = "Don't show this again"
        binding.btnPlay.text = "PLAY"
        // The whole row toggles the box, not only the box itself.
        binding.checkboxLayout.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
        binding.btnPlay.setOnClickListener {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click)
            play()
        }
    }

    private fun play() {
        if (binding.checkBox.isChecked) {
            // Only a ticked box writes the preference; an unticked box leaves any earlier value as
            // it was.
            ModelManager.get().userModel.putDontShowCurrencyExplainer(true)
        }
        // A missing "DATA" argument falls back to a new GameData.
        val gameData = arguments?.getSerializable("DATA") as GameData? ?: GameData()
        // The currency and game type are overwritten whatever the incoming GameData held.
        gameData.currencyType = Currency.CHIPS_AND_TOKENS
        gameData.type = "classic"
        // As on play now: the first join asks the tournament list for the offer wall once.
        var willPresentOfferWall = false
        // The flag is cleared on this first pass, so the request is made at most once. A first
        // join with the wall not yet shown gives true, and later joins give false.
        if (ModelManager.get().userModel.firstJoinTournament && !ModelManager.get().userModel.firstJoinOfferWallShown) {
            ModelManager.get().userModel.putFirstJoinTournament(false)
            willPresentOfferWall = true
        }
        AppLogger.i("Direct to SubmitTeam.")
        baseNavBarActivity?.changeActivity(
            FragmentSwitchActivity::class.java,
            FragmentSwitchActivity.buildArguments(FragmentScreen.SubmitTeam, TournamentSelectFragment.createArguments(gameData, willPresentOfferWall))
        )
        finish()
    }

    companion object {
        /**
         * Stores the GameData under "DATA", the key that play reads.
         */
        fun createArguments(gameData: GameData): Bundle = Bundle().apply {
            putSerializable("DATA", gameData)
        }
    }

    /**
     * With nothing to load, this presenter only triggers initViews, and its lifecycle hooks are
     * empty.
     */
    class Presenter : BaseFragmentPresenter<SPCurrencyExplainerFragment>() {
        override fun onFragmentCreate(extras: Bundle?, savedInstanceState: Bundle?) {
            contract?.initViews()
        }

        override fun onFragmentResume() {}

        override fun onFragmentPause() {}

        override fun onFragmentDestroy() {}
    }
}
