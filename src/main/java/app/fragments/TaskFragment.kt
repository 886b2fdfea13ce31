/*
 * Like the surveys screen, inflates its own layout and shows one entry per offer wall that the
 * init config turns on. The tasks button opens the default wall with no key. Tapjoy and RevU open
 * the keyed wall with their network key. All three go through openOfferWall, which may show the
 * pre-wall dialog first.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.offerwall.DefaultOfferWall
import ads.offerwall.KeyedOfferWall
import app.ui.binding.TaskBinding
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.data.ModelManager

/**
 * Tasks of the offer wall networks the init config enables: the ironSource offer wall, Tapjoy
 * and RevU.
 */
class TaskFragment : NetworkView() {

    private lateinit var taskBinding: TaskBinding

    /**
     * The layout is inflated without attaching it, and the returned root becomes the fragment's
     * view.
     */
    override fun onFragmentCreate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        taskBinding = TaskBinding.inflate(inflater, container, false)
        return taskBinding.root
    }

    override fun initViews() {
        val offerWalls = ModelManager.get().initConfig?.enableOfferwalls?.android
        // Each flag is checked on its own, and a null config hides all three entries.
        taskBinding.showTasksButton.visibleOrGone { offerWalls?.isIronsource == true }
        taskBinding.ivTapjoy.visibleOrGone { offerWalls?.isTapjoy == true }
        taskBinding.ivRevU.visibleOrGone { offerWalls?.isRevU == true }
        taskBinding.showTasksButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            // The default wall takes no key, so null is passed.
            openOfferWall(this, DefaultOfferWall.type, null)
        }
        taskBinding.ivTapjoy.onSafeClick {
            MediaHandler.getInstance().playClick()
            openOfferWall(this, KeyedOfferWall.type, "tapJoy")
        }
        taskBinding.ivRevU.onSafeClick {
            MediaHandler.getInstance().playClick()
            openOfferWall(this, KeyedOfferWall.type, "revU")
        }
    }
}
