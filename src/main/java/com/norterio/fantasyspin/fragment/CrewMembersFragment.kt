/*
 * Shows one member's header details above a list of crews, and relays taps and dialog results to a
 * CrewMemberPresenter. After the view is created, the presenter gets the fragment arguments. It
 * then calls back into setCrewList, showMemberInfo and the show*Confirm methods to fill the
 * screen. The confirm dialogs get this fragment as their target, so their outcomes return through
 * onActivityResult, which hands the member and crew id back to the presenter. The adapter is
 * created in initViews, and the list and header updates use it through null-checked calls.
 */
package com.norterio.fantasyspin.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.MyCrewsWithMemberRecyclerAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.dialog.CrewInviteConfirmDialog
import com.norterio.fantasyspin.dialog.RemoveMemberConfirmDialog
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.FriendCrewStatus
import com.norterio.fantasyspin.model.Member
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.squareup.picasso.Picasso
import app.ui.binding.CrewMembersBinding
import dialogs.RemoveFriendConfirmDialog
import app.presenter.CrewMemberPresenter
import io.reactivex.disposables.CompositeDisposable
import helpers.DisposableUtils

@UsingPresenter(singleton = false, value = CrewMemberPresenter::class)
@Deprecated("")
class CrewMembersFragment : BaseFragment<CrewMemberPresenter, CrewMembersBinding>() {

    private var disposable: CompositeDisposable? = null

    /**
     * Stays null until initViews builds it, so the adapter calls in setCrewList and showMemberInfo
     * do nothing before then.
     */
    private var adapter: MyCrewsWithMemberRecyclerAdapter? = null

    override fun getUISetting(): GrandroidActivity.UISettingEvent {
        return FantasyUIEvent(NavBarShowType.back)
    }

    fun setCrewList(crewList: List<FriendCrewStatus>) {
        // The count uses the unfiltered size. For example, 5 entries including the user's own crew
        // show "5" but list only 4 rows.
        binding.tvCrewCount.text = java.lang.Integer.toString(crewList.size)
        // Clearing before addAll replaces the rows instead of appending, and notifyDataSetChanged
        // then redraws the whole list.
        adapter?.list?.clear()
        adapter?.list?.addAll(crewList.filter {
            // Drops any entry whose id equals the signed-in user's id.
            it.id != ModelManager.get().userId
        }.map {
            MyCrewsWithMemberRecyclerAdapter.ItemObject(it)
        })
        adapter?.notifyDataSetChanged()
    }

    fun showMemberInfo(member: Member) {
        adapter?.setMemberId(member.id)
        binding.memberInfo.tvName.text = member.name
        binding.memberInfo.tvRank.text = member.rank
        binding.memberInfo.tvActive.text = FormattingUtils.getActiveText(member.lat)
        // Swaps the header buttons, showing the friends button that initViews hid and hiding the
        // action button.
        binding.memberInfo.btnAction.visibility = View.GONE
        binding.memberInfo.btnFriends.visibility = View.VISIBLE
        binding.memberInfo.btnFriends.setBackgroundResource(R.drawable.friends_btn)
        // A null or empty image path falls back to the default avatar. Otherwise the path is
        // appended to the server base address. Both images are resized to 300x300 pixels.
        if (member.image.isNullOrEmpty()) {
            Picasso.get()
                .load(AppLogger.DEFAULT_AVATAR)
                .resize(300, 300)
                .into(binding.memberInfo.ivAvatar)
        } else {
            Picasso.get()
                .load("https://api.gameserver.example" + member.image)
                .resize(300, 300)
                .into(binding.memberInfo.ivAvatar)
        }
    }

    /**
     * Inner class, so the row callbacks can reach the fragment's presenter. The remove and invite
     * buttons play a click and pass the row's dataObject to the presenter, while a plain row tap
     * only plays the click.
     */
    inner class MemberCrewsAdapter(context: Context, list: ArrayList<MyCrewsWithMemberRecyclerAdapter.ItemObject>, config: MyCrewsWithMemberRecyclerAdapter.SimpleItemConfig) :
        MyCrewsWithMemberRecyclerAdapter(context, list, config) {

        /**
         * Passes the row's data to showMemberInCrew only when a presenter exists.
         */
        override fun onItemRemoveButtonClick(holder: MyCrewsWithMemberRecyclerAdapter.ViewHolder, position: Int, data: MyCrewsWithMemberRecyclerAdapter.ItemObject) {
            MediaHandler.getInstance().playClick()
            if (presenter != null) {
                presenter.showMemberInCrew(data.dataObject)
            }
        }

        /**
         * Passes the row's data to showCrewForMember only when a presenter exists.
         */
        override fun onItemInviteButtonClick(holder: MyCrewsWithMemberRecyclerAdapter.ViewHolder, position: Int, data: MyCrewsWithMemberRecyclerAdapter.ItemObject) {
            MediaHandler.getInstance().playClick()
            if (presenter != null) {
                presenter.showCrewForMember(data.dataObject)
            }
        }

        override fun onItemClick(holder: MyCrewsWithMemberRecyclerAdapter.ViewHolder, index: Int, item: MyCrewsWithMemberRecyclerAdapter.ItemObject) {
            MediaHandler.getInstance().playClick()
        }
    }

    override fun initViews() {

        // Stays hidden until showMemberInfo reveals it.
        binding.memberInfo.btnFriends.visibility = View.GONE

        // Starts with an empty list that setCrewList fills later. The signed-in user id is also
        // handed to the adapter here.
        adapter = MemberCrewsAdapter(requireContext(), ArrayList(), MyCrewsWithMemberRecyclerAdapter.SimpleItemConfig())
        adapter!!.setUserId(ModelManager.get()
            .userId)
        binding.rvCrews.layoutManager = LinearLayoutManager(context)
        binding.rvCrews.adapter = adapter
        // Adds a divider between rows, using an 8dp offset and 0 as its arguments.
        binding.rvCrews.addItemDecoration(ColorfulDividerItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp_8), 0))


        binding.btnNo.onSafeClick({
            MediaHandler.getInstance().playClick()
            // The No button closes the host activity, not just this fragment.
            baseNavBarActivity.finish()
        })

        binding.btnRemove.onSafeClick({
            MediaHandler.getInstance().playClick()
            // The Remove button only asks the presenter for member details; any confirmation
            // follows from the presenter's callbacks.
            presenter.showMemberDetails()
        })
    }

    fun onNameSelected(name: String) {

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of the confirm dialogs opened from this screen
        when (requestCode) {
            3311 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val member = data?.extras?.getParcelable<Member>("DATA")
                    val crewId = data?.extras?.getString("ID")
                    presenter.leaveCrew(crewId, member)
                }
            }

            3316 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val member = data?.extras?.getParcelable<Member>("DATA")
                    val crewId = data?.extras?.getString("ID")
                    presenter.inviteMember(crewId, member)
                }
            }

            // This request code carries no crew id, so only the member goes to removeFriend.
            3416 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val member = data?.extras?.getParcelable<Member>("DATA")
                    presenter.removeFriend(member)
                }
            }
        }
    }

    fun showCrewInviteConfirm(crew: Crew, member: Member) {
        // The dialog is built with this fragment as its target so its result reaches
        // onActivityResult. When fragmentManager is null, no dialog is shown.
        fragmentManager?.let { CrewInviteConfirmDialog.newInstance(
            crew.name, crew.id, member,this).show(it, "CrewInviteConfirm") }
    }

    fun showRemoveMemberConfirm(crew: Crew, member: Member) {
        fragmentManager?.let { RemoveMemberConfirmDialog.newInstance(
            crew.name, crew.id, member,this).show(it, "RemoveMemberConfirmDialog") }
    }

    fun showRemoveFriendConfirm(member: Member) {
        val fm = fragmentManager
        // As with the other confirms, no dialog is shown when there is no fragment manager.
        if (fm != null) {
            RemoveFriendConfirmDialog.newInstance(
                member,this
            ).show(fm, "RemoveFriendConfirmDialog")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes whatever the composite holds once the fragment is destroyed.
        DisposableUtils.dispose(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so the presenter's callbacks can write to the binding.
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    fun closeScreen() {
        finish()
    }

    fun showAlert(msg: String?) {
        // Null or empty messages are skipped. Otherwise an alert with a single OK button is shown.
        if (Utility.isNotEmptyOrNull(msg)) {
            AlarmUtils.alert(activity, msg, R.string.btn_ok)
        }
    }

    companion object
}
