package helpers

import android.view.View
import com.norterio.fantasyspin.common.utils.onSafeClick
import io.reactivex.disposables.Disposable

/**
 * Click binding in call form; both bind through onSafeClick, so a double tap acts once.
 */
object ClickBinder {

    fun bind(view: View, click: () -> Unit): Disposable = view.onSafeClick(click)

    fun onClick(view: View, click: () -> Unit): Disposable = view.onSafeClick(click)
}
