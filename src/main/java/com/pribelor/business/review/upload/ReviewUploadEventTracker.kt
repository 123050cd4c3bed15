/*
 * Turns the upload state changes of one review into stability events. handleState starts a
 * coroutine on a new main scope that collects the given StateFlow. For Init, Success and Fail it
 * sends a dev_feature_stability event tagged with the trace id, and it ignores UploadingSource and
 * any other state.
 */
package com.pribelor.business.review.upload

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.trackEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import review.upload.UploadState

class ReviewUploadEventTracker(private val traceId: String) {

    // Reports each init, success and fail state as a stability event
    fun handleState(state: StateFlow<UploadState>) {
        // StateFlow's collect never returns on its own, so this coroutine runs for as long as its
        // scope lives.
        MainScope().launch {
            state.collect {
                when (it) {
                    is UploadState.Init -> {
                        val params = LogParams()
                        params.put("type", "review_upload_init")
                        // count is the number of sources in the state's map, not how many of them
                        // succeeded or failed.
                        params.put("count", it.sourceStates.size)
                        params.put("trace_id", traceId)
                        trackEvent("dev_feature_stability", params, false)
                    }

                    is UploadState.Success -> {
                        val params = LogParams()
                        params.put("type", "review_upload_success")
                        // Duration runs in milliseconds from beginUploadTime to the moment this
                        // state is collected, so a start at 1000 and a collection at 4500 give
                        // 3500.
                        params.put("duration", System.currentTimeMillis() - it.beginUploadTime)
                        params.put("count", it.sourceStates.size)
                        params.put("retry_count", it.retryCount)
                        params.put("trace_id", traceId)
                        trackEvent("dev_feature_stability", params, false)
                    }

                    is UploadState.Fail -> {
                        val params = LogParams()
                        params.put("type", "review_upload_fail")
                        // Failure events carry the same fields as success events, so the two can
                        // be compared by duration and retry_count.
                        params.put("duration", System.currentTimeMillis() - it.beginUploadTime)
                        params.put("count", it.sourceStates.size)
                        params.put("retry_count", it.retryCount)
                        params.put("trace_id", traceId)
                        trackEvent("dev_feature_stability", params, false)
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
