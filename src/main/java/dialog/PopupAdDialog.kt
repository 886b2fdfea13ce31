/*
 * Reads the AdLocale from the arguments and records the showing. It then builds an AdManagerAdView
 * in code, puts it in the container and requests an ad. A failed load dismisses the dialog, and
 * onDestroyView destroys the ad view.
 */
package dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.PopupAdDialogBinding
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.AdLocale
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * A medium-rectangle ad in a popup for one of the popup ad places. Showing it records the time,
 * so ModelManager.enableAd holds the place back for the next 12 hours; with no ad to show the
 * popup closes itself.
 */
class PopupAdDialog : BaseDialogFragment<PopupAdDialogBinding>() {

    private var adView: AdManagerAdView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no AdLocale, the dialog stays open but nothing is recorded, no close listener is
        // set and no ad is requested.
        val adLocale = arguments?.getSerializable("DATA") as AdLocale? ?: return
        // Recorded before the load starts, so a place whose ad then fails to load is still held
        // back.
        ModelManager.get().recordAdShownTime(adLocale)
        binding.closeButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
        adView = AdManagerAdView(requireContext()).apply {
            setAdUnitId(adLocale.adUnitId)
            setAdSizes(AdSize.MEDIUM_RECTANGLE)
            setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // The failure can arrive after the dialog has already left its host; the
                    // isAdded check skips dismissing in that case.
                    if (isAdded) dialogDismiss()
                }
            })
        }
        // Fills the container's width and takes the height the ad needs.
        binding.adContainer.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        adView?.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroyView() {
        // Releases the ad before the view goes. The field is then cleared, so nothing can reach
        // the destroyed view later.
        adView?.destroy()
        adView = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Passed through the arguments as Serializable, so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(adLocale: AdLocale): PopupAdDialog = PopupAdDialog().apply {
            arguments = Bundle().apply { putSerializable("DATA", adLocale) }
        }
    }
}
