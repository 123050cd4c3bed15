/*
 * Runnable that runs the held lambda; postDelayedWithToken posts it.
 */
package com.ss.android.common.utility.utils

internal class DelayedFunction0Runnable(val runnable: () -> Unit) : Runnable {
    override fun run() {
        runnable()
    }
}
