/*
 * Handles a prediction failure by logging a dev event, then resuming the waiting continuation with
 * null if it is still active.
 */
package com.ss.common.ehiphoto

import com.ss.android.common.utility.extension.resumeIfActive
import com.ss.commonbusiness.context.track.logDevFeatureWithDefaults
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation

private class RunPredictExceptionHandler(private val weakCon: WeakReference<CancellableContinuation<PackPhotoDetectResult?>>) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        logDevFeatureWithDefaults(
            eventName = "photo_detect_run_predict_exception"
        )
        // The continuation is held weakly, so nothing is resumed once it has been collected.
        weakCon.get()?.apply {
            resumeIfActive(null, this)
        }
    }
}
