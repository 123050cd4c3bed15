package com.ss.android.common.utility.utils

import android.os.MessageQueue

/**
 * Runs the runnable once, at the next point its queue goes idle.
 */
internal class RunnableIdleHandler(val runnable: Runnable) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        runnable.run()
        // false: run once, then the handler is removed
        return false
    }
}
