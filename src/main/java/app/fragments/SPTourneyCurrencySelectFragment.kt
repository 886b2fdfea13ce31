/*
 * Builds three alike currency rows from triples of a binding row, a Currency, and a label-and-icon
 * pair. The tapped currency goes to TourneyCurrencySelectPresenter, which is started from
 * onViewCreated. openTournaments then opens the submit-team screen with the resulting GameData.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import app.presenter.TourneyCurrencySelectPresenter
import app.ui.binding.TournamentCurrencySelectBinding
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.model.GameData

/**
 * Picks the currency of the tournaments to play: chips, tokens or tickets.
 */
@UsingPresenter(value = TourneyCurrencySelectPresenter::class, singleton = false)
class SPTourneyCurrencySelectFragment : BaseFragment<TourneyCurrencySelectPresenter, TournamentCurrencySelectBinding>() {

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun initViews() {
        binding.tvTips.text = "Choose the currency you want to play with."
        // Each triple ties a row view to its Currency and its label and icon, so the loop below
        // needs no per-row code.
        val rows = listOf(
            Triple(binding.row1, Currency.CHIPS, "Chips" to R.drawable.chip),
            Triple(binding.row2, Currency.TOKEN, "Tokens" to R.drawable.token),
            Triple(binding.row3, Currency.TICKET, "Tickets" to R.drawable.ticket)
        )
        for ((row, currency, look) in rows) {
            row.tvName.text = look.first
            row.ivIcon.setImageResource(look.second)
            // Each click lambda captures the currency of its own loop pass.
            row.root.onSafeClick {
                MediaHandler.getInstance().playClick()
                presenter.selectCurrency(currency)
            }
        }
    }

    fun openTournaments(gameData: GameData) {
        // false is passed here, where SPCurrencyExplainerFragment passes its willPresentOfferWall
        // flag.
        baseNavBarActivity?.changeActivity(
            FragmentSwitchActivity::class.java,
            FragmentSwitchActivity.buildArguments(FragmentScreen.SubmitTeam, TournamentSelectFragment.createArguments(gameData, false))
        )
    }
}
