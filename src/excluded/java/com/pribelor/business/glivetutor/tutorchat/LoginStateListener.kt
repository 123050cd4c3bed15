/*
 * On each login state change, posts a refresh of the account window registry to the main thread; a
 * Failure outcome is logged under the tracker tag rather than thrown.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.common.utility.model.Outcome
import com.ss.android.common.utility.utils.MainThreadExecutor
import logging.Logger

internal class LoginStateListener(
    private val registry: TutorContentLoadWindowRegistry
) : (Boolean) -> Unit {
    override fun invoke(isLogin: Boolean) {
        MainThreadExecutor.post {
            val result = registry.refresh()
            if (result is Outcome.Failure) {
                Logger.e(
                    "TutorContentLoadTracker",
                    "refresh account window failed",
                    result.error
                )
            }
        }
    }
}
