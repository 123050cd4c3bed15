/*
 * On each user info change, posts a refresh of the account window registry to the main thread and
 * logs a Failure outcome under the tracker tag instead of rethrowing it.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.common.utility.model.Outcome
import com.ss.android.common.utility.utils.MainThreadExecutor
import logging.Logger

internal class UserInfoListener(
    private val registry: TutorContentLoadWindowRegistry
) : () -> Unit {
    override fun invoke() {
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
