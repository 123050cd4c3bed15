/*
 * When run, sets the held text view back to full opacity.
 */
package com.ss.android.business.widgets

import com.bytedance.android.ehi.ui.view.GTextView

class TabTextAlphaResetRunnable(private val view: GTextView) : Runnable {

    override fun run() {
        view.alpha = 1f
    }
}
