package com.ss.android.common.utility.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ThreadUtils {

    // Runs the block inside a coroutine on a background dispatcher.
    fun ensureRunInThread(block: () -> Unit) {
        // Always dispatches, even off the main thread; returns without waiting.
        GlobalScope.launch(Dispatchers.IO) {
            block()
        }
    }
}
