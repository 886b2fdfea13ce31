/*
 * Drives the friends page through RetrofitAPI observables. Each request runs on an io thread,
 * delivers on the main thread, and is kept in one CompositeDisposable that is cleared on destroy.
 * Accept and invite answers go through onResult, which reloads the friends list and refreshes the
 * page on success. Search and share replies go straight to the fragment. The friends list also
 * reloads on every resume.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.FriendsFragment
import com.norterio.fantasyspin.model.Member
import com.norterio.fantasyspin.model.response.DefaultResult
import helpers.DisposableUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The friends page: the user's friends and friend requests, players found by name, and the
 * user's invite link.
 */
class FriendsPresenter : BaseFragmentPresenter<FriendsFragment>() {

    private lateinit var api: API
    private var disposables: CompositeDisposable? = null

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RetrofitAPI.getAPI()
        disposables = CompositeDisposable()
        contract?.initViews()
        // The tab index comes from the "INDEX" extra. With no extras, or no such key, tab 0 is
        // chosen.
        contract?.showTab(extras?.getInt("INDEX", 0) ?: 0)
    }

    override fun onFragmentResume() {
        loadFriends()
    }

    fun loadFriends() {
        request(api.getFriends(ModelManager.get().userId, null)) { response ->
            if (response?.isSuccess == true) contract?.showFriends(response.friends.orEmpty())
            else contract?.showAlert(response?.message)
        }
    }

    fun searchUsers(letters: String) {
        // Blank input clears the results without sending a request, for example after the search
        // text is deleted.
        if (letters.isBlank()) {
            contract?.showSearchResults(listOf())
            return
        }
        request(api.filterUserName(ModelManager.get().userId, letters)) { response ->
            if (response?.isSuccess == true) contract?.showSearchResults(response.matched.orEmpty())
            else contract?.showAlert(response?.message)
        }
    }

    /**
     * Accepting a friend request makes the two friends.
     */
    fun acceptFriend(member: Member) {
        request(api.acceptFriendInvitation(member.invitationId)) { onResult(it) }
    }

    fun addFriend(member: Member) {
        request(api.inviteFriendRx(ModelManager.get().userId, member.id, false)) {
            // The member's status is set to pending on the local object before onResult reloads,
            // so the row can show the sent invite.
            if (it?.isSuccess == true) member.status = Member.STATUS_INVITE_PENDING
            onResult(it)
        }
    }

    /**
     * personal: share the link through any app; else by text message.
     */
    fun shareLink(personal: Boolean) {
        request(api.getShareUrl(ModelManager.get().userId)) { response ->
            val url = response?.sharingUrl
            // A successful reply without a URL is handled like a failure and shows the server's
            // message.
            if (response?.isSuccess == true && url != null) contract?.share(url, personal)
            else contract?.showAlert(response?.message)
        }
    }

    private fun onResult(result: DefaultResult?) {
        if (result?.isSuccess == true) {
            loadFriends()
            contract?.refresh()
        } else {
            contract?.showAlert(result?.message)
        }
    }

    /**
     * Every request of this presenter goes through here. Errors are logged and shown as a network
     * alert, and each subscription joins disposables so destroy can end it.
     */
    private fun <T : Any> request(call: Observable<T?>, onNext: (T?) -> Unit) {
        disposables?.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onNext(it) }) {
                    AppLogger.logError(it)
                    contract?.networkNotFound()
                }
        )
    }

    override fun onFragmentPause() {}

    override fun onFragmentDestroy() {
        DisposableUtils.dispose(disposables)
    }
}
