/*
 * Binds Member entries, wrapped in ItemObject, to friend-invite rows through the
 * BetterRecyclerView base. fillItem sets name, rank and activity text, loads an avatar with
 * Picasso, shows a marker when the member has a non-empty fbid, and picks the button background
 * from the invite status. A button tap acts only while the status is STATUS_CAN_INVITE. It then
 * plays a click sound and calls onInviteClick, which is empty here and open for subclasses.
 * SimpleItemConfig ties the row_friend_invite layout to ViewHolder.
 */
package com.norterio.fantasyspin.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FriendInviteRowBinding
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.base.BetterRecyclerView
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.model.Member
import com.grasea.grandroid.adapter.ItemConfig
import com.grasea.grandroid.adapter.RecyclerItemConfig
import com.squareup.picasso.Picasso

open class InviteCrewMemberRecyclerAdapter(
    internal var context: Context,
    list: ArrayList<InviteCrewMemberRecyclerAdapter.ItemObject>,
    recyclerItemConfigClass: RecyclerItemConfig<InviteCrewMemberRecyclerAdapter.ViewHolder>
) : BetterRecyclerView<InviteCrewMemberRecyclerAdapter.ItemObject, InviteCrewMemberRecyclerAdapter.ViewHolder>(list, recyclerItemConfigClass) {

    internal var userId: String = ""

    fun setUserId(userId: String) {
        this.userId = userId
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: FriendInviteRowBinding = FriendInviteRowBinding.bind(itemView)
    }

    override fun fillItem(holder: ViewHolder, position: Int, data: ItemObject) {
        holder.binding.tvName?.text = data.dataObject.name
        holder.binding.tvRank.text = data.dataObject.rank
        holder.binding.tvActive.text = FormattingUtils.getActiveText(data.dataObject.lat)

        val image: String? = data.dataObject.image
        if (image != null && !image.isBlank()) {
            // A non-blank image path is appended to a fixed host. Otherwise the default avatar
            // loads. Both cases are resized to 300 by 300 pixels.
            Picasso.get().load("https://api.sample-app.example" + image).resize(300, 300).into(holder.binding.ivAvatar)
        } else Picasso.get().load(AppLogger.DEFAULT_AVATAR).resize(300, 300).into(holder.binding.ivAvatar)

        val fbid: CharSequence? = data.dataObject.fbid
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // between members.
        if (fbid != null && fbid.isNotEmpty()) holder.binding.ivFb.visibility = View.VISIBLE
        else holder.binding.ivFb.visibility = View.INVISIBLE

        // Any other status leaves the background as it was, which on a recycled row is whatever an
        // earlier bind set.
        when (data.dataObject.status) {
            Member.STATUS_CAN_INVITE -> holder.binding.btn.setBackgroundResource(R.drawable.invite_to_crew)
            Member.STATUS_INVITE_PENDING -> holder.binding.btn.setBackgroundResource(R.drawable.invite_sent)
        }
        // The status is read when the tap happens, not at bind time. If dataObject.status later
        // changes away from STATUS_CAN_INVITE, further taps on this row do nothing.
        holder.binding.btn.onSafeClick {
            if (data.dataObject.status == Member.STATUS_CAN_INVITE) {
                MediaHandler.getInstance().playClick()
                onInviteClick(holder, position, data)
            }
        }
    }

    override fun onItemClick(holder: ViewHolder, index: Int, item: ItemObject) {}
    /**
     * Subclass hook, reached only after the click sound and only for members whose status still
     * allows an invite.
     */
    open fun onInviteClick(holder: ViewHolder, index: Int, item: ItemObject) {}

    class ItemObject(var dataObject: Member)

    @ItemConfig(id = R.layout.row_friend_invite, viewHolder = ViewHolder::class)
    class SimpleItemConfig : RecyclerItemConfig<ViewHolder>()
}
