/*
 * Requests a spin for the current tournament game and writes the server's reply into the shared
 * GameData before handing it to the fragment. spinGame shows loading, calls startSpin with the
 * user id, league, game key and tournament id, and the callback updates the stored remain count
 * and GameData's message, costs, instant-win and remain fields. The api field must be set before
 * spinGame runs; onFragmentCreate sets it if nothing has. Every reply or failure ends with
 * hideLoading.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.BaseSpinFragment
import com.norterio.fantasyspin.model.GameData
import com.norterio.fantasyspin.model.Tournament
import com.norterio.fantasyspin.model.response.SpinPlayerResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpinFragmentHelper: BaseFragmentPresenter<BaseSpinFragment>() {
    /**
     * Set by onFragmentCreate unless already assigned; spinGame throws if it is read before that.
     */
    lateinit var api: API

    fun spinGame(gameData: GameData) {
        // No request is made, and no loading shown, without a current tournament game.
        val tTournament = gameData.currentTournamentGame ?: return
        contract?.showLoading()
        // Taken before the request, so the callback can tell whether the current tournament game
        // was a Tournament when the spin began.
        val discounted =  gameData.currentTournamentGame is Tournament<*>
        api.startSpin(ModelManager.get().userModel.userId, gameData.league,tTournament.gameKey, tTournament._id).enqueue(object :
            Callback<SpinPlayerResponse?> {
            override fun onFailure(call: Call<SpinPlayerResponse?>, t: Throwable) {
                // On failure, GameData is left untouched and only the loading view is hidden.
                t.printStackTrace()
                contract?.hideLoading()
            }

            override fun onResponse(call: Call<SpinPlayerResponse?>, response: Response<SpinPlayerResponse?>) {
                val spinResponse = response.body()



                // The shared remain count changes only on a success flag; a null body or failure
                // leaves it as it was.
                if(spinResponse?.isSuccess == true) {
                    ModelManager.get().gameModel.putCurrentRemain(spinResponse.remain)
                }



                // The error, message and back action are replaced only when the reply carries a
                // button action, so earlier values otherwise persist.
                if(spinResponse?.buttonAction != null) {
                    gameData.errorData = !spinResponse.isSuccess
                    gameData.message = spinResponse.message
                    gameData.backAction = spinResponse.buttonAction
                }

                gameData.currentGame?.gameTitleFromApi = spinResponse?.title ?: ""
                
                // If the game was a Tournament, the reply's tournament is ignored and tTournament
                // is kept; otherwise the reply's tournament is used, falling back to tTournament
                // when it is null.
                gameData.currentTournamentGame = (if(discounted == true) null else spinResponse?.tournament) ?: tTournament
                gameData.lockCosts = spinResponse?.lockCosts
                gameData.spinCost = spinResponse?.spinCost ?: 0
                gameData.perIntst = spinResponse?.instantWin ?: 0
                // Only a winnings value of exactly "token" selects TOKEN; any other value, or
                // null, gives CHIPS.
                gameData.instantWinType = if("token"== gameData.currentTournamentGame?.winnings) Currency.TOKEN else Currency.CHIPS
                gameData.hasInstantWin = spinResponse?.hasInstantWin ?: false
                gameData.remain = spinResponse?.remain ?: 0
                // With a null body, remain and remainDefault both become 0, as do spinCost and
                // perIntst.
                gameData.remainDefault = spinResponse?.remain ?: 0

                // Tournament info is pushed only for chip winnings, and always before
                // initWithGameData.
                if(gameData.instantWinType == Currency.CHIPS) {
                    contract?.setTournamentInfo(gameData.currentTournamentGame, gameData.currentGame)
                }
                contract?.initWithGameData(gameData)
                contract?.hideLoading()
            }
        })
    }

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        if(!this::api.isInitialized) {
            api = RetrofitAPI.getAPI()
        }
    }

    override fun onFragmentPause() {

    }

    override fun onFragmentResume() {

    }

    override fun onFragmentDestroy() {

    }
}
