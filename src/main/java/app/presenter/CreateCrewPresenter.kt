/*
 * Checks the crew name typed on the create-crew screen and asks the server to create the crew.
 * RemoteProxy routes the reply to the @Callback method named after the request and any failure to
 * the @RequestFail method. onFragmentCreate must run before createCrew, because the call is
 * skipped while api is null.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.CreateCrewFragment
import com.norterio.fantasyspin.model.response.CreateCrewResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail

/**
 * Creates a crew with the name and settings given; the server makes the user its owner and first
 * member.
 */
class CreateCrewPresenter : BaseFragmentPresenter<CreateCrewFragment>() {

    private var api: API? = null

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RemoteProxy.reflect(API::class.java, this)
        contract?.initViews()
    }

    /**
     * A crew needs a name; an empty one is refused.
     */
    fun createCrew(name: String, allowAddMember: Boolean, allowCreateTourney: Boolean) {
        // isBlank refuses both an empty name and a whitespace-only one such as "   ". A name that
        // passes is trimmed before it is sent.
        if (name.isBlank()) {
            contract?.showAlert("Please enter a name for your crew.")
            return
        }
        api?.createCrew(ModelManager.get().userId, name.trim(), allowAddMember, allowCreateTourney)
    }

    @Callback("createCrew")
    fun onCreateCrewResponse(response: CreateCrewResponse?) {
        val crew = response?.crew
        // A reply marked successful but carrying a null crew counts as a failure and shows the
        // server's message.
        if (response?.isSuccess == true && crew != null) {
            // The new crew becomes the game model's selected crew before the fragment is told
            // about it.
            ModelManager.get().gameModel.putCurrentSelectCrew(crew)
            contract?.onCrewCreated(crew)
        } else {
            contract?.showAlert(response?.message)
        }
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        AppLogger.logError(e)
        contract?.networkNotFound()
    }

    override fun onFragmentResume() {}

    override fun onFragmentPause() {}

    override fun onFragmentDestroy() {}
}
