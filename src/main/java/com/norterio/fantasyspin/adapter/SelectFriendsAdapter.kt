/*
 * Shows friends, grouped into sections, as checkbox rows, and keeps the ticked members in
 * selectedList. Binding a row reads its member from sections and sets the checkbox from
 * selectedList. A checkbox change goes through onSelectFriendChanged, which updates the list and
 * rebinds every section. A tap on the row flips the checkbox and then calls onItemClick.
 * Subclasses can override the open hooks, and selectAll fills or empties the selection from all
 * sections at once.
 */
package com.norterio.fantasyspin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.base.NonCrashSectionAdapter
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.model.Member
import com.squareup.picasso.Picasso

import kotlin.jvm.JvmField

import org.zakariya.stickyheaders.SectioningAdapter

import app.ui.binding.RowFriendSelectBinding

open class SelectFriendsAdapter : NonCrashSectionAdapter() {

    var sections: ArrayList<Section> = arrayListOf()

    interface BaseItemObject {
        val data: Member
    }

    data class Friend(override val data: Member) : BaseItemObject

    open inner class ItemViewHolder(itemView: View) : SectioningAdapter.ItemViewHolder(itemView)


    inner class NormalItemViewHolder(itemView: View) : ItemViewHolder(itemView) {
        var binding: RowFriendSelectBinding = RowFriendSelectBinding.bind(itemView)
    }

    var selectedList = arrayListOf<Member>()

    override fun getNumberOfSections(): Int {
        return sections.size
    }

    /**
     * No section has a header or a footer, so every section shows only item rows.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        return false
    }

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
        return false
    }

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        return sections[sectionIndex].items.size
    }

    /**
     * Every row reports type 1, so create and bind both take the NormalItemViewHolder path.
     */
    override fun getSectionItemUserType(sectionIndex: Int, itemIndex: Int): Int {
        return 1
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (itemType == 1) {
            NormalItemViewHolder(inflater.inflate(R.layout.row_friend_select, parent, false))
        } else {
            NormalItemViewHolder(inflater.inflate(R.layout.row_friend_select, parent, false))
        }
    }

    override fun onBindItemViewHolder(
        holder: SectioningAdapter.ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemType: Int,
    ) {
        // A holder of any other type is left unbound.
        if (itemType == 1) {
            (holder as? NormalItemViewHolder)?.apply {
                onBindNormalItem(this, sectionIndex, itemIndex)
            }
        }
    }

    private fun onBindNormalItem(
        holder: NormalItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
    ) {
        val data = sections[sectionIndex].items[itemIndex].data
        // Selection is looked up in selectedList on every bind, not stored on the row, so a
        // recycled row shows the state of the member it now holds.
        val isSelect = selectedList.contains(sections[sectionIndex].items[itemIndex].data)


        // The old listener is removed before isChecked is restored, so that rebinding a recycled
        // row does not fire onSelectFriendChanged for the member it showed before.
        holder.binding.cbSelect.setOnCheckedChangeListener(null)
        holder.binding.cbSelect.isChecked = isSelect

        holder.binding.cbSelect.setOnCheckedChangeListener { _, isChecked ->
            MediaHandler.getInstance().playClick()
            onSelectFriendChanged(sectionIndex, itemIndex, data, isChecked)
        }

        holder.binding.tvName.text = data.name
        holder.binding.tvRank.text = data.rank
        holder.binding.tvActive.text = FormattingUtils.getActiveText(data.lat)

        // Flipping the checkbox fires the change listener set above, so a row tap plays the click
        // and updates selectedList before onItemClick runs.
        holder.itemView.onSafeClick(click = {
            holder.binding.cbSelect.isChecked = !holder.binding.cbSelect.isChecked
            onItemClick(sectionIndex, itemIndex, data)
        })

        // A null or blank image falls back to AppLogger.defaultAvatar; both branches resize the
        // picture to 300 by 300 pixels.
        holder.binding.ivAvatar?.let {
            if (data.image.isNullOrBlank()) {
                Picasso.get().load(AppLogger.defaultAvatar).resize(300, 300).into(holder.binding.ivAvatar)
            } else {
                Picasso.get().load("https://api.game-service.example" + data.image).resize(300, 300).into(holder.binding.ivAvatar)
            }
        }
    }


    /**
     * Holds one group of rows; the secondary constructor runs the init block first and then
     * replaces the empty default items with the given list.
     */
    class Section(index: Int, title: CharSequence) {

        var index: Int = 0
        var title: CharSequence
        var items: List<BaseItemObject> = ArrayList()


        constructor(index: Int, title: CharSequence, items: List<BaseItemObject>) : this(
            index,
            title
        ) {
            this.items = items
        }

        init {
            this.index = index
            this.title = title
        }
    }

    open fun onSelectFriendChanged(
        sectionIndex: Int,
        itemIndex: Int,
        data: Member,
        isSelected: Boolean,
    ) {
        // Membership is checked with contains and removed with remove, so both depend on how
        // Member defines equality.
        if (isSelected && !selectedList.contains(data)) {
            selectedList.add(data)
        } else {
            selectedList.remove(data)
        }
        // Every section is refreshed rather than one row, so each visible checkbox is rebound from
        // the updated selectedList.
        notifyAllSectionsDataSetChanged()
    }

    open fun onItemClick(
        sectionIndex: Int,
        itemIndex: Int,
        data: Member,
    ) {
    }

    open fun onClickInviteToFantasySpin(sectionIndex: Int, itemIndex: Int, data: Member) {
    }

    open fun onClickAddFriend(sectionIndex: Int, itemIndex: Int, data: Member) {

    }

    open fun onClickInviteToCrew(sectionIndex: Int, itemIndex: Int, data: Member) {

    }

    /**
     * ButterKnife.bind fills tvTitle from the view with id tvCount when the holder is built.
     */
    inner class HeaderViewHolder(itemView: View) : SectioningAdapter.HeaderViewHolder(itemView) {
        @BindView(R.id.tvCount)
        @JvmField
        var tvTitle: FSTextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * The list is cleared first, so repeated calls do not stack up entries. With checked true and
     * sections of 3 and 2 members, selectedList ends with 5 entries; with false it ends empty.
     */
    fun selectAll(checked: Boolean) {
        selectedList.clear()
        if (checked) {
            sections.forEach {
                it.items.forEach {
                    selectedList.add(it.data)
                }
            }
        }
        notifyAllSectionsDataSetChanged()
    }
}
