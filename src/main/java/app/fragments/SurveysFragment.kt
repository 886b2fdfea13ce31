/*
 * Inflates its own surveys layout by overriding onFragmentCreate. It then shows the Pollfish and
 * BitLabs icons only when the init config turns them on. Both taps go through openOfferWall with
 * the keyed wall type and a network key string.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.offerwall.KeyedOfferWall
import app.ui.binding.SurveysFragmentBinding
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.data.ModelManager

/**
 * Surveys of the survey networks the init config enables: Pollfish and BitLabs.
 */
class SurveysFragment : NetworkView() {

    /**
     * Set in onFragmentCreate; initViews reads it, so inflation has to happen first.
     */
    private lateinit var surveysBinding: SurveysFragmentBinding

    override fun onFragmentCreate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        surveysBinding = SurveysFragmentBinding.inflate(inflater, container, false)
        return surveysBinding.root
    }

    override fun initViews() {
        val surveys = ModelManager.get().initConfig?.surveys?.android
        // A missing config hides both icons, because null is not equal to true.
        surveysBinding.pollfishIcon.visibleOrGone { surveys?.isPollfish == true }
        surveysBinding.bitLabsIcon.visibleOrGone { surveys?.isBitlabs == true }
        surveysBinding.pollfishIcon.onSafeClick {
            MediaHandler.getInstance().playClick()
            // openOfferWall may first show OfferWallBeforeDialog, hosted in this fragment's child
            // fragment manager.
            openOfferWall(this, KeyedOfferWall.type, "pollfish")
        }
        surveysBinding.bitLabsIcon.onSafeClick {
            MediaHandler.getInstance().playClick()
            openOfferWall(this, KeyedOfferWall.type, "bitlabs")
        }
    }
}
