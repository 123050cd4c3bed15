/*
 * Base source for copilot loading items. loadItem maps each LoadingItemKey to a repository call or
 * a local result, while modelStageUiState and syncStage forward to the repository. Subclasses such
 * as DataFetcher override these open members to change or suppress that data.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.viewmodel.CopilotRepository2
import com.ss.android.service.idladdtionaldef.PbModelKey
import app.copilot.state.CopilotLoadingView
import kotlinx.coroutines.delay

// base data fetcher
internal open class LoadingDataSource(repo: CopilotRepository2) {  // 基础数据加载器

    /**
     * The repository is held only through its CopilotLoadingView type, so every call below goes
     * through that interface.
     */
    private val repo: CopilotLoadingView = repo

    /**
     * These are the result types returned by loadItem and syncStage, and the object markers signal
     * completion without data.
     */
    interface LoadingResult {
        object UnderstandingDone : LoadingResult
        class TextListResult(val contentList: List<String>) : LoadingResult
        class SearchResult(val contentList: List<CopilotLoadingItem.SearchingSource.Source>) : LoadingResult
        class ContentResult(
            val content: String,
            val position: Int,
            val done: Boolean,
            val startTime: Long,
            val endTime: Long
        ) : LoadingResult
        class ListResult(val contentList: List<String>) : LoadingResult
        object CheckDone : LoadingResult
        class ReviewResult(unit: Unit) : LoadingResult
    }

    open fun modelStageUiState(targetModelType: PbModelKey): UIState.Normal.ModelStageUIState.Answered.StepByStepState =
        repo.getModelStageUiState(targetModelType)

    /**
     * This is exhaustive over LoadingItemKey, and Analysis and AnswerForYou yield null, meaning
     * nothing is loaded for them.
     */
    open suspend fun loadItem(itemKey: LoadingItemKey, modelKey: PbModelKey): LoadingResult? = when (itemKey) {
        LoadingItemKey.Understanding -> fetchUnderstandingData(modelKey)
        LoadingItemKey.SearchingSource -> repo.fetchStage(modelKey)
        LoadingItemKey.Reflecting -> repo.getLoadingState()
        LoadingItemKey.ProAnswerForYou -> repo.getModelState(modelKey)
        LoadingItemKey.Analysis, LoadingItemKey.AnswerForYou -> null
        LoadingItemKey.ReviewAnswer -> fetchReviewAnswer()
        LoadingItemKey.CheckingTheResult -> {
            // The refresh completes before CheckDone is returned.
            repo.refresh()
            LoadingResult.CheckDone
        }
    }


    /**
     * The base version ignores stageType and hands content and the time range to the repository.
     */
    open suspend fun syncStage(
        content: LoadingResult.ContentResult?,
        start: Long,
        end: Long,
        stageType: PbModelKey
    ): LoadingResult.ContentResult? = repo.syncStage(content, start, end)


    // waits briefly before reporting the review as done
    private suspend fun fetchReviewAnswer(): LoadingResult {
        delay(500)
        return LoadingResult.ReviewResult(Unit)
    }

    private suspend fun fetchUnderstandingData(modelKey: PbModelKey): LoadingResult {
        // modelKey is not used here, since understanding only calls resetLoading before reporting
        // done.
        repo.resetLoading()
        return LoadingResult.UnderstandingDone
    }
}
