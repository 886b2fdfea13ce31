package app.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ads.offerwall.ActivityOfferWall
import ads.offerwall.DefaultOfferWall
import ads.offerwall.KeyedOfferWall
import app.presenter.NetworkFailPresenter
import app.ui.binding.ShopFragmentBinding
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.dialog.OfferWallBeforeDialog

/**
 * A screen of partner networks where chips can be earned. This one shows the partner stores;
 * the task and survey screens build on it with their own layouts. Each network shows only while
 * the init config enables it.
 */
@UsingPresenter(value = NetworkFailPresenter::class, singleton = false)
open class NetworkView : BaseFragment<NetworkFailPresenter, ShopFragmentBinding>() {

    companion object {
        /**
         * Opens an offer wall of the given OfferWallBeforeDialog type, after that dialog unless
         * the user chose not to see it again.
         */
        @JvmStatic
        fun openOfferWall(fragment: Fragment, type: Int, key: String?) {
            if (ModelManager.get().userModel.showOfferWallBeforeDialog != false) {
                OfferWallBeforeDialog.newInstance(type, key).show(fragment.childFragmentManager, "OfferWallBeforeDialog")
            } else if (type == KeyedOfferWall.type) {
                KeyedOfferWall.show(key)
            } else if (type == DefaultOfferWall.type) {
                DefaultOfferWall.show()
            } else if (type == ActivityOfferWall.type) {
                ActivityOfferWall.show(fragment.requireActivity())
            }
        }
    }

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun initViews() {
        val stores = ModelManager.get().initConfig?.stores?.android
        val links = ModelManager.get().initConfig?.link
        binding.ivFS.visibleOrGone { stores?.isFsStore == true }
        binding.ivSwingJuice.visibleOrGone { stores?.isSwingJuice == true }
        binding.ivFS.onSafeClick {
            MediaHandler.getInstance().playClick()
            openLink(links?.fantasyspinStoreLink)
        }
        binding.ivSwingJuice.onSafeClick {
            MediaHandler.getInstance().playClick()
            openLink(links?.swingjuiceLink)
        }
    }

    /**
     * Opens a partner page in the browser; a missing link does nothing.
     */
    protected fun openLink(url: String?) {
        if (Utility.isNotEmptyOrNull(url)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
