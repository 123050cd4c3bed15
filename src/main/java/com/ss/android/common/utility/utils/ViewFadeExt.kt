package com.ss.android.common.utility.utils

import android.view.View
import app.ui.view.setDebounceClickListener as setOnDebounceClick

/**
 * Fades the view in (made VISIBLE first, alpha to 1) or out (alpha to 0, then GONE) over [duration]
 * milliseconds, starting from its current alpha.
 */
fun View.fadeVisible(show: Boolean, duration: Long) {
    animate().cancel()
    if (show) visibility = View.VISIBLE
    animate().alpha(if (show) 1f else 0f).setDuration(duration)
        .withEndAction { if (!show) visibility = View.GONE }
        .start()
}

fun View.fade(show: Boolean, duration: Long) = fadeVisible(show, duration)

fun View.setDebounceClickListener(listener: (View) -> Unit) = setOnDebounceClick(listener)
