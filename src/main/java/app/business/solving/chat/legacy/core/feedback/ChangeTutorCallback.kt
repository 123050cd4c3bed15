package app.business.solving.chat.legacy.core.feedback

import app.common.base.net.result.ApiResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes a change-tutor request's caller once with its result. */
class ChangeTutorCallback(private val continuation: CancellableContinuation<ApiResult>) {
    fun onResult(result: ApiResult) {
        if (continuation.isActive) continuation.resume(result)
    }
}
