/*
 * Shows the signed-in user's crews in a searchable list and lets a member be invited to, or
 * removed from, a crew through a presenter. Typed search text reaches the presenter's searchCrews
 * after a pause. The presenter answers by calling back updateCrewList, updateMember and the two
 * confirmation-dialog methods here. Row buttons in the inner adapter hand the tapped crew to the
 * presenter. A member picked elsewhere comes back through onActivityResult to selectMember.
 */
package com.norterio.fantasyspin.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DlgCrewListBinding
import butterknife.OnClick
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.MyCrewsWithMemberRecyclerAdapter
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.Member
import com.grasea.grandroid.mvp.UsingPresenter
import helpers.ClickBinder
import helpers.DisposableUtils
import presenters.CrewListPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.concurrent.TimeUnit

@UsingPresenter(value = CrewListPresenter::class, singleton = false)
class CrewListDialog : BaseWithPresenterDialogFragment<CrewListPresenter, DlgCrewListBinding>() {

    /**
     * Created in initViews; the safe calls elsewhere skip work while it is still null.
     */
    private var crewAdapter: CrewListAdapter? = null
    /**
     * Non-null only while a remove confirmation is showing; its dismiss runnable resets this to
     * null so the next request opens a fresh dialog.
     */
    private var removeMemberDialog: BaseDialogFragment<*>? = null
    private var disposables: CompositeDisposable? = null

    @SuppressLint("CheckResult")
    override fun initViews() {
        // Starts with an empty list that updateCrewList fills later.
        crewAdapter = CrewListAdapter(
            requireContext(),
            ArrayList(),
            MyCrewsWithMemberRecyclerAdapter.SimpleItemConfig()
        )
            .apply {
                setUserId(ModelManager.get().getUserId())
            }
        // Search crews once typing has paused
        RxTextView.textChanges(binding.editText)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Debounce collapses quick typing, so typing "abc" fast gives one
                    // searchCrews("abc") call 300 ms after the last key, on the main thread.
                    // RxTextView also emits the current text on subscribe, so one search with the
                    // empty text runs after setup.
                    getPresenter().searchCrews(it)
                },
                {
                    AppLogger.logException(it)
                }
            )

        // Appends "'S CREWS" to the account name, e.g. Ana becomes "Ana'S CREWS".
        binding.crewNameText.text = "${ModelManager.get().loadUserAccountDetail().name}'S CREWS"
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = crewAdapter
        binding.recycler.addItemDecoration(ColorfulDividerItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp_8), 0))
        binding.deleteIcon.setOnClickListener {
            MediaHandler.getInstance().playClick()
            // Clearing the text goes through the same textChanges stream, so it also triggers a
            // debounced search for the empty string.
            binding.editText.setText("")
        }
        binding.cancelButton.setOnClickListener {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
        ClickBinder.bind(binding.closeIcon) {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
    }


    /**
     * Clears and refills the adapter's own list, wrapping each Crew in an ItemObject, then redraws
     * every row; the count label shows how many crews arrived, e.g. "0" for an empty result.
     */
    fun updateCrewList(crewList: List<Crew>) {
        binding.memberCountText.text = "${crewList.size}"
        crewAdapter?.list?.clear()
        crewAdapter?.list?.addAll(
            crewList.map {
                MyCrewsWithMemberRecyclerAdapter.ItemObject(it)
            }
        )
        crewAdapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing when no fragment manager is attached. A true result from the confirmation also
     * closes this list dialog, while false leaves it open.
     */
    fun showInviteConfirmDialog(crew: Crew, member: Member) {
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            CrewInviteConfirmDialog.newInstance(
                crew.name,
                crew.id,
                member,
                targetFragment
            ) {
                if (it) dialogDismiss()
            }.show(fragmentManager, "CrewInviteConfirm")
        }
    }

    fun showRemoveMemberDialog(crew: Crew, member: Member) {
        if (fragmentManager == null) return

        // Asking again while the confirmation is open closes it instead
        if (removeMemberDialog != null) {
            removeMemberDialog!!.dialogDismiss()
            return
        }
        // Passes this dialog as the confirmation's parent, whereas the invite path passes
        // targetFragment.
        removeMemberDialog = RemoveMemberConfirmDialog.newInstance(crew.name, crew.id, member, this)
        removeMemberDialog?.setOnDismissRunnable { removeMemberDialog = null }
        fragmentManager?.let { removeMemberDialog?.show(it, "RemoveMemberConfirmDialog") }
    }

    /**
     * Inner so that row callbacks can reach this dialog's presenter; the invite and remove buttons
     * pass the row's wrapped crew, and a plain row tap only plays a click.
     */
    inner class CrewListAdapter(
        context: Context,
        list: ArrayList<MyCrewsWithMemberRecyclerAdapter.ItemObject>,
        config: MyCrewsWithMemberRecyclerAdapter.SimpleItemConfig
    ) : MyCrewsWithMemberRecyclerAdapter(context, list, config) {
        override fun onItemInviteButtonClick(
            holder: MyCrewsWithMemberRecyclerAdapter.ViewHolder,
            position: Int,
            data: MyCrewsWithMemberRecyclerAdapter.ItemObject
        ) {
            MediaHandler.getInstance().playClick()
            getPresenter()?.inviteToCrew(data.dataObject)
        }

        override fun onItemRemoveButtonClick(
            holder: MyCrewsWithMemberRecyclerAdapter.ViewHolder,
            position: Int,
            data: MyCrewsWithMemberRecyclerAdapter.ItemObject
        ) {
            MediaHandler.getInstance().playClick()
            getPresenter()?.removeFromCrew(data.dataObject)
        }

        override fun onItemClick(
            holder: MyCrewsWithMemberRecyclerAdapter.ViewHolder,
            index: Int,
            item: MyCrewsWithMemberRecyclerAdapter.ItemObject
        ) {
            MediaHandler.getInstance().playClick()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful result with request code 3311. A missing intent, missing
        // extras or a non-Member payload throws inside the try and is logged rather than crashing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                3311 -> {
                    try {
                        val extras = data!!.extras
                        val member = extras!!.getSerializable("DATA") as Member
                        getPresenter().selectMember(member.id)
                    } catch (e: Exception) {
                        AppLogger.logException(e)
                    }
                }
            }
        }
    }

    /**
     * A null member clears the selection by handing the adapter an empty id.
     */
    fun updateMember(member: Member?) {
        crewAdapter?.let {
            it.setMemberId(member?.id ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposableUtils.dispose(disposables)
    }

    @OnClick(R.id.btnDelete)
    fun onViewClicked() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the presenter receives the arguments, and disposed in onDestroy.
        disposables = CompositeDisposable()
        getPresenter().onDialogCreateView(arguments)
    }

    companion object {
        private const val DEFAULT_REQUEST_CODE = 3310
    }
}
