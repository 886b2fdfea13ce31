/*
 * Mixes two request styles. Calls on the proxied API return nothing and answer through the
 * @Callback method with the same name, while friend actions and crew cancels are Rx observables
 * sent through request. Each resume reloads all invitations. Every accept, decline or cancel
 * result then passes through onResult, which shows any failure message and reloads the list either
 * way. Reminders take their own path, which shows a confirmation instead of reloading. Proxy
 * failures land in onRequestFailed and Rx failures in the error handler in request, and both
 * report no network.
 */
package app.presenter

import android.os.Bundle
import app.fragments.InviteFragment
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.Inviteation
import com.norterio.fantasyspin.model.response.DefaultResult
import com.norterio.fantasyspin.model.response.GetUserInvitationsResponse
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import helpers.DisposableUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The invitations the user received (friend, crew and tourney) and sent: received ones are
 * accepted or declined, sent friend and crew ones cancelled, sent tourney ones reminded.
 */
class InvitePresenter : BaseFragmentPresenter<InviteFragment>() {

    /**
     * Built by RemoteProxy with this presenter as the receiver of replies. The !! uses below mean
     * those actions must only run after onFragmentCreate.
     */
    private var api: API? = null
    private var disposables: CompositeDisposable? = null

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RemoteProxy.reflect(API::class.java, this)
        disposables = CompositeDisposable()
        contract?.initViews()
    }

    override fun onFragmentResume() {
        loadInvitations()
    }

    fun loadInvitations() {
        api?.getUserInvitations(ModelManager.get().userId)
    }

    @Callback("getUserInvitations")
    fun onInvitationsResponse(response: GetUserInvitationsResponse?) {
        if (response?.isSuccess != true) {
            contract?.showAlert(response?.message)
            return
        }
        // Each side is flattened into one list in the order friend, crew, tournament.
        contract?.showInvitations(all(response.received), all(response.sent))
    }

    /**
     * A missing side yields an empty list.
     */
    private fun all(type: GetUserInvitationsResponse.Type?): List<Inviteation> =
        if (type == null) listOf() else type.friendInvitations + type.crewInvitations + type.tournamentInvitations

    fun accept(invite: Inviteation) {
        val userId = ModelManager.get().userId
        // Accept has no tournament branch, so a tournament invitation sends no request.
        when (invite) {
            is GetUserInvitationsResponse.FriendInvitation -> request(api!!.acceptFriendInvitation(invite.id))
            is GetUserInvitationsResponse.CrewInvitation -> api?.acceptCrewInvitation(invite.crewId, userId)
        }
    }

    fun decline(invite: Inviteation) {
        val userId = ModelManager.get().userId
        when (invite) {
            is GetUserInvitationsResponse.FriendInvitation -> request(api!!.refuseFriendInvitation(invite.id))
            is GetUserInvitationsResponse.CrewInvitation -> api?.refuseCrewInvitation(invite.crewId, userId)
            is Crew.TournamentInvitation -> api?.refuseTournamentInvitation(invite.id, userId)
        }
    }

    fun cancel(invite: Inviteation) {
        // Only friend and crew invitations can be cancelled; any other type does nothing.
        when (invite) {
            is GetUserInvitationsResponse.FriendInvitation -> request(api!!.cancelFriendSentInvitation(invite.id))
            is GetUserInvitationsResponse.CrewInvitation -> request(api!!.cancelCrewSentInvitation(invite.id))
        }
    }

    fun remind(invite: Inviteation) {
        // The reply goes to onRemindResponse, which does not reload the list.
        api?.remind(ModelManager.get().userId, invite.tournamentName, invite.invitationId)
    }

    @Callback("acceptCrewInvitation")
    fun onAcceptCrewResponse(result: DefaultResult?) = onResult(result)

    @Callback("refuseCrewInvitation")
    fun onRefuseCrewResponse(result: DefaultResult?) = onResult(result)

    @Callback("refuseTournamentInvitation")
    fun onRefuseTourneyResponse(result: DefaultResult?) = onResult(result)

    @Callback("remind")
    fun onRemindResponse(result: DefaultResult?) {
        if (result?.isSuccess == true) contract?.showReminded() else contract?.showAlert(result?.message)
    }

    private fun onResult(result: DefaultResult?) {
        // Reloads even after a failure, so the list follows the server state in both cases.
        if (result?.isSuccess != true) contract?.showAlert(result?.message)
        loadInvitations()
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, so onResult updates the view
     * on that thread.
     */
    private fun request(call: Observable<DefaultResult?>) {
        disposables?.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResult(it) }) {
                    AppLogger.logError(it)
                    contract?.networkNotFound()
                }
        )
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        AppLogger.logError(e)
        contract?.networkNotFound()
    }

    override fun onFragmentPause() {}

    override fun onFragmentDestroy() {
        // Disposes the Rx requests; the proxied calls are not part of this container.
        DisposableUtils.dispose(disposables)
    }
}
