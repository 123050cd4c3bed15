package com.ss.android.business.widgets

/**
 * The wrapped end action runs first; the log line follows it.
 */
class SaveAnimationEndRunnable(private val endRunnable: Runnable) : Runnable {
    override fun run() {
        endRunnable.run()
        TabLogger.logDebug("saveAnimationDatas 3 finish")
    }
}
