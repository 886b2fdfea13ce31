package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.FriendModel
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.NameTourneyArgs
import com.norterio.fantasyspin.model.Member
import com.norterio.fantasyspin.model.TourneyData
import com.grasea.grandroid.mvp.model.ModelProxy

/**
 * Starts a tourney from the arguments NameTourneyArgs builds: the tourney being edited ("DATA"),
 * a crew ("ID", the crew selected in the game model) or the friends picked ("LIST"). The crew id,
 * empty for a friends' tourney, is kept in the FriendModel for the confirm step.
 */
class NameTourneyPresenter : BaseFragmentPresenter<NameTourneyArgs>() {

    private var tourneyData: TourneyData? = null

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        tourneyData = extras?.getParcelable("DATA")
        if (tourneyData == null) {
            val friendModel = ModelProxy.reflect(FriendModel::class.java)
            val crewId = extras?.getString("ID")
            if (crewId != null) {
                friendModel.putCrewId(crewId)
                val crew = ModelManager.get().gameModel.currentSelectCrew
                val others = crew?.members?.map { it.id }?.filter { it != ModelManager.get().userId } ?: listOf()
                tourneyData = TourneyData(memberIds = others, crewMemberCount = crew?.members?.size ?: 1, fee = null)
            } else {
                friendModel.putCrewId("")
                val friends = extras?.getParcelableArrayList<Member>("LIST") ?: arrayListOf()
                tourneyData = TourneyData(memberIds = friends.map { it.id }, crewMemberCount = friends.size + 1,
                    member = friends.singleOrNull(), fee = null)
            }
        }
        contract?.initViews()
        contract?.showTourneyData(tourneyData)
    }

    /**
     * A tourney needs a name; an empty one is refused.
     */
    fun confirmName(name: String, description: String) {
        val data = tourneyData ?: return
        if (name.isBlank()) {
            contract?.showAlert("Please enter a name for your tourney.")
            return
        }
        data.name = name.trim()
        data.description = description
        contract?.onTourneyData(data)
    }

    override fun onFragmentResume() {}

    override fun onFragmentPause() {}

    override fun onFragmentDestroy() {}
}
