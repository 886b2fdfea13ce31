/*
 * Keeps the crew passed in the arguments and, on each resume, fetches the user's friends for that
 * crew, keeping only those flagged isFriend. searchFriends both stores the query and shows the
 * filtered list, so a reload or a successful invite re-applies the current filter. An invite goes
 * to the server, and on success the member is marked pending before the list is redrawn. Every
 * request is held in one CompositeDisposable that is disposed when the fragment is destroyed.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.fragment.InviteMemberFragment
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.Member
import helpers.DisposableUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The user's friends who are not in the crew (the Crew under "DATA"), each with an invite button,
 * filtered by the search text.
 */
class InviteMemberPresenter : BaseFragmentPresenter<InviteMemberFragment>() {

    private lateinit var api: API
    private var disposables: CompositeDisposable? = null
    private var crew: Crew? = null
    private var friends: List<Member> = listOf()
    /**
     * The last search text. It is re-applied after every reload and invite, and an empty value
     * shows all friends.
     */
    private var query = ""

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RetrofitAPI.getAPI()
        disposables = CompositeDisposable()
        crew = extras?.getSerializable("DATA") as Crew?
        contract?.initViews()
        crew?.let { contract?.showCrew(it) }
    }

    override fun onFragmentResume() {
        // Without a crew id nothing is fetched, so the list stays empty.
        val crewId = crew?.id ?: return
        disposables?.add(
            api.getFriends(ModelManager.get().userId, crewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    friends = response?.friends.orEmpty().filter { it.isFriend }
                    // Re-applies the stored query, so text typed before the response arrives still
                    // filters the new list.
                    searchFriends(query)
                }) {
                    AppLogger.logError(it)
                    contract?.networkNotFound()
                }
        )
    }

    fun searchFriends(key: String) {
        query = key
        // Case-insensitive substring match on the name: key "an" keeps both "Dana" and "ANNA".
        contract?.showFriends(if (key.isEmpty()) friends else friends.filter { it.name.contains(key, ignoreCase = true) })
    }

    fun inviteMember(member: Member) {
        val crewId = crew?.id ?: return
        disposables?.add(
            api.inviteMemberRx(crewId, ModelManager.get().userId, member.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.isSuccess == true) {
                        // Changes the passed member object in place and redraws with the current
                        // query, without a new fetch.
                        member.status = Member.STATUS_INVITE_PENDING
                        searchFriends(query)
                    } else {
                        contract?.showAlert(it?.message)
                    }
                }) {
                    AppLogger.logError(it)
                    contract?.networkNotFound()
                }
        )
    }

    override fun onFragmentPause() {}

    override fun onFragmentDestroy() {
        // Drops any pending request so its callback no longer reaches the view after destroy.
        DisposableUtils.dispose(disposables)
    }
}
