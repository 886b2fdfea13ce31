/*
 * Requests the league status for PlayNowFragment and shows it. onFragmentCreate builds the API
 * proxy and sets up the views, loadLeagueStatus sends the request with a null argument, and the
 * getLeagueStatus handler passes the statuses and promotions to the fragment.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.model.response.GetLeagueStatusResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import app.fragments.PlayNowFragment

class LeagueStatusPresenter : BaseFragmentPresenter<PlayNowFragment>() {
    private var api: API? = null

    fun loadLeagueStatus() {
        // A call made before onFragmentCreate has built the proxy sends nothing.
        if (api != null) {
            api!!.getLeagueStatus(null)
        }
    }

    override fun getTutorialIndex(): Int {
        return 2
    }

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RemoteProxy.reflect(API::class.java, this) as API?
        contract?.initViews()
        contract?.checkTutorialIfNeed()
    }

    override fun onFragmentDestroy() {
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentResume() {
    }

    @Callback("getLeagueStatus")
    fun onGetLeagueStatusResponse(response: GetLeagueStatusResponse?) {
        // Promotions are only applied together with a non-null status list; any other response
        // leaves the fragment unchanged.
        if (response != null && response.isSuccess && response.leagueStatus != null) {
            contract?.setLeagueStatuses(response.leagueStatus)
            contract?.setPromotions(response.promotions)
        }
    }
}
