/*
 * Opens the feedback submit page from the thread solving page's "more" entry. The question id, or
 * an empty string when null, is passed both at top level and inside extraData with feedbackType 2,
 * all serialized as one JSON string.
 */
package com.pribelor.business.concurrent_solving.interaction

import android.content.Context
import com.ss.android.service.lynx.LynxWidgetDelegate
import org.json.JSONObject

object CyroTorFeedbackLauncher {
    fun launchFeedbackSubmitPage(context: Context, questionId: String?) {
        val questionIdOrEmpty = questionId.orEmpty()
        val extraData = JSONObject()
            .put(QUESTION_ID_KEY, questionIdOrEmpty)
            .put("feedbackType", 2)
        LynxWidgetDelegate.launchFeedbackSubmitPage(
            context,
            JSONObject()
                .put("from", "thread_solving_page")
                .put("from_source", "more")
                .put(QUESTION_ID_KEY, questionIdOrEmpty)
                .put("hideQuestion", 1)
                .put("extraData", extraData)
                .toString()
        )
    }

    private const val QUESTION_ID_KEY = "questionId"
}
