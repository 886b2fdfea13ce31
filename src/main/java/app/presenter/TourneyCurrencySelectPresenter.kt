package app.presenter

import android.os.Bundle
import app.fragments.SPTourneyCurrencySelectFragment
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.model.GameData

/**
 * Presenter of the tournament currency choice. The game data in the arguments ("DATA") takes the
 * currency picked and goes on to the tournament list.
 */
class TourneyCurrencySelectPresenter : BaseFragmentPresenter<SPTourneyCurrencySelectFragment>() {
    private var gameData: GameData? = null

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        gameData = extras?.getSerializable("DATA") as? GameData
        contract?.initViews()
    }

    fun selectCurrency(currency: Currency) {
        val data = gameData ?: GameData()
        data.currencyType = currency
        data.type = "classic"
        contract?.openTournaments(data)
    }

    override fun onFragmentResume() {
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentDestroy() {
    }
}
