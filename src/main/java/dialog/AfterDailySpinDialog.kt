package dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.DlgAfterDailySpinPopupBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler

/**
 * Offered after the daily spin's reward: watch videos for more chips, or close. The choice goes to
 * the host as the fragment result "ACTION_RESULT" with "action" 1 (watch videos) or 0 (close).
 */
class AfterDailySpinDialog : BaseDialogFragment<DlgAfterDailySpinPopupBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = "WANT MORE CHIPS?"
        binding.subtextView.text = "Watch videos to earn free chips."
        binding.showTasksButton.setOnClickListener { sendAction(1) }
        binding.closeButton.setOnClickListener { sendAction(0) }
    }

    private fun sendAction(action: Int) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click)
        parentFragmentManager.setFragmentResult("ACTION_RESULT", Bundle().apply { putInt("action", action) })
        dialogDismiss()
    }

    companion object {
        fun newInstance(): AfterDailySpinDialog = AfterDailySpinDialog()
    }
}
