/*
 * Keeps the user's friends from getFriends in a local list and shows the ones whose name contains
 * the query, ignoring case. previewQuery and reloadFriends fetch the list again before filtering,
 * while searchFriends and submitQuery only refilter the list already held. Each display first
 * reports the query to the fragment and then the matching friends. Crew invitations confirmed on
 * this screen are sent with inviteMemberRx; a refused one shows an alert and a failed one a
 * network notice.
 */
package presenters

import android.os.Bundle
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.InviteFriendsFragment
import com.norterio.fantasyspin.model.Member
import helpers.DisposableUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Lists the user's friends for a new tourney, filtered by the search text.
 */
class InviteFriendsPresenter : BaseFragmentPresenter<InviteFriendsFragment>() {

    private lateinit var api: API
    private var disposables: CompositeDisposable? = null
    private var friends: List<Member> = listOf()

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        // Created before any request, since each request is added with a safe call that skips the
        // request while this is null.
        disposables = CompositeDisposable()
        api = RetrofitAPI.getAPI()
        contract?.initViews()
    }

    /** Loads the friends again and shows those matching the query. */
    fun previewQuery(query: String) {
        loadFriends(query)
    }

    fun reloadFriends() {
        // An empty query shows all friends.
        loadFriends("")
    }

    fun searchFriends(query: String) {
        showMatching(query)
    }

    fun submitQuery(query: String) {
        showMatching(query)
    }

    /**
     * A crew invitation confirmed on this screen: sendTo is the crew id.
     */
    fun onInviteResult(sendTo: String?, invitee: Member?) {
        // Without a crew id or a member, nothing is sent.
        if (sendTo == null || invitee == null) return
        disposables?.add(
            api.inviteMemberRx(sendTo, ModelManager.get().userId, invitee.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null reply counts as refused, and its message is then null too.
                    if (it?.isSuccess != true) contract?.showAlert(it?.message)
                }) {
                    AppLogger.logError(it)
                    contract?.networkNotFound()
                }
        )
    }

    private fun loadFriends(query: String) {
        disposables?.add(
            api.getFriends(ModelManager.get().userId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response?.isSuccess == true) {
                        // Pending friend requests come in the same list; only friends can play.
                        friends = response.friends.orEmpty().filter { it.isFriend }
                        showMatching(query)
                    } else {
                        contract?.showAlert(response?.message)
                    }
                }) {
                    AppLogger.logError(it)
                    contract?.networkNotFound()
                }
        )
    }

    private fun showMatching(query: String) {
        contract?.onQueryChanged(query)
        // e.g. query "an" keeps "Dana" and "Andy"; an empty query shows the whole list.
        contract?.showFriends(if (query.isEmpty()) friends else friends.filter { it.name.contains(query, ignoreCase = true) })
    }

    override fun onFragmentResume() {}

    override fun onFragmentPause() {}

    override fun onFragmentDestroy() {
        DisposableUtils.dispose(disposables)
    }
}
