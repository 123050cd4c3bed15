/*
 * Reports deletion of a solving record as a tracking event through the given sink. The question id
 * and type go into the detail object.
 */
package com.ss.android.eventgenerator.monitor

import com.welsato.common.track.EventConstants
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import track.EventSink

/**
 * 历史解题结果相关打点
 */
object HistorySolutionHelper {
    private val TAG = HistorySolutionHelper::class.java.simpleName

    /**
     * 解题记录删除埋点
     */
    fun logHistoryDelete(sink: EventSink?, questionId: String?, type: String) {
        try {
            EventConstants.trackEventWithDefaults(
                    sink,
                    "history_delete",
                    JSONObject(),
                    JSONObject(),
                    JSONObject().apply {
                        // Only the detail object has content, and the other two payloads stay
                        // empty. A null question id omits its key.
                        questionId?.let {
                            put("question_id", questionId)
                        }
                        put("type", type)
                    }
            )
        } catch (e: JSONException) {
            Logger.e(TAG, "error in $TAG logHistoryDelete ${e.localizedMessage}")
        }
    }
}
