/*
 * Shows the user's friends in a selectable list, filters it through a search box and passes the
 * chosen members on to the tourney-naming screen. The presenter fills the list through
 * showFriends. Typing in the search box goes through a 300 ms debounce to searchFriends or
 * reloadFriends. The keyboard search action calls submitQuery instead, and onResume replays
 * whichever of submitQuery or previewQuery matches the current searchSubmitted state. The
 * select-all checkbox and per-item deselection share checkedChangeListener, which is detached
 * while the checkbox is changed from code.
 */
package com.norterio.fantasyspin.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import app.fragments.FragmentScreen
import presenters.InviteFriendsPresenter
import app.ui.binding.FragmentSelectFriendsBinding
import helpers.DisposableUtils
import spannable.appendStyled
import spannable.toStyledText
import selection.FriendSelector
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.TextStyles
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.activitys.NameYourTourneyActivity
import com.norterio.fantasyspin.adapter.SelectFriendsAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration
import com.norterio.fantasyspin.model.Member
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@UsingPresenter(value = InviteFriendsPresenter::class, singleton = false)
class InviteFriendsFragment : BaseFragment<InviteFriendsPresenter, FragmentSelectFriendsBinding>() {

    override fun checkTutorialIfNeed() {
    }

    override fun getUISetting(): GrandroidActivity.UISettingEvent {
        return FantasyUIEvent(NavBarShowType.back)
    }

    private var friendsAdapter: SelectFriendsAdapter? = null
    private val helper: FriendSelector by lazy { FriendSelector(this) }

    override fun initViews() {
        friendsAdapter = object : SelectFriendsAdapter() {
            override fun onItemClick(sectionIndex: Int, itemIndex: Int, data: Member) {

            }

            override fun onClickInviteToFantasySpin(sectionIndex: Int, itemIndex: Int, data: Member) {

            }

            override fun onClickInviteToCrew(sectionIndex: Int, itemIndex: Int, data: Member) {

            }

            override fun onClickAddFriend(sectionIndex: Int, itemIndex: Int, data: Member) {

            }

            // Unchecking one friend also clears select-all. The listener is removed first because
            // setting isChecked to false with it attached would call selectAll(false) and deselect
            // every other friend too.
            override fun onSelectFriendChanged(sectionIndex: Int, itemIndex: Int, data: Member, isSelected: Boolean) {
                super.onSelectFriendChanged(sectionIndex, itemIndex, data, isSelected)
                if (!isSelected) {
                    binding.cbSelectAll.setOnCheckedChangeListener(null)
                    binding.cbSelectAll.isChecked = false
                    binding.cbSelectAll.setOnCheckedChangeListener(checkedChangeListener)
                }
            }

        }
        // Uses a divider offset of dp_7 and passes index 1 as the only entry in the no-line list.
        itemDecoration = ColorfulDividerItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp_7), 0).setNoLineIndexList(listOf(1))
        binding.recycler.addItemDecoration(itemDecoration)
        binding.recycler.adapter = friendsAdapter
        // Debounced text changes arrive on the main thread; errors are only logged, which ends the
        // subscription.
        RxTextView.textChanges(binding.searchBox).debounce(300L, TimeUnit.MILLISECONDS).map { it.toString() }.observeOn(AndroidSchedulers.mainThread()).subscribe({ query ->
            val was = searchSubmitted
            // A submitted search stays active only while the box has text
            searchSubmitted = searchSubmitted && query.isNotEmpty()

            // Example traces. With the flag false, "ab" calls searchFriends("ab"). With the flag
            // true, "ab" keeps it true and does nothing, so a submitted search is not replaced
            // while typing. With the flag true, "" flips it to false and reloads the full list.
            if (!searchSubmitted && was == searchSubmitted) {
                presenter.searchFriends(query)
            }
            else if (was != searchSubmitted && !searchSubmitted) {
                presenter?.reloadFriends()
            }
        }, {
            AppLogger.logError(it)
        })
        binding.cbSelectAll.setOnCheckedChangeListener(checkedChangeListener)
        binding.btnBack.setOnClickListener {
            MediaHandler.getInstance().playClick()
            finish()
        }
        binding.btnCreate.setOnClickListener {
            MediaHandler.getInstance().playClick()
            // A null adapter or an empty selection gives an empty list, so the button does
            // nothing.
            val list = friendsAdapter?.selectedList ?: ArrayList<Member>()
            if (!list.isEmpty()) {
                baseNavBarActivity.changeFragmentActivity(
                    NameYourTourneyActivity::class.java,
                    FragmentSwitchActivity.buildArguments(FragmentScreen.NameTourney, NameTourneyArgs.fromMembers(list))
                )
            }
        }
        binding.ivDelete.setOnClickListener {
            MediaHandler.getInstance().playClick()
            // Clearing the text goes through the textChanges pipeline above, so a submitted search
            // is reset and the list reloads after the debounce.
            binding.searchBox.setText("")
        }
        // Returns true, marking the action consumed, only when a search submit completes without
        // throwing. Any other IME action clears searchSubmitted and returns false.
        binding.searchBox.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> try {
                    searchSubmitted = true
                    // The query is upper-cased before submitting; onResume does the same.
                    presenter.submitQuery(binding.searchBox.text.toString().uppercase())
                    Utility.hideKeyboard(binding.searchBox)
                } catch (e: Exception) {
                    AppLogger.logError(e)
                    Utility.hideKeyboard(binding.searchBox)
                    return@setOnEditorActionListener false
                }
                else -> {
                    searchSubmitted = false
                    Utility.hideKeyboard(binding.searchBox)
                    return@setOnEditorActionListener false
                }
            }
            return@setOnEditorActionListener true
        }
    }
    /**
     * True from a keyboard search submit until the box is emptied. It decides whether text changes
     * and onResume search live or keep the submitted result.
     */
    private var searchSubmitted = false

    /**
     * Re-runs the query for the current box text each time the screen returns, as a full submit or
     * as a preview depending on searchSubmitted.
     */
    override fun onResume() {
        super.onResume()
        if (searchSubmitted) {
            presenter?.submitQuery(binding.searchBox.text.toString().uppercase())
        }
        else {
            presenter?.previewQuery(binding.searchBox.text.toString().uppercase())
        }
    }

    /**
     * A null or empty message shows no dialog.
     */
    fun showAlert(message: String?) {
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        }
    }

    fun onQueryChanged(query: String) {

    }

    /**
     * Plays a click and applies the checked state to every friend in the adapter.
     */
    private val checkedChangeListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        AppLogger.debug("selectAll: " + isChecked)
        MediaHandler.getInstance().playClick()
        friendsAdapter?.selectAll(isChecked)
    }
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onDestroy() {
        super.onDestroy()
        DisposableUtils.dispose(disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    /**
     * Replaces the whole list. For example, 12 members give a header starting with a styled "12"
     * followed by the CURRENT FantasySpin FRIENDS label.
     */
    fun showFriends(friends: List<Member>) {
        binding.tvCurrentCount.text = friends.size.toString().toStyledText(-1, typeface = TextStyles.FontLoader.typeface())
                .append(" ")
                .append("CURRENT")
                .appendStyled(" FantasySpin ", -1)
                .append(" FRIENDS")
                .build()
        val section = SelectFriendsAdapter.Section(0, "")
        val friendList = ArrayList<SelectFriendsAdapter.Friend>(friends.size)
        friends.forEach {
            friendList.add(SelectFriendsAdapter.Friend(it))
        }
        section.items = friendList
        // Clearing before adding leaves exactly one section, even when friends is empty.
        friendsAdapter?.sections?.clear()
        friendsAdapter?.sections?.add(section)
        friendsAdapter?.notifyAllSectionsDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 3316 with RESULT_OK is handled. The Member under "DATA" and the string
        // under "ID" each become null when the extras are missing, and the presenter receives them
        // as they are.
        if (requestCode == 3316 && resultCode == Activity.RESULT_OK) {
            val invitee = if (data != null && data.extras != null) data.extras!!.getParcelable<Member>("DATA") else null
            val sendTo = if (data?.extras != null) data.extras!!.getString("ID") else null
            presenter.onInviteResult(sendTo, invitee)
        }
    }

    /**
     * Assigned in initViews; reading it before then throws.
     */
    private lateinit var itemDecoration: ColorfulDividerItemDecoration

    companion object
}
