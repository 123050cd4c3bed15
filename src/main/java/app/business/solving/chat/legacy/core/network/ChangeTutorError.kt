package app.business.solving.chat.legacy.core.network

import app.business.solving.chat.legacy.core.feedback.ChangeTutorCallback
import app.common.base.net.result.ApiResult
import io.reactivex.functions.Consumer

/** A change-tutor request that failed without a response. */
class ChangeTutorError(private val callback: ChangeTutorCallback) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        callback.onResult(ApiResult(-1, error.message))
    }
}
