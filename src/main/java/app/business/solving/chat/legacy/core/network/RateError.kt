package app.business.solving.chat.legacy.core.network

import app.business.solving.chat.legacy.core.feedback.RateCallback
import app.common.base.net.result.ApiResult
import com.pribelor.business.solving.chat.legacy.net.ChatNetManager
import io.reactivex.functions.Consumer
import logging.AppLogger

/** A rate request for [questionId] that failed without a response. */
class RateError(
    private val manager: ChatNetManager,
    private val callback: RateCallback,
    private val questionId: Long
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        manager.rateDisposable = null
        AppLogger.d("RateError", "rate of question $questionId failed: ${error.message}")
        callback.onResult(ApiResult(-1, error.message))
    }
}
