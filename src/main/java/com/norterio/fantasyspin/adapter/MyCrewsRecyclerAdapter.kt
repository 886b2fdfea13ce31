/*
 * Binds Crew entries, wrapped in ItemObject, to crew rows through the BetterRecyclerView base.
 * fillItem compares each crew's ownerId with the userId given to setUserId. That comparison picks
 * both the owner label and the owner name. It also shows the member count with a singular or
 * plural label. Call setUserId before rows bind, because rows bound earlier compare against the
 * empty default until they are bound again.
 */
package com.norterio.fantasyspin.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CrewRowBinding
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.base.BetterRecyclerView
import com.norterio.fantasyspin.model.Crew
import com.grasea.grandroid.adapter.ItemConfig
import com.grasea.grandroid.adapter.RecyclerItemConfig

open class MyCrewsRecyclerAdapter(
    internal var context: Context,
    list: ArrayList<MyCrewsRecyclerAdapter.ItemObject>,
    recyclerItemConfigClass: RecyclerItemConfig<MyCrewsRecyclerAdapter.ViewHolder>
) : BetterRecyclerView<MyCrewsRecyclerAdapter.ItemObject, MyCrewsRecyclerAdapter.ViewHolder>(list, recyclerItemConfigClass) {

    internal var userId: String = ""

    fun setUserId(userId: String) {
        this.userId = userId
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: CrewRowBinding = CrewRowBinding.bind(itemView)
    }

    override fun fillItem(holder: ViewHolder, position: Int, data: ItemObject) {
        holder.binding.tvTitle?.text = data.dataObject.name

        val size: Int = data.dataObject.members.size
        val isMeOwner = data.dataObject.ownerId == userId
        holder.binding.tvLabelOwner.text = if (isMeOwner) "Owner: " else "Crew Owner: "

        // If the user owns the crew, the name shows as ME. Otherwise the owner is searched for
        // among members by id, and if no member matches, the name is empty.
        val memberName: String = if (isMeOwner) "ME" else {
            data.dataObject.members?.find { member -> member.id == data.dataObject.ownerId }?.name.orEmpty()
        }

        holder.binding.tvName.text = memberName
        // Counts of 0 or 1 use the singular label, so 1 shows "1 Member" and 3 shows "3 Members".
        // The label text starts with a space to sit after the count.
        holder.binding.tvLabelMember.text = if (size > 1) " Members" else " Member"
        holder.binding.tvMemberCount.text = size.toString()
    }

    override fun onItemClick(holder: ViewHolder, index: Int, item: ItemObject) {}
    open fun onItemInfoButtonClick(position: Int, item: ItemObject) {}

    class ItemObject(var dataObject: Crew)

    @ItemConfig(id = R.layout.row_crew, viewHolder = ViewHolder::class)
    class SimpleItemConfig : RecyclerItemConfig<ViewHolder>()
}
