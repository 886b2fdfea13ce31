/*
 * Loads the current user's crews into YourCrewsFragment and records the crew the user picks. Every
 * resume builds a fresh API proxy and requests the crews, and the getUserCrews handler shows them
 * and asks the fragment to check its tutorial. selectCrew stores the pick in the game model before
 * telling the fragment.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.YourCrewsFragment
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.response.GetUserCrewsResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy

class CrewSelectPresenter : BaseFragmentPresenter<YourCrewsFragment>() {
    /**
     * Assigned only in onFragmentResume, so calling loadUserCrews before the first resume throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: API

    fun selectCrew(crew: Crew) {
        ModelManager.get().gameModel.putCurrentSelectCrew(crew)
        contract?.onCrewSelected(crew)
    }

    override fun getTutorialIndex(): Int {
        return 9
    }

    fun loadUserCrews() {
        this.api.getUserCrews(ModelManager.get().userModel.userId)
    }

    @Callback("getUserCrews")
    fun onCrewsResponse(response: GetUserCrewsResponse) {
        // A failed response leaves the list as it was and skips the tutorial check.
        if (response.isSuccess) {
            contract?.showCrews(response.crews)
            contract?.checkTutorialIfNeed()
        }
    }

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        contract?.setUserId(ModelManager.get().userModel.userId)
    }

    override fun onFragmentDestroy() {
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentResume() {
        this.api = RemoteProxy.reflect(API::class.java, this) as API
        loadUserCrews()
    }
}
