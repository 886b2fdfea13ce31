/*
 * Binds crew rows for a friend-facing list. fillItem reads each ItemObject's Crew, sets the title,
 * then picks one of two private binders by the item's runtime type. Those binders set the
 * visibility of the owner label, the in-crew mark, the remove text and the invite button, and fill
 * in the member count. Plain Crew rows work out their flags by comparing against userId and
 * memberId, so setUserId and setMemberId need to run before rows are bound. FriendCrewStatus rows
 * read their flags from inviteStatus and owner. Taps go to the open onItemInviteButtonClick and
 * onItemRemoveButtonClick hooks, which are empty here so a subclass supplies the behaviour.
 */
package com.norterio.fantasyspin.adapter

import spannable.TextBuilder
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.overlay.TextOverlay
import app.ui.binding.RowCrewForFriendBinding
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.base.BetterRecyclerView
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.FriendCrewStatus
import com.grasea.grandroid.adapter.ItemConfig
import com.grasea.grandroid.adapter.RecyclerItemConfig

open class MyCrewsWithMemberRecyclerAdapter(context : Context ,
                                       list: ArrayList<ItemObject>,
                                       recyclerItemConfigClass : RecyclerItemConfig<ViewHolder>) :
    BetterRecyclerView<MyCrewsWithMemberRecyclerAdapter.ItemObject, MyCrewsWithMemberRecyclerAdapter.ViewHolder>( list,recyclerItemConfigClass) {
    internal var context: Context
    /**
     * Matched against Crew.ownerId to decide isOwner; rows bound before setUserId runs use the
     * initial value.
     */
    internal var userId = ""
    /**
     * Looked up among Crew.members ids to decide isInTheCrew for plain Crew rows.
     */
    internal var memberId = ""
    init {
        this.context = context
    }
    /**
     * Ties the row_crew_for_friend layout to ViewHolder so the base adapter can inflate rows for
     * this adapter.
     */
    @ItemConfig(id = R.layout.row_crew_for_friend, viewHolder = ViewHolder::class)
    class SimpleItemConfig : RecyclerItemConfig<ViewHolder>()
    open class ItemObject(var dataObject: Crew)

    fun setUserId(userId: String)  {
        this.userId = userId
    }

    fun setMemberId(memberId: String) {
        this.memberId = memberId
    }

    /**
     * Flags arrive precomputed from fillItem; position and data are accepted but not read in this
     * body.
     */
    private fun bindUseCrew(
        holder: ViewHolder,
        position: Int,
        data: Crew,
        memberCount: Int,
        isInTheCrew:Boolean,
        isOwner:Boolean,
        allowAddMember:Boolean
    ){
        holder.binding.apply {

            ownerLabel.visibility = if (isOwner) View.VISIBLE else View.GONE

            removeText.visibility = if ( isOwner && isInTheCrew) View.VISIBLE else View.GONE
            //In This Crew Label
            mark.visibility = if (isInTheCrew) View.VISIBLE else View.GONE
            inThisCrewText.visibility = if (isInTheCrew) View.VISIBLE else View.GONE
            //Button Tag
            if (   isInTheCrew ) {//is in the crew
                button.visibility = View.GONE
            } else  if ( !isOwner && allowAddMember) {//not owner and allow to add member
                button.visibility = View.VISIBLE
            }else if ( isOwner){//is owner
                button.visibility = View.VISIBLE
            }else{
                button.visibility = View.GONE
            }

            //Set labels
            memberLabel.text = if(memberCount>1) " Members" else " Member"
            //memberCount
            holder.binding.memberCount.text = memberCount.toString()
        }
    }

    /**
     * Same visibility rules as bindUseCrew, plus a button background chosen from inviteStatus.
     */
    private fun bindUseFriendStatus(
        holder: ViewHolder,
        position: Int,
        data: FriendCrewStatus,
        memberCount: Int,
        isInTheCrew:Boolean,
        isOwner:Boolean,
        allowAddMember:Boolean
    ){
        holder.binding.apply {

            ownerLabel.visibility = if (isOwner) View.VISIBLE else View.GONE

            removeText.visibility = if (isOwner && isInTheCrew) View.VISIBLE else View.GONE
            //In This Crew Label
            mark.visibility = if (isInTheCrew ) View.VISIBLE else View.GONE
            inThisCrewText.visibility = if (isInTheCrew) View.VISIBLE else View.GONE
            //Button Tag
            if (  isInTheCrew ) {//is in the crew
                button.visibility = View.GONE
            } else  if ( !isOwner && allowAddMember) {//not owner and allow to add member
                button.visibility = View.VISIBLE
            }else if ( isOwner){//is owner
                button.visibility = View.VISIBLE
            }else{
                button.visibility = View.GONE
            }

            // An inviteStatus of 1 selects the invite_sent drawable and every other value selects
            // invite_to_crew; the background is set on each bind, so a recycled row never keeps an
            // old one.
            if(data.inviteStatus==1)
            button.setBackgroundResource(R.drawable.invite_sent)
            else
            button.setBackgroundResource(R.drawable.invite_to_crew)
            //Set labels
            memberLabel.text = if(memberCount>1) " Members" else " Member"
            //memberCount
            holder.binding.memberCount.text = memberCount.toString()
        }
    }


    open fun onItemInviteButtonClick(holder: ViewHolder, position: Int, data:  ItemObject){

    }
    open fun onItemRemoveButtonClick(holder: ViewHolder, position: Int, data:  ItemObject){

    }
    /**
     * Runs for each visible row, including recycled ViewHolders, so every view state is set again
     * on every call.
     */
    override fun fillItem(holder: ViewHolder, position: Int, data: ItemObject) {

        var item = data.dataObject
        holder.binding.title?.text = item?.name

        // FriendCrewStatus is checked before Crew, so an item matching both takes the
        // friend-status branch.
        when(item){
            is FriendCrewStatus -> {
                // inviteStatus 2 becomes isInTheCrew and 3 becomes allowAddMember; owner must be
                // non-null here, because the !! throws otherwise.
                bindUseFriendStatus(
                    holder,
                    position,
                    item,
                    item.memberSize,
                    item.inviteStatus==2,
                    item.owner!!,
                    item.inviteStatus==3
                )
            }
            is Crew -> {
                // Membership is true when any member id equals memberId, and ownership is true
                // when ownerId equals userId.
                bindUseCrew(
                    holder,
                    position,
                    item,
                    item.members.size,
                    item.members?.firstOrNull{it.id==this.memberId}!=null,
                    item.ownerId==this.userId,
                    item.settings.allowAddMember
                )

            }
        }

        //Set InviteButton Click Event
        holder.binding.apply {
            // The listener is replaced on each bind and captures the position and data of this
            // bind.
            button.onSafeClick {
                onItemInviteButtonClick(holder,position,data)
            }
            // The styled REMOVE label is rebuilt on every bind, whether or not removeText is
            // visible.
            removeText.setText(TextBuilder.create().append(TextOverlay("REMOVE").enableShadow()).build())
            removeText.onSafeClick {
                onItemRemoveButtonClick(holder,position,data)
            }
        }

    }
    override fun onItemClick(holder: ViewHolder, index: Int, item: ItemObject) {

    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: RowCrewForFriendBinding = RowCrewForFriendBinding.bind(itemView)

    }
}
