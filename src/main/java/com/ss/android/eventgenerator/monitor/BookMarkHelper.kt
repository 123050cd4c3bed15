/*
 * Sends a bookmark click event with no sink. It carries an optional question id and a required
 * type.
 */
package com.ss.android.eventgenerator.monitor

import com.welsato.common.track.EventConstants
import logging.Logger
import org.json.JSONException

/**
 * 收藏打点
 */
object BookMarkHelper {
    private val TAG = BookMarkHelper::class.java.simpleName

    /**
     * 收藏打点
     */
    fun logMarkClick(questionId: String?, type: String) {
        try {
            EventConstants.trackEventWithDefaults(
                    null,
                    "mark_click",
                    hashMapOf<String, String>().apply {
                        // A null question id leaves the key out rather than sending it as null.
                        // The type key is always present.
                        questionId?.let {
                            put("question_id", questionId)
                        }
                        put("type", type)
                    }
            )
        } catch (e: JSONException) {
            Logger.e(TAG, "error in $TAG logMarkClick ${e.localizedMessage}")
        }
    }
}
