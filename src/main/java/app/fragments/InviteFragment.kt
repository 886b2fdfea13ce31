/*
 * Shows two lists of invitations in one RecyclerView and swaps its adapter between a received list
 * and a sent list. showInvitations fills both adapters at once, wrapping each Inviteation in an
 * InviteAdapter.ItemObject. The count label and empty text follow the active tab through the
 * shared showReceived flag. A tap on a received row goes through answer, which picks a dialog by
 * the invitation's runtime type. Accept, decline, cancel and remind all go to InvitePresenter.
 * initViews must run before showInvitations, since fill skips a null adapter.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.TournamentInvitationContract
import app.presenter.InvitePresenter
import app.ui.binding.InviteBinding
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.InviteAdapter
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.Inviteation
import com.norterio.fantasyspin.model.response.GetUserInvitationsResponse
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * The invitations received and sent (FS.Invite), one tab each. A received friend or crew
 * invitation is accepted or declined, a tourney one opens its invitation dialog; sent friend and
 * crew invitations can be cancelled, sent tourney ones reminded.
 */
@UsingPresenter(value = InvitePresenter::class, singleton = false)
class InviteFragment : BaseFragment<InvitePresenter, InviteBinding>() {

    /**
     * Both adapters live as long as the fragment, so switching tabs keeps both lists filled.
     */
    private var receivedAdapter: InviteAdapter? = null
    private var sentAdapter: InviteAdapter? = null
    /**
     * Says which list the count and empty text describe; showTab keeps it in step with the adapter
     * on the recycler.
     */
    private var showReceived = true

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        // The item config is cast to the adapter's generic view holder type. Received rows react
        // to a tap on the whole row.
        receivedAdapter = object : InviteAdapter(ArrayList(), InviteAdapter.ReceivedItemConfig() as com.grasea.grandroid.adapter.RecyclerItemConfig<ViewHolder>) {
            override fun onItemClick(holder: ViewHolder, index: Int, item: ItemObject) {
                MediaHandler.getInstance().playClick()
                answer(item.invite)
            }
        }
        sentAdapter = object : InviteAdapter(ArrayList(), InviteAdapter.SentItemConfig() as com.grasea.grandroid.adapter.RecyclerItemConfig<ViewHolder>) {
            // Sent rows use separate cancel and remind callbacks instead of a row tap; position
            // and type are not used here.
            override fun onClickCancel(position: Int, data: ItemObject, type: Int) {
                presenter.cancel(data.invite)
            }

            override fun onClickRemind(position: Int, data: ItemObject, type: Int) {
                presenter.remind(data.invite)
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.tvTab1.text = "RECEIVED"
        binding.tvTab2.text = "SENT"
        binding.FSInvrecivedtab.onSafeClick { MediaHandler.getInstance().playClick(); showTab(true) }
        binding.FSinvsenttab.onSafeClick { MediaHandler.getInstance().playClick(); showTab(false) }
        // The received tab shows first, with a count of 0 and the empty text until data arrives.
        showTab(true)
    }

    private fun showTab(received: Boolean) {
        showReceived = received
        // The recycler holds one adapter at a time, so swapping it switches the list without
        // refilling it.
        binding.recycler.adapter = if (received) receivedAdapter else sentAdapter
        showCount()
    }

    private fun showCount() {
        // The count falls back to 0 while the active adapter or its list is null, for example
        // before initViews.
        val count = (if (showReceived) receivedAdapter else sentAdapter)?.list?.size ?: 0
        binding.tvCount.text = count.toString()
        binding.tvEmpty.visibleOrGone { count == 0 }
    }

    fun showInvitations(received: List<Inviteation>, sent: List<Inviteation>) {
        fill(receivedAdapter, received)
        fill(sentAdapter, sent)
        // One showCount after both fills is enough, because it reads only the active tab. For
        // example, 3 received and 0 sent on the received tab shows 3 and hides the empty text.
        showCount()
    }

    private fun fill(adapter: InviteAdapter?, invites: List<Inviteation>) {
        adapter?.list?.clear()
        // Each row keeps its original Inviteation, so the click callbacks can hand it straight to
        // the presenter.
        invites.forEach { adapter?.list?.add(InviteAdapter.ItemObject(it)) }
        adapter?.notifyDataSetChanged()
    }

    /**
     * A tourney invitation opens its dialog; a friend or crew one asks to accept or decline.
     */
    private fun answer(invite: Inviteation) {
        // Tourney invitations are checked first and return early, because they get their own
        // dialog instead of the accept or decline question.
        if (invite is Crew.TournamentInvitation) {
            val dialog = TournamentInvitationContract()
            // The invitation is passed to the dialog as a Serializable under "DATA".
            dialog.arguments = Bundle().apply { putSerializable("DATA", invite) }
            // The invitations reload when the dialog closes, so the list reflects whatever was
            // done in it.
            dialog.setOnDismissRunnable { presenter.loadInvitations() }
            dialog.show(childFragmentManager, "TournamentInvitation")
            return
        }
        // Any invitation type other than friend or crew leaves the method without a dialog.
        val question = when (invite) {
            is GetUserInvitationsResponse.FriendInvitation -> "Be friends with ${invite.inviterName.orEmpty()}?"
            is GetUserInvitationsResponse.CrewInvitation -> "Join the crew ${invite.crewName}?"
            else -> return
        }
        // Both buttons hand the same invitation to the presenter; the button pressed decides
        // accept or decline.
        alert(question, R.string.btn_accept, { _, _ -> presenter.accept(invite) }, R.string.btn_decline, { _, _ -> presenter.decline(invite) })
    }

    fun showReminded() {
        AlarmUtils.alert(activity, "Reminder sent.", R.string.btn_ok)
    }

    fun showAlert(message: String?) {
        // A null or empty message shows nothing.
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object {}
}
