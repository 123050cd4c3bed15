package app.business.solving.chat.legacy.core.feedback

import app.common.base.net.result.ApiResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes a rate request's caller once with its result; a failure without a response is code -1. */
class RateCallback(private val continuation: CancellableContinuation<ApiResult>) {
    fun onResult(result: ApiResult) {
        if (continuation.isActive) continuation.resume(result)
    }

    fun onFailure() = onResult(ApiResult(-1))
}
