/*
 * Renders store items as rows. Each row shows an icon picked by the item's key, the chip and
 * ticket amounts, the price and a top-seller mark, and passes a row tap to the onClickBanner
 * callback. BetterRecyclerView gets SimpleItemConfig, which ties the row_store layout to
 * ViewHolder. fillItem then binds each ItemObject to its ViewHolder through the StoreRowBinding.
 */
package com.norterio.fantasyspin.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.nostra13.universalimageloader.core.DisplayImageOptions

import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.base.BetterRecyclerView
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.model.StoreItem
import com.grasea.grandroid.adapter.ItemConfig
import com.grasea.grandroid.adapter.RecyclerItemConfig

import java.text.DecimalFormat

import app.ui.binding.StoreRowBinding

class StoreRecyclerAdapter(internal var context: Context, list: ArrayList<ItemObject>, recyclerItemConfigClass: RecyclerItemConfig<ViewHolder>) : BetterRecyclerView<StoreRecyclerAdapter.ItemObject, StoreRecyclerAdapter.ViewHolder>(list, recyclerItemConfigClass) {

    companion object {

        /**
         * Maps item keys to icons; a key that is not listed here gives resource id 0 in fillItem.
         */
        private val ITEM_LIST = mapOf(
            "stack_of_chip_ticket" to R.drawable.store_icon_stack_of_chip_ticket,
            "bag_of_chip_ticket" to R.drawable.store_icon_bag_of_chip_ticket,
            "crate_of_chip_ticket" to R.drawable.store_icon_crate_of_chip_ticket,
            "chest_of_chip_ticket" to R.drawable.store_icon_chest_of_chip_ticket,
            "vault_of_chip_ticket" to R.drawable.store_icon_vault_of_chip_ticket,
            "truck_of_chip_ticket" to R.drawable.store_icon_truck_of_chip_ticket,
        )

        private val ITEM_LIST_OLD = mapOf(
            "stack_of_chip" to R.drawable.package_1,
            "bag_of_chip" to R.drawable.package_2,
            "crate_of_chip" to R.drawable.package_3,
            "chest_of_chip" to R.drawable.package_4,
            "vault_of_chip" to R.drawable.package_5,
            "truck_of_chip" to R.drawable.package_6,
        )

        private val mDecimalFormat = DecimalFormat("+#,###,###")
        private val mDecimalFormat2 = DecimalFormat("\$#,###.##")
        private val defaultOptions: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build()
    }

    var onClickBanner: ((ViewHolder, Int, ItemObject) -> Unit)? = null

    /**
     * Left empty; callers learn of row taps through onClickBanner, which is set as a listener in
     * fillItem.
     */
    override fun onItemClick(holder: ViewHolder, index: Int, item: ItemObject?) {
    }

    override fun fillItem(holder: ViewHolder, position: Int, data: ItemObject?) {
        // A null item or an unknown key gives resource 0, which leaves the icon empty.
        holder.binding.icon.setImageResource(ITEM_LIST[data?.dataObject?.key] ?: 0)
        holder.binding.chipText.text = FormattingUtils.dfCurrency.format(data?.dataObject?.chip ?: 0)
        holder.binding.ticketText.text = "+${FormattingUtils.dfCurrency.format(data?.dataObject?.ticket ?: 0)}"
        // The ticket group shows only when ticket is non-zero: 0 or a null item hides it, while
        // 500 shows it with the text built above.
        holder.binding.ticketGroup.visibleOrGone { (data?.dataObject?.ticket ?: 0) != 0 }
        holder.binding.priceButton.text = "$${data?.dataObject?.price}"

        // Only a remark equal to "top" gets the top-seller background; any other value, null
        // included, sets resource 0 and removes it.
        holder.binding.remarkImage.setBackgroundResource(if (data?.dataObject?.remark == "top") R.drawable.top_seller else 0)

        // The callback receives the position and item captured when this row was bound; if
        // onClickBanner is unset, the tap does nothing.
        holder.itemView.setOnClickListener { this.onClickBanner?.invoke(holder, position, data!!) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = StoreRowBinding.bind(itemView)
    }

    /**
     * Wraps one StoreItem; fillItem reads its key, chip, ticket, price and remark.
     */
    class ItemObject(var dataObject: StoreItem)


    /**
     * Links the row_store layout to ViewHolder for BetterRecyclerView.
     */
    @ItemConfig(id = R.layout.row_store, viewHolder = ViewHolder::class)
    class SimpleItemConfig : RecyclerItemConfig<ViewHolder>()
}
