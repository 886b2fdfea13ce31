package app.dialogs

import android.os.Bundle
import android.view.View
import ads.offerwall.KeyedOfferWall
import app.ui.binding.DlgOfferwallPopupBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.data.ModelManager

/**
 * Invites the user to earn free chips on the offer wall named by its key. On a first tournament
 * join it counts as the one offer wall shown for it.
 */
class OfferWallPopups : BaseDialogFragment<DlgOfferwallPopupBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val key = arguments?.getString("KEY")
        if (arguments?.getBoolean("BOOLEAN") == true) {
            ModelManager.get().userModel.putFirstJoinOfferWallShown(true)
        }
        binding.titleView.text = "NEED MORE CHIPS?"
        binding.subtextView.text = "Complete offers to earn free chips."
        binding.showTasksButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            KeyedOfferWall.show(key)
            dialogDismiss()
        }
        binding.closeButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
    }

    companion object {
        fun newInstance(key: String, firstJoin: Boolean): OfferWallPopups = OfferWallPopups().apply {
            arguments = Bundle().apply {
                putString("KEY", key)
                putBoolean("BOOLEAN", firstJoin)
            }
        }
    }
}
