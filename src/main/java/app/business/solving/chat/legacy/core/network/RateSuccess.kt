package app.business.solving.chat.legacy.core.network

import app.business.solving.chat.legacy.core.feedback.RateCallback
import app.common.base.net.result.ApiResult
import com.pribelor.business.solving.chat.legacy.net.ChatNetManager
import com.ss.commonbusiness.feedback.rate.RateManager
import com.welsato.h.question.proto.PB_QUESTION
import io.reactivex.functions.Consumer

/**
 * A rate response for [questionId]: its code goes to the caller, the request's subscription is
 * let go, and a rating the server asks to follow with the app-score prompt shows it.
 */
class RateSuccess(
    private val manager: ChatNetManager,
    private val callback: RateCallback,
    private val questionId: Long
) : Consumer<PB_QUESTION.RateQuestionResp> {
    override fun accept(resp: PB_QUESTION.RateQuestionResp) {
        manager.rateDisposable = null
        val error = resp.baseResp?.error
        val result = ApiResult(error?.code ?: -1, error?.eMessage)
        callback.onResult(result)
        if (result.isSuccess && resp.showRatePop) {
            RateManager.questionId = questionId
            RateManager.showScoreDialog(500L, true)
        }
    }
}
