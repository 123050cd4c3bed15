/*
 * Maps each loading item the Copilot UI asks about to a repository call or a fixed LoadingState,
 * and exposes the loading-params fetch and the per-model stage UI state. loadItem is the dispatch
 * point: some keys go straight to the repository, others go through the helper methods below, and
 * two keys yield null. The methods are open so a subclass can replace the repository-backed
 * behaviour.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.SourceItem.SourceEntry
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Expandable.ExpandableStepsState
import com.pribelor.business.ppl.query.viewmodel.CopilotRepository
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.delay
import repository.ICopilotRepository

open class LoadingDataSource(repo: CopilotRepository) {
    /**
     * Held as the ICopilotRepository interface, so only that interface's members are reachable
     * here.
     */
    val repo: ICopilotRepository = repo

    open suspend fun loadItem(key: LoadingItemKey, modelKey: PbModelKey): LoadingState? {
        return when (key) {
            // AnswerForYou and Analysis load nothing here; callers get null for them.
            LoadingItemKey.AnswerForYou -> null
            LoadingItemKey.Analysis -> null
            LoadingItemKey.Understanding -> {
                fetchUnderstandingData(modelKey)
            }

            LoadingItemKey.ReviewAnswer -> {
                fetchReviewAnswer()
            }

            LoadingItemKey.SearchingSource -> {
                // The repository result is returned as this item's state exactly as it comes back.
                repo.loadModelStage(modelKey)
            }

            LoadingItemKey.ProAnswerForYou -> {
                repo.getModelLoadingSource(modelKey)
            }

            LoadingItemKey.CheckingTheResult -> {
                // dismiss runs before the fixed ResultChecked state is returned, so the repository
                // side effect happens on every load of this item.
                repo.dismiss()
                LoadingState.ResultChecked
            }

            LoadingItemKey.Reflecting -> {
                repo.getLoadingState()
            }
        }
    }

    // 加载过程相关
    open suspend fun fetchLoadingData(
        old: LoadingState.LoadingParams?,
        startSentId: Long,
        endSentId: Long,
        modelKey: PbModelKey,
    ): LoadingState.LoadingParams? {
        // modelKey is not passed on; only the previous params and the sentence id range reach the
        // repository.
        return repo.fetchLoadingData(old, startSentId, endSentId)
    }

    // 加载结果展示相关
    suspend fun fetchUnderstandingData(modelKey: PbModelKey): LoadingState {
        // The model key is ignored; once onRetry returns, the state reported is always
        // UnderstandingDone.
        repo.onRetry()
        return LoadingState.UnderstandingDone
    }

    suspend fun fetchReviewAnswer(): LoadingState {
        // Suspends for 500 ms, so the review item never resolves sooner than that; cancelling the
        // calling coroutine ends the wait early.
        delay(500)
        return LoadingState.Delayed(Unit)
    }

    open fun modelStageUiStateFor(targetModelType: PbModelKey): ExpandableStepsState {
        return repo.getModelStageUIState(targetModelType)
    }


    /**
     * States a loaded item can report; LoadingParams carries the same sentence id range that
     * fetchLoadingData takes.
     */
    sealed interface LoadingState {
        object UnderstandingDone : LoadingState
        class LoadingSource(
            val contentList: List<String>,
        ) : LoadingState

        class LoadingOutcome(
            val contentList: List<SourceEntry>,
        ) : LoadingState

        object ResultChecked : LoadingState

        class LoadingParams(
            val content: String,
            val count: Int,
            val completed: Boolean,
            val startSentId: Long,
            val endSentId: Long,
        ) : LoadingState

        /**
         * Takes a Unit argument but stores nothing, so a Delayed carries no data.
         */
        class Delayed(unit: Unit) : LoadingState

        class LoadingResult(
            val contentList: List<String>,
        ) : LoadingState
    }


}
