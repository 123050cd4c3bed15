/*
 * Adapts ReviewViewModel to ObleLiaHandler for the chat dialog that ReviewDetailView opens with
 * this handler. It supplies the question id and, when asked, emits RefreshMainWebMsgs, which the
 * view forwards to the web page.
 */
package com.pribelor.business.review.detail

import oblelia.ObleLiaHandler
import logging.Logger
import org.json.JSONObject
import app.event.RefreshMainWebMsgs

class ReviewMessageBridge(private val viewModel: ReviewViewModel) : ObleLiaHandler {

    override fun getQuestionId(): Long {
        // Any exception during conversion yields 0 instead of failing the chat dialog.
        return try {
            viewModel.vmData.questionId.toLong()
        } catch (err: Exception) {
            0L
        }
    }

    override fun onDebugInfo(debugInfo: String) = Unit

    override fun refreshMainWebMsg() {
        val responseMessage = JSONObject()
        viewModel.run {
            responseMessage.put("type", "updateLatestChatMsg")
            responseMessage.put("questionId", vmData.questionId)
            Logger.d(
                "ReviewViewModel",
                "refreshMainWebMsg, data: $responseMessage"
            )
            // The message carries the type "updateLatestChatMsg" and the current questionId for
            // the web page.
            autoEmitEvent(RefreshMainWebMsgs(data = responseMessage))
        }
    }
}
