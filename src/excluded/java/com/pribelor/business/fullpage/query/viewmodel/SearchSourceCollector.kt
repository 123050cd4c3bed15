/*
 * Waits for the search source stream to stop loading. It then maps the QueryCorpus items to source
 * UI states for modelKey, resumes con with that SearchResult and cancels scope. Every state is
 * logged, so loading states show up in the log but do nothing else. SearchSourceTimeout resumes
 * the same con with an empty result after a fixed wait.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.LoadingDataSource.LoadingResult
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.toSourceUIState
import com.pribelor.business.fullpage.requester.single.SSEDateWithLoadingState
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.common.utility.extension.resumeIfActive
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

// SearchSource的数据流collector
internal class SearchSourceCollector(
    private val repo: CopilotRepository2,
    private val con: CancellableContinuation<LoadingResult.SearchResult>,
    private val scope: CoroutineScope,
    private val modelKey: PbModelKey,
) : FlowCollector<SSEDateWithLoadingState<MODEL_QUESTION.QueryCorpus>> {
    override suspend fun emit(value: SSEDateWithLoadingState<MODEL_QUESTION.QueryCorpus>) {
        Logger.appLogger.info(
            repo.logTag,
            "#waitSearchSourceData# ${UIState.format(value)}"
        )
        // Only the final state, with loading false, completes the wait.
        if (!value.loading) {
            val result =
                LoadingResult.SearchResult(
                    (value.dataList ?: emptyList()).mapNotNull {
                        it.toSourceUIState(modelKey, R.drawable.ic_webpage_resource)
                    }
                )
            Logger.appLogger.info(
                repo.logTag,
                "#waitSearchSourceData# return ${UIState.format(value)}"
            )
            resumeIfActive(result, con)
            // Cancelling scope stops this collection, which would otherwise go on because asFlow
            // never completes.
            scope.cancel()
        }
    }
}
