/*
 * Runs a three-tab friends screen over a single list. The presenter sends whole lists through
 * showFriends and showSearchResults, which keep them in friendRows and searchRows. showTab sets
 * tab, switches the visible layouts and calls showRows, which copies the current tab's rows into
 * the adapter. Typing in the search box sends debounced queries to the presenter, and the invite
 * rows ask the presenter to share the link. Tapping a friend opens their detail, and the accept
 * and add actions go to the presenter.
 */
package com.norterio.fantasyspin.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragments.FragmentScreen
import app.presenter.FriendsPresenter
import app.ui.binding.FriendsFragmentBinding
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.adapter.FriendsAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.SharingUtil
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.model.Member
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * The friends page (FS.Friends; "INDEX" picks the tab): the user's friends and friend requests,
 * finding players by name, and inviting people with the user's link. A friend opens their detail
 * (FS.FriendAdmin).
 */
@UsingPresenter(value = FriendsPresenter::class, singleton = false)
class FriendsFragment : BaseFragment<FriendsPresenter, FriendsFragmentBinding>() {

    private var adapter: FriendsAdapter? = null
    /**
     * Holds the search subscription, which is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Chooses which cached rows showRows uses: 0 friendRows, 1 searchRows, and anything else no
     * rows.
     */
    private var tab = 0
    /**
     * Friends and search results are kept apart, so switching tabs redraws without asking the
     * presenter again.
     */
    private var friendRows: List<FriendsAdapter.BaseItemObject> = listOf()
    private var searchRows: List<FriendsAdapter.BaseItemObject> = listOf()

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        adapter = object : FriendsAdapter() {
            override fun onItemClick(item: BaseItemObject) {
                // Only friends open. Tapping a request or a found player does nothing here.
                if (item is Member && item.isFriend) {
                    changeActivity(FragmentSwitchActivity::class.java,
                        FragmentSwitchActivity.buildArguments(FragmentScreen.FriendAdmin, Bundle().apply { putParcelable("DATA", item) }))
                }
            }

            override fun onAcceptClick(member: Member) {
                presenter.acceptFriend(member)
            }

            override fun onAddFriendClick(member: Member) {
                presenter.addFriend(member)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.tabOneText.text = "FRIENDS"
        binding.tabThreeText.text = "FIND"
        binding.tabFourText.text = "INVITE"
        binding.friendsTab.onSafeClick { MediaHandler.getInstance().playClick(); showTab(0) }
        binding.contactsTab.onSafeClick { MediaHandler.getInstance().playClick(); showTab(1) }
        binding.inviteTab.onSafeClick { MediaHandler.getInstance().playClick(); showTab(2) }
        disposables.add(
            RxTextView.textChanges(binding.contactsSearchBox).skipInitialValue().debounce(300L, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ presenter.searchUsers(it) }) { AppLogger.logError(it) }
        )
        binding.deleteIcon.onSafeClick {
            MediaHandler.getInstance().playClick()
            // Clearing the text is itself a change, so an empty query follows after the debounce.
            binding.contactsSearchBox.setText("")
        }
        binding.inviteMessageRow.root.onSafeClick {
            MediaHandler.getInstance().playClick()
            presenter.shareLink(false)
        }
        binding.invitePermissionRow.root.onSafeClick {
            MediaHandler.getInstance().playClick()
            presenter.shareLink(true)
        }
    }

    /**
     * 0 the friends, 1 finding players, 2 the invite link.
     */
    fun showTab(index: Int) {
        tab = index
        binding.searchLayout.visibleOrGone { index == 1 }
        binding.inviteScroll.visibleOrGone { index == 2 }
        // The permission view stays hidden on every tab.
        binding.permissionScroll.visibleOrGone { false }
        // The list is hidden only on the invite tab.
        binding.recyclerView.visibleOrGone { index != 2 }
        showRows()
    }

    /**
     * Friend requests, then friends.
     */
    fun showFriends(members: List<Member>) {
        // Members who are neither friends nor waiting on the user are left out.
        val requests = members.filter { !it.isFriend && it.status == Member.STATUS_SENT_INVITE_TO_ME }
        val friends = members.filter { it.isFriend }
        val rows = ArrayList<FriendsAdapter.BaseItemObject>()
        // Example: 2 requests and 3 friends give 7 rows, a request header with the 2 requests,
        // then the "FRIENDS" header with the 3 friends, and a count of 3. With no requests the
        // first header is dropped, but the friends header always appears.
        if (requests.isNotEmpty()) {
            rows.add(FriendsAdapter.TextItem("FRIEND REQUESTS"))
            rows.addAll(requests)
        }
        rows.add(FriendsAdapter.TextItem("FRIENDS"))
        rows.addAll(friends)
        binding.countText.text = friends.size.toString()
        // Stored even when another tab is open, but shown at once only on tab 0.
        friendRows = rows
        showRows()
    }

    fun showSearchResults(members: List<Member>) {
        searchRows = members
        showRows()
    }

    private fun showRows() {
        val rows = when (tab) {
            0 -> friendRows
            1 -> searchRows
            else -> listOf()
        }
        adapter?.list?.clear()
        adapter?.list?.addAll(rows)
        adapter?.notifyDataSetChanged()
        // The empty note shows only for an empty search, not for an empty friends list.
        binding.emptyText.visibleOrGone { tab == 1 && rows.isEmpty() }
    }

    fun refresh() {
        // Redraws the current rows without replacing them.
        adapter?.notifyDataSetChanged()
    }

    fun share(url: String, personal: Boolean) {
        val text = "Play FantasySpin with me! __URL__"
        // personal true shares as plain text and false as an SMS. Both carry the same url and
        // text.
        SharingUtil.share(this, if (personal) SharingUtil.TextShareObject(url, "FantasySpin", text)
        else SharingUtil.SMSShareObject(url, null, "FantasySpin", text))
    }

    fun showAlert(message: String?) {
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the search stream, so it no longer calls the presenter after the fragment is
        // destroyed.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object {}
}
