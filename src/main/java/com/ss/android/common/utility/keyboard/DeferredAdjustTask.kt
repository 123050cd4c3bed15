/*
 * Runnable that applies its token's soft-input mode to the window, tagged "post", unless the
 * token's released flag is already set when it runs.
 */
package com.ss.android.common.utility.keyboard

import android.view.Window

class DeferredAdjustTask(
    private val window: Window,
    private val adjuster: SoftInputModeToken
) : Runnable {
    override fun run() {
        if (adjuster.released.get()) {
            // Skip once the token has been released
            return
        }
        adjuster.applyMode(
            window,
            "post"
        )
    }
}
