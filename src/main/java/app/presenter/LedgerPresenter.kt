/*
 * Loads the user's token or ticket ledger for the history fragments with RxJava and shows either
 * the ledger or an error. onFragmentCreate must run first: it builds the Retrofit API and the
 * CompositeDisposable that loadLedger adds each request to. onFragmentDestroy disposes that
 * composite, which cancels any request still running. Results reach the two inner handler classes
 * on the main thread.
 */
package app.presenter

import android.os.Bundle
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.response.GetLedgerResponse
import app.fragments.TicketHistoryFragment
import app.fragments.TokenHistoryFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class LedgerPresenter : BaseFragmentPresenter<TokenHistoryFragment>() {
    lateinit var api: API
    private var disposables: CompositeDisposable? = null

    /**
     * Success callback: a response with isSuccess true shows its ledger; a null response or a
     * failed one passes its message, null for a null response, to onRequestFailed.
     */
    private inner class LedgerSuccessHandler : (GetLedgerResponse?) -> Unit {
        override fun invoke(ledgerResponse: GetLedgerResponse?) {
            if (ledgerResponse?.isSuccess == true) {
                contract?.showLedger(ledgerResponse.ledger)
            } else {
                contract?.onRequestFailed(ledgerResponse?.message)
            }
        }
    }

    /**
     * Error callback for transport failures: the fragment gets onRequestFailed with no message and
     * the throwable is logged.
     */
    private inner class LedgerErrorHandler : (Throwable) -> Unit {
        override fun invoke(th: Throwable) {
            contract?.onRequestFailed(null)
            AppLogger.error(th)
        }
    }

    fun loadLedger() {
        // If disposables is null (before create), the safe call skips the whole expression, so no
        // request is made. Otherwise the subscription is kept so destroy can cancel it.
        // The ticket history screen shows the ticket ledger; the token history screen the token one.
        val uid = ModelManager.get().userId
        disposables?.add((if (contract is TicketHistoryFragment) this.api.getTicketHistory(uid) else this.api.getTokenHistory(uid)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                LedgerSuccessHandler(),
                LedgerErrorHandler()
            )
        )
    }

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        contract?.initViews()
        this.api = RetrofitAPI.getAPI()
        disposables = CompositeDisposable()
    }

    override fun onFragmentDestroy() {
        // The isDisposed check keeps a second destroy from disposing again; after disposal the
        // composite disposes at once whatever loadLedger adds to it.
        if (disposables != null && !disposables!!.isDisposed()) {
            disposables?.dispose()
        }
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentResume() {
    }
}
