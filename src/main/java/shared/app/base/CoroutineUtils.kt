package shared.app.base

import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.infrastructure.network.suspendSyncReq
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The pages' shared bridge calls that run off the main thread. */
object CoroutineUtils {
    /**
     * Reports the edited OCR text of [questionId] to the server; [callback] gets whether it was
     * saved, on the GlobalScope default dispatcher.
     */
    fun submitOcrText(questionId: String, ocrText: String, callback: (Boolean) -> Unit) {
        GlobalScope.launch {
            val succeeded = try {
                val req = PB_QUESTION.UpdateOcrTextReq().apply {
                    this.ocrText = ocrText
                    // A question id that is not numeric throws here; the catch turns that into
                    // callback(false).
                    this.questionId = questionId.toLong()
                    this.ts = ServerTimeClock.getCurrentTimeMillis()
                }
                val resp = suspendSyncReq(Pb_I_Service::updateOcrTextSync, req)
                // Success requires an error code of exactly 0. A missing baseResp or error counts
                // as failure.
                resp.baseResp?.error?.code == 0
            } catch (e: Exception) {
                false
            }
            callback(succeeded)
        }
    }
}
