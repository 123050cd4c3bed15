/*
 * Resets the target view's scale when run, for posting after a delay.
 */
package com.ss.android.ui_standard

import android.view.View

class BounceResetRunnable(private val target: View) : Runnable {
    override fun run() {
        target.resetScale()
    }
}
