package helpers

import io.reactivex.disposables.Disposable

object DisposableUtils {

    /**
     * Disposes d unless it is null or already disposed.
     */
    @JvmStatic
    fun dispose(d: Disposable?) {
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
    }
}
