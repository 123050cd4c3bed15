/*
 * Bridges an ObleLia handler to the query view model: the question id is read from it, debug text
 * is passed to updateSessionKey, and a page refresh becomes a RefreshMainWebMsgs UI event carrying
 * a JSON payload.
 */
package com.pribelor.business.fullpage.query.viewmodel

import app.event3.RefreshMainWebMsgs
import oblelia.ObleLiaHandler
import org.json.JSONObject
import app.dispatch.UiEvent

class ChatPageRefreshNotifier(
    repo: QueryResultViewModel,
    private val emit: (UiEvent) -> Unit
) : ObleLiaHandler {

    private val repo: QueryViewModelContract = repo

    override fun getQuestionId(): Long {
        return repo.getQueryId()
    }

    override fun logDebugInfo(debugInfo: String) {
        repo.updateSessionKey(debugInfo)
    }

    override fun notifyPageRefresh() {
        val params = JSONObject()
        params.put("type", "updateLatestChatMsg")
        params.put("questionId", getQuestionId().toString())
        // If there is no state or solution, the value is null and org.json removes the key, so
        // solutionId is left out.
        params.put(
            "solutionId",
            repo.getCurrentState()?.solution?.solutionID
        )
        params.put("from", "chat_ppl")

        logDebugInfo("app.notifyPageRefresh, data: $params")

        emit(RefreshMainWebMsgs(params))

    }
}
