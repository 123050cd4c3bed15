/*
 * Runnable that makes the held text view fully opaque again.
 */
package com.ss.android.business.widgets

import com.bytedance.android.ehi.ui.view.GTextView

class TabTextAlphaResetTask constructor(val view: GTextView) : Runnable {

    override fun run() {
        view.alpha = 1F
    }
}
