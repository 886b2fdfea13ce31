package v5

import android.os.Bundle
import android.view.View
import app.ui.binding.DlgFeatureOfferPopupBinding
import com.norterio.fantasyspin.common.sound.MediaHandler
import x5.PopupDialog

/**
 * The daily popup of the featured offer. "Show tasks" hands action 1 back to the home screen
 * through the fragment result "FeatureOfferDialog_ACTION_RESULT", which opens the offer.
 */
class FeatureOfferDialog : PopupDialog<DlgFeatureOfferPopupBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = "FEATURED"
        binding.title1.text = "OFFER"
        binding.subtitle.text = "Complete today's featured offer to earn free chips."
        binding.showTasksButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle().apply { putInt("action", 1) })
            dialogDismiss()
        }
        binding.closeButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
    }

    companion object {
        const val RESULT_KEY = "FeatureOfferDialog_ACTION_RESULT"

        fun newInstance(): FeatureOfferDialog = FeatureOfferDialog()
    }
}
