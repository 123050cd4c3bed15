/*
 * Preloads one Keva repo by name by opening it from shared preferences with the application
 * context and mode 0, then calling count() on it. It logs the elapsed time in milliseconds.
 */
package com.ss.android.common.utility.kv

import android.os.SystemClock
import com.bytedance.keva.Keva
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger

internal class PreloadRepoFunction(
    private val receiver: KevaRepoPreloader,
) : Function1<String, Unit> {

    override fun invoke(repoName: String) {
        val startedAt = SystemClock.elapsedRealtime()
        // The count is discarded; if this call throws, no success line is logged and the exception
        // reaches the caller.
        Keva.getRepoFromSp(BaseApplication.Companion.getAppContext(), repoName, 0).count()
        val costMs = SystemClock.elapsedRealtime() - startedAt
        Logger.i(
            "KevaRepoPreloader",
            "repo=$repoName, result=success, costMs=$costMs",
        )
    }
}
