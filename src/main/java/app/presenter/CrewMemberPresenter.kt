/*
 * Presenter for one crew member's screen. It reads a Member from the "DATA" extra, shows it, and
 * loads the current user's crews with that member's invite status. It also sends invite,
 * remove-friend and leave-crew requests, each built on the io scheduler and observed on the main
 * thread, with results forwarded to the fragment contract. All subscriptions go into one
 * CompositeDisposable that is created in onFragmentCreate and disposed in onFragmentDestroy.
 * Before onFragmentCreate the disposables field is null, so the safe call skips building any
 * request.
 */
package app.presenter

import android.os.Bundle

import helpers.DisposableUtils
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.CrewMembersFragment
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.Member
import com.grasea.grandroid.api.RequestFail
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class CrewMemberPresenter : BaseFragmentPresenter<CrewMembersFragment>() {
    private lateinit var api: API
    private var member: Member? = null
    private var disposables: CompositeDisposable? = null

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {


        // The member is null when extras are missing or hold no "DATA" entry; then no member info
        // is shown and no crews are loaded.
        member = extras?.getParcelable("DATA")

        getContract()?.initViews()

        member?.let {
            getContract()?.showMemberInfo(it)
        }
        // disposables and api must both be set before loadCrews runs. Otherwise the safe call
        // would skip the request, or the lateinit api would throw.
        disposables = CompositeDisposable()
        api = RetrofitAPI.getAPI()
        member?.let { loadCrews(it) }

    }

    /**
     * Invites the member into the crew on behalf of the logged-in user. A successful reply reports
     * the member's name, a rejected reply shows the server message, and a transport error shows
     * the no-network state. A null crewId or member only logs.
     */
    fun inviteMember(crewId: String?, member: Member?) {
        if (crewId != null && member != null) {
            disposables?.add(
                api.inviteMemberRx(crewId, ModelManager.get().userModel.userId, member.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it!!.isSuccess) {
                            getContract()?.onNameSelected(member.name)
                        } else
                            getContract()?.showAlert(it.getMessage())
                    }) {
                        AppLogger.logError(it)
                        getContract()?.networkNotFound()
                    }
            )
        } else {
            AppLogger.logInfo("Sent failed , crewId =" + crewId + ", memberId=" + member?.id)
        }
    }

    /**
     * The user's crews, each with the member's status in it.
     */
    private fun loadCrews(member: Member) {
        // A null response or a null inviteStatus becomes an empty list through orEmpty. Errors are
        // only logged, so the list the fragment already shows stays as it is.
        disposables?.add(
            api.getFriendCrewsStatus(ModelManager.get().userId, member.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ getContract()?.setCrewList(it?.inviteStatus.orEmpty()) }) { AppLogger.logError(it) }
        )
    }

    /**
     * Failures reported to this RequestFail-annotated handler are logged and then shown as the
     * no-network state.
     */
    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        AppLogger.logError(e)
        getContract()?.networkNotFound()
    }

    override fun onFragmentResume() {
    }

    override fun onFragmentPause() {

    }

    fun showMemberDetails() {
        // Asks the fragment to confirm removing the stored member as a friend; nothing happens
        // when no member was passed in.
        member?.let { getContract()?.showRemoveFriendConfirm(it) }
    }

    fun showMemberInCrew(crew: Crew) {
        // Passes the crew and the stored member to a remove-member confirmation; nothing happens
        // without a member.
        member?.let { getContract()?.showRemoveMemberConfirm(crew, it) }
    }

    fun showCrewForMember(crew: Crew) {
        // Passes the crew and the stored member to an invite confirmation; nothing happens without
        // a member.
        member?.let { getContract()?.showCrewInviteConfirm(crew, it) }
    }

    fun removeFriend(member: Member?) {
        // Only a member with a non-blank id is sent; a null member, null id or blank id does
        // nothing.
        if (member?.id != null && !member.id.isNullOrBlank()) {
            disposables?.let {
                it.add(
                    api.removeFriend(ModelManager.get().userId, member.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // Success closes the screen. A rejection hands the server message
                                // to the fragment, and transport errors go to
                                // RemoveFriendErrorLogger, which only logs.
                                if (it!!.isSuccess) {
                                    getContract()?.closeScreen()
                                } else {
                                    getContract()?.onRequestFailed(it.message)
                                }
                            }, RemoveFriendErrorLogger
                        )
                )
            }
        }

    }

    fun leaveCrew(crewId: String?, member: Member?) {
        disposables?.add(
            api.leaveCrewRx(crewId, member!!.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Success needs no view update, so only rejections are reported; transport
                        // errors are only logged by LeaveCrewErrorLogger.
                        if (!it!!.isSuccess) {
                            getContract()?.onRequestFailed(it.message)
                        }
                    }, LeaveCrewErrorLogger
                )
        )
    }

    override fun onFragmentDestroy() {
        // Passes the composite, which is still null if onFragmentCreate never ran, to
        // DisposableUtils.dispose.
        DisposableUtils.dispose(disposables)
    }


}
