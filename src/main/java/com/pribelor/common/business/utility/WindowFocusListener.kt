/*
 * Adapts a no-argument callback to window focus changes, running it on every change and ignoring
 * whether focus was gained or lost.
 */
package com.pribelor.common.business.utility

import android.view.ViewTreeObserver

class WindowFocusListener(private val update: () -> Unit) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        update()
    }
}
