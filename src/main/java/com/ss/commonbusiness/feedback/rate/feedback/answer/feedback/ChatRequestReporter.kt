/*
 * Builds the parameters for one chat request outcome as a JSON object and sends them as a
 * chat_request_result event through EventLogger's sender; if that sender is null, nothing is sent.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import com.ss.android.common.utility.extension.BooleanExtensionsKt.toBitString
import org.json.JSONObject
import com.welsato.common.track.EventLogger

object ChatRequestReporter {
    fun reportRequestResult(questionId: String, isSuccess: Boolean, errorCode: Int?, type: ChatNetType) {
        val params = JSONObject().apply {
            put("question_id", questionId)
            put("chat_id", "")
            put("is_success", toBitString(isSuccess))
            // A null errorCode is sent as the string "null", because Kotlin's toString works on a
            // nullable Int.
            put("error_code", errorCode.toString())
            // The enum's position is what gets logged, so reordering the ChatNetType constants
            // changes the reported values.
            put("type", type.ordinal.toString())
        }
        EventLogger.sender?.sendEvent("chat_request_result", params)
    }
}
