/*
 * Binds member rows showing name, rank, an activity text derived from lat, and an avatar loaded
 * with Picasso. The avatar is the default image when the member has no image path, and otherwise
 * the path appended to a fixed base address. A REMOVE action appears only when enableRemoveButton
 * is set and the row's member id differs from userId, so both need setting before binding. Taps on
 * it go to the open onRemoveClick hook, which is empty here so a subclass supplies the behaviour.
 */
package com.norterio.fantasyspin.adapter

import helpers.ClickBinder
import spannable.TextBuilder
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.overlay.TextOverlay
import app.ui.binding.MemberStatusBinding
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.base.BetterRecyclerView
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.model.Member
import com.grasea.grandroid.adapter.ItemConfig
import com.grasea.grandroid.adapter.RecyclerItemConfig
import com.squareup.picasso.Picasso

open class NewCrewMemberRecyclerAdapter(context : Context ,
                                   list: ArrayList<ItemObject>,
                                   recyclerItemConfigClass : RecyclerItemConfig<NewCrewMemberRecyclerAdapter.ViewHolder>) :  BetterRecyclerView<NewCrewMemberRecyclerAdapter.ItemObject, NewCrewMemberRecyclerAdapter.ViewHolder>( list,recyclerItemConfigClass){

    internal var userId =""
    /**
     * Read on every bind, so changing it only affects rows bound afterwards.
     */
    var enableRemoveButton : Boolean = false
    internal var context: Context
    init {
        this.context = context

    }
    /**
     * Ties the layout_member_status layout to ViewHolder for the base adapter's inflation.
     */
    @ItemConfig(id = R.layout.layout_member_status, viewHolder = ViewHolder::class)
    class SimpleItemConfig : RecyclerItemConfig<ViewHolder>()
    class ItemObject(var dataObject: Member)

    fun setUserId(userId: String)  {
        this.userId = userId
    }
    override fun fillItem(holder: ViewHolder, position: Int, data: ItemObject) {
        var item = data.dataObject
        holder.binding.nameText?.text = item?.name
        holder.binding.rankText?.text = item?.rank
        // The activity text is produced by FormattingUtils.getActiveText from the member's lat
        // value.
        holder.binding.activeText?.text= FormattingUtils.getActiveText(item?.lat)
        // Null, empty or whitespace-only image paths all fall back to the default avatar.
        if(item.image.isNullOrBlank()){
            // Both branches resize the avatar to 300 by 300 before placing it into avatarImage.
            Picasso.get().load(AppLogger.defaultAvatar)
                .resize(300, 300)
                .into(holder.binding.avatarImage)
        }else{
            Picasso.get().load("https://api.game-service.example"+data.dataObject.image)
                .resize(300, 300)
                .into(holder.binding.avatarImage)
        }
        if( enableRemoveButton){
            // This keeps the current user from getting a REMOVE action on their own row.
            if(data.dataObject.id!=this.userId){
                holder.binding.removeText.setText(TextBuilder.create().append(TextOverlay("REMOVE").enableShadow()).build())
                holder.binding.removeText.visibility = View.VISIBLE
                // The click is bound again on each bind and captures this bind's position and
                // data.
                ClickBinder.onClick(holder.binding.removeText) { onRemoveClick(holder,position,data) }
            }else{
                // INVISIBLE rather than GONE keeps the label's space, so rows with and without
                // REMOVE keep the same layout.
                holder.binding.removeText.visibility = View.INVISIBLE
            }
        }else{
            holder.binding.removeText.visibility = View.INVISIBLE
            // Clears the listener so a recycled row cannot fire onRemoveClick while remove is
            // disabled.
            holder.binding.removeText.setOnClickListener(null)
        }


    }

    open fun onRemoveClick(holder: ViewHolder, index: Int, item: ItemObject) {

    }
    override fun onItemClick(holder: ViewHolder, index: Int, item: ItemObject) {

    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: MemberStatusBinding = MemberStatusBinding.bind(itemView)
    }
}
