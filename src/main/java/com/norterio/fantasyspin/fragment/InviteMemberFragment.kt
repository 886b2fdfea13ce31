/*
 * Shows a searchable list of friends to invite into a crew, along with the crew's member count and
 * the number of friends found. Text typed in the input goes through a debounced Rx stream to the
 * presenter's searchFriends. The presenter answers through showFriends, showCrew and showAlert. A
 * tap on a row's invite button passes that row's member to presenter.inviteMember.
 */
package com.norterio.fantasyspin.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.InviteMemberPresenter
import app.ui.binding.InviteCrewMemberBinding
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.InviteCrewMemberRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.Member
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Invites friends to a crew (FS.InviteMember, the Crew under "DATA").
 */
@UsingPresenter(value = InviteMemberPresenter::class, singleton = false)
class InviteMemberFragment : BaseFragment<InviteMemberPresenter, InviteCrewMemberBinding>() {

    /**
     * Null until initViews runs, so showFriends called earlier changes only the total.
     */
    private var adapter: InviteCrewMemberRecyclerAdapter? = null
    private val disposables = CompositeDisposable()

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        // The anonymous subclass hands a tapped row's dataObject to the presenter, so the adapter
        // itself never calls the network.
        adapter = object : InviteCrewMemberRecyclerAdapter(requireContext(), ArrayList(), SimpleItemConfig()) {
            override fun onInviteClick(holder: ViewHolder, index: Int, item: ItemObject) {
                presenter.inviteMember(item.dataObject)
            }
        }
        adapter?.setUserId(ModelManager.get().userId)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // textChanges emits the current text as soon as it is subscribed, so a first search runs
        // at start. After that, a query is sent only once typing pauses for 300 ms, so typing
        // "abc" quickly sends a single search for "abc". Debounce delivers on a background
        // scheduler, hence the switch back to the main thread. An error is logged and ends the
        // stream.
        disposables.add(
            RxTextView.textChanges(binding.inviteInput).debounce(300L, TimeUnit.MILLISECONDS).map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ presenter.searchFriends(it) }) { AppLogger.logError(it) }
        )
        binding.ivDelete.onSafeClick {
            MediaHandler.getInstance().playClick()
            // Clearing the field also goes through the debounced stream, so it starts a search for
            // empty text.
            binding.inviteInput.setText("")
        }
        binding.btnContinue.onSafeClick {
            MediaHandler.getInstance().playClick()
            finish()
        }
        binding.btnCancel.onSafeClick {
            MediaHandler.getInstance().playClick()
            finish()
        }
    }

    fun showCrew(crew: Crew) {
        // A crew with a null member list shows 0.
        binding.tvMemberCount.text = (crew.members?.size ?: 0).toString()
    }

    fun showFriends(friends: List<Member>) {
        // The total is the size of the list passed in, not the number of rows the adapter held
        // before.
        binding.tvTotal.text = friends.size.toString()
        // The rows are replaced, not merged, and then fully redrawn.
        adapter?.list?.clear()
        friends.forEach { adapter?.list?.add(InviteCrewMemberRecyclerAdapter.ItemObject(it)) }
        adapter?.notifyDataSetChanged()
    }

    fun showAlert(message: String?) {
        // A null or empty message shows no dialog.
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the search stream, so no more queries reach the presenter.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the arguments only once the view exists, so its callbacks find the
        // binding ready.
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object {}
}
