/*
 * Adapts QueryResultViewModel to ObleLiaHandler. questionId is read through from the view model,
 * and debug strings are stored in its sourceId. notifyLatestChatMsg builds a JSON refresh message
 * and hands it to the emit callback.
 */
package com.pribelor.business.ppl.query.viewmodel

import app.dispatch.UiEvent
import app.query.result.RefreshMainWebMsgsEvent
import oblelia.ObleLiaHandler
import org.json.JSONObject

class CopilotCallbackBridge constructor(
    val repo: QueryResultViewModel,
    val emit : (UiEvent) -> Unit
) : ObleLiaHandler {

    /**
     * Reads repo.questionId again on every access.
     */
    override val questionId: Long
        get() = repo.questionId

    override fun logDebugInfo(debugInfo: String) {
        repo.sourceId = debugInfo
    }

    override fun notifyLatestChatMsg() {
        val notifyJson = JSONObject().apply {
            put("type", "updateLatestChatMsg")
            put("questionId", questionId.toString())
            // If currentQuestion or its solution is null, the value put here is null, and
            // org.json's put then leaves no solutionId key.
            put("solutionId", repo.currentQuestion?.solution?.solutionID)
            put("from", "chat_ppl")
        }
        // This overwrites repo.sourceId, so sourceId ends up holding this log text.
        logDebugInfo("app.notifyPageRefresh, data: $notifyJson")

        emit(RefreshMainWebMsgsEvent(notifyJson))
    }

}
