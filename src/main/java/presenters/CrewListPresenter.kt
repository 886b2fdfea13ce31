/*
 * Lists the user's crews for one member passed as a Parcelable under "DATA". The crews are fetched
 * with getUserCrewsRx and filtered by name on the device. The last search text is kept in query so
 * each reload reapplies it. Invites and removals go through confirm dialogs on the contract; a
 * confirmed removal calls leaveCrewRx for the crew stored in removingFrom and then reloads the
 * list. Each request is added to disposables, which is created in onDialogCreateView and handed to
 * DisposableUtils on destroy.
 */
package presenters

import android.os.Bundle
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseDialogPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.dialog.CrewListDialog
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.Member
import helpers.DisposableUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The user's crews next to one member (the Member under "DATA"): the member can be invited to a
 * crew, or removed from one the user owns.
 */
class CrewListPresenter : BaseDialogPresenter<CrewListDialog>() {

    private lateinit var api: API
    private var disposables: CompositeDisposable? = null
    private var member: Member? = null
    private var crews: List<Crew> = listOf()
    private var query = ""

    /** The crew the member is being removed from, until the removal is confirmed. */
    private var removingFrom: Crew? = null

    override fun onDialogCreate(iExtras: Bundle?) {}

    override fun onDialogCreateView(iExtras: Bundle?) {
        api = RetrofitAPI.getAPI()
        // Until this runs disposables is null, and the safe call in each request skips its whole
        // argument, so no request is built.
        disposables = CompositeDisposable()
        member = iExtras?.getParcelable("DATA")
        contract?.initViews()
        contract?.updateMember(member)
        loadCrews()
    }

    fun searchCrews(key: String) {
        query = key
        // Case-insensitive substring match; e.g. "ab" keeps "Tab Crew" and "ABC". An empty key
        // shows every crew.
        contract?.updateCrewList(if (key.isEmpty()) crews else crews.filter { it.name.contains(key, ignoreCase = true) })
    }

    fun inviteToCrew(crew: Crew) {
        member?.let { contract?.showInviteConfirmDialog(crew, it) }
    }

    fun removeFromCrew(crew: Crew) {
        removingFrom = crew
        member?.let { contract?.showRemoveMemberDialog(crew, it) }
    }

    /**
     * The removal of this member was confirmed.
     */
    fun selectMember(memberId: String) {
        val crew = removingFrom ?: return
        disposables?.add(
            api.leaveCrewRx(crew.id, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadCrews() }) { AppLogger.logError(it) }
        )
    }

    private fun loadCrews() {
        disposables?.add(
            api.getUserCrewsRx(ModelManager.get().userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null reply or null crew list becomes an empty list.
                    crews = it?.crews.orEmpty()
                    searchCrews(query)
                }) {
                    AppLogger.logError(it)
                    contract?.networkNotFound()
                }
        )
    }

    override fun onDialogPause() {}

    override fun onDialogResume() {}

    override fun onDialogDestroy() {
        DisposableUtils.dispose(disposables)
    }
}
