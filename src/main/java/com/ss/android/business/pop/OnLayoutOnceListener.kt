package com.ss.android.business.pop

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs the action on the first global layout of the view, then removes itself.
 */
internal class OnLayoutOnceListener(
    private val view: View,
    private val action: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action()
    }
}
