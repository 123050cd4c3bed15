package com.ss.android.ui_standard

import android.annotation.SuppressLint
import android.view.View

/**
 * Shrinks the view to 90% while pressed and springs it back on release; the listener, when given,
 * takes the click.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.bounceOnClick(listener: View.OnClickListener? = null) {
    val view = this
    setOnTouchListener(
        BounceTouchListener(
            { view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).start() },
            { view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start() },
        )
    )
    listener?.let { setOnClickListener(it) }
}
