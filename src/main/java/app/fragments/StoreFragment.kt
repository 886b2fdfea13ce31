/*
 * Lists chip packs and starts Play Billing purchases for them. StorePresenter is started in
 * onViewCreated. showGoodList turns the chip entries of a GoodListResponse into adapter rows. A
 * banner tap sends the pack's storeKey to presenter.purchaseItem, and launchPurchase starts the
 * billing flow with the presenter passed to BillingManager. A failed request shows the server's
 * message, or the network error when there is none.
 */
package app.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.BillingManager
import app.presenter.StorePresenter
import app.ui.binding.StoreBinding
import com.android.billingclient.api.SkuDetails
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.StoreRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration
import com.norterio.fantasyspin.model.response.GoodListResponse

/**
 * The chip store: the packs the server lists, each bought through Play Billing.
 */
@UsingPresenter(value = StorePresenter::class, singleton = false)
class StoreFragment : BaseFragment<StorePresenter, StoreBinding>() {

    private var adapter: StoreRecyclerAdapter? = null

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun initViews() {
        adapter = StoreRecyclerAdapter(requireContext(), ArrayList(), StoreRecyclerAdapter.SimpleItemConfig()).also { a ->
            a.onClickBanner = { _, _, item ->
                MediaHandler.getInstance().playClick()
                item.dataObject.storeKey?.let { presenter.purchaseItem(it) }
            }
        }
        binding.recyclerView.run {
            // Transparent dp_8 dividers work only as spacing between packs.
            addItemDecoration(
                ColorfulDividerItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp_8), Color.TRANSPARENT)
            )
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because, inside run, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@StoreFragment.adapter
        }
    }

    /**
     * Shows the chip packs of the goods list.
     */
    fun showGoodList(response: GoodListResponse) {
        // A response with no chip list sets an empty list, which clears the rows.
        adapter?.setList(response.chip?.map { StoreRecyclerAdapter.ItemObject(it) } ?: listOf())
    }

    fun launchPurchase(skuDetails: SkuDetails) {
        // The purchase starts only while the fragment has an activity; otherwise the call does
        // nothing.
        activity?.let { BillingManager.launchPurchase(it, skuDetails, presenter) }
    }

    override fun onRequestFailed(message: String?) {
        // A non-empty server message is shown as it is; without one, the generic network error
        // appears.
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        } else {
            networkNotFound()
        }
    }
}
