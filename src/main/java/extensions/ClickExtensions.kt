package extensions

import android.view.View
import com.norterio.fantasyspin.common.utils.onSafeClick
import io.reactivex.disposables.Disposable

// Names the screens use for a click listener; each binds through onSafeClick, so a double tap
// acts once.

fun View.bind(click: () -> Unit): Disposable = onSafeClick(click)

fun View.bindClick(click: () -> Unit): Disposable = onSafeClick(click)

fun View.onClick(click: () -> Unit): Disposable = onSafeClick(click)

fun View.clickWithDebounce(click: () -> Unit): Disposable = onSafeClick(click)

fun View.onMultiClick(click: () -> Unit): Disposable = onSafeClick(click)
