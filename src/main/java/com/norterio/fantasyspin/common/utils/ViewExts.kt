package com.norterio.fantasyspin.common.utils

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Runs click for the first tap in each 2-second window, so a double tap acts once. The returned
 * subscription holds the view's click listener; disposing it stops the clicks.
 */
fun View.onSafeClick(click: () -> Unit): Disposable =
    RxView.clicks(this).throttleFirst(2, TimeUnit.SECONDS).subscribe { click() }

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * VISIBLE when predicate is true, GONE otherwise.
 */
inline fun View.visibleOrGone(predicate: () -> Boolean) {
    visibility = if (predicate()) View.VISIBLE else View.GONE
}

/**
 * VISIBLE when predicate is true, INVISIBLE otherwise, so the view keeps its space.
 */
inline fun View.visibleOrInvisible(predicate: () -> Boolean) {
    visibility = if (predicate()) View.VISIBLE else View.INVISIBLE
}
