/*
 * Drives a step-by-step loading sequence for a pro model answer. Each call to produceNextState
 * advances the current item by one status and returns the new UI state paired with a delay in
 * milliseconds. The first call, when currentKey has no item yet, builds the item map. After that,
 * handleItem dispatches on the item's status to per-type callbacks, which load data through
 * dataSource and copy the item with its next status. A finished item moves currentKey to the next
 * key in a fixed order, and the last key hands over to loadStageState with -1L.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.AnalysisItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ItemStatus.FINISH
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ItemStatus.INIT
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ItemStatus.LOADING
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ItemStatus.SHOW_CONTENT
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.LoadingRingLottieRes
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ProAnswerForYouItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ReflectingItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ReviewAnswerItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.SearchingSourceItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState.SolutionReason
import com.ss.android.common.utility.extension.getFormattedString
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * modelSelectReason is read only when the items are first built, to decide whether the sequence
 * begins with a review-answer item. loadStageState is open so that a subclass can change the final
 * stage state.
 */
open class ProduceProNextModelStepUISateUseCase(
    dataFetcher: LoadingDataSource,
    currentUIState: UIState.Normal.ModelStageUIState.Loading.LoadingState,
    targetModelType: PbModelKey,
    val modelSelectReason: SolutionReason
) : ProduceNextModelStepUISateUseCase(dataFetcher, currentUIState, targetModelType) {

    /**
     * Looks up the item stored under currentKey and picks the transition by its type. An item of
     * any other type returns currentUIState unchanged with -1L.
     */
    override suspend fun produceNextState(): Pair<UIState.Normal.ModelStageUIState, Long> {
        return when (val currentItem = currentUIState.items[currentUIState.currentKey]) {
            null -> {
                // No item under currentKey means the map has not been built yet, so this call only
                // creates the items and points currentKey at the first one.
                return produceInitialState()
            }

            is ReviewAnswerItem -> {
                // ReviewAnswer goes INIT to LOADING after 300 ms. LOADING awaits loadItem but
                // ignores its result and moves to SHOW_CONTENT with a 0 ms delay. SHOW_CONTENT
                // then finishes after 300 ms.
                handleItem(
                    item = currentItem,
                    simple = {
                        val newItem = it.copy(status = LOADING)
                        return@handleItem newItem to 300L
                    },
                    loading = {
                        dataSource.loadItem(LoadingItemKey.ReviewAnswer, targetModelType)
                        val newItem = it.copy(status = SHOW_CONTENT)
                        return@handleItem newItem to 0L
                    },
                    showContent = {
                        val newItem = it.copy(status = FINISH)
                        return@handleItem newItem to 300L
                    }
                )
            }

            is ReflectingItem -> {
                // Reflecting makes no data call. LOADING goes straight to FINISH, so the item only
                // shows its loading ring across the 300 ms steps.
                handleItem(
                    item = currentItem,
                    simple = {
                        val newItem = it.copy(status = LOADING)
                        return@handleItem newItem to 300L
                    },
                    loading = {
                        val newItem = it.copy(status = FINISH)
                        return@handleItem newItem to 300L
                    },
                    showContent = {
                        val newItem = it.copy(status = FINISH)
                        return@handleItem newItem to 300L
                    }
                )
            }

            is SearchingSourceItem -> {
                // The sources are taken only when loadItem returns a LoadingOutcome. Any other
                // state, or an empty list, is treated like no sources.
                handleItem(
                    item = currentItem,
                    simple = {
                        val newItem = it.copy(status = LOADING)
                        return@handleItem newItem to 300L
                    },
                    loading = {
                        val loadingState = dataSource.loadItem(currentItem.key, targetModelType)
                        val sources = (loadingState as? LoadingDataSource.LoadingState.LoadingOutcome)?.items
                        if (sources.isNullOrEmpty()) {
                            // With nothing to show, the item skips SHOW_CONTENT and finishes
                            // directly.
                            val newItem = it.copy(status = FINISH)
                            newItem to 300L
                        } else {
                            // The longer 700 ms delay keeps the listed sources on screen before
                            // the SHOW_CONTENT step finishes the item.
                            val newItem =
                                it.copy(status = SHOW_CONTENT, contentList = sources)
                            newItem to 700L
                        }
                    },
                    showContent = {
                        val newItem = it.copy(status = FINISH)
                        newItem to 300L
                    }
                )
            }

            is AnalysisItem -> {
                // When the item has no content yet, the answer window runs from now to now plus
                // 10000 ms. A null answer finishes the item, and a non-null answer moves it to
                // SHOW_CONTENT.
                handleItem(
                    item = currentItem,
                    simple = {
                        val newItem = it.copy(status = LOADING)
                        newItem to 300L
                    },
                    loading = {
                        val answerStartTime = currentItem.content?.startMillis ?: System.currentTimeMillis()
                        val answerEndTime =
                            currentItem.content?.endMillis ?: (System.currentTimeMillis() + 10000L)
                        val answer = dataSource.loadAnswer(
                            currentItem.content,
                            answerStartTime,
                            answerEndTime,
                            targetModelType
                        )
                        if (answer == null) {
                            val newItem = it.copy(status = FINISH)
                            newItem to 300L
                        } else {
                            val newItem = it.copy(status = SHOW_CONTENT, content = answer)
                            newItem to 700L
                        }
                    },
                    showContent = {
                        val content = currentItem.content
                        if (content == null || content.finished) {
                            val newItem = it.copy(status = FINISH)
                            newItem to 300L
                        } else {
                            // Uses the window already stored in the content, not a new one. While
                            // answers keep arriving unfinished, the item stays in SHOW_CONTENT and
                            // this branch repeats every 700 ms until the content is finished or
                            // the load returns null.
                            val answer = dataSource.loadAnswer(
                                content,
                                content.startMillis,
                                content.endMillis,
                                targetModelType
                            )
                            if (answer == null) {
                                val newItem = it.copy(status = FINISH)
                                newItem to 300L
                            } else {
                                val newItem = it.copy(status = SHOW_CONTENT, content = answer)
                                newItem to 700L
                            }
                        }
                    }
                )
            }

            is ProAnswerForYouItem -> {
                // Unlike SearchingSourceItem, the contents here are taken only from a
                // LoadingSource state. Any other result finishes the item.
                handleItem(
                    item = currentItem,
                    simple = {
                        val newItem = it.copy(status = LOADING)
                        newItem to 300L
                    },
                    loading = {
                        val loadingState = dataSource.loadItem(currentItem.key, targetModelType)
                        val contents = (
                            loadingState as?
                                LoadingDataSource.LoadingState.LoadingSource
                            )?.items
                        if (contents.isNullOrEmpty()) {
                            val newItem = it.copy(status = FINISH)
                            newItem to 300L
                        } else {
                            val newItem = it.copy(status = SHOW_CONTENT, contentList = contents)
                            val proItemCount = contents.size
                            // The first content adds nothing and each later one adds 700 ms, so n
                            // contents give (n - 1) * 700. For example, 3 contents give 0 + 700 +
                            // 700 = 1400, and a single content gives 0.
                            var interval = 0L
                            // every content after the first one adds a display interval
                            for (i in 0 until proItemCount) {
                                interval += i.takeIf { index -> index != 0 }
                                    ?.let { 700L }
                                    ?: 0L
                            }
                            // With one content the delay is 0, so the SHOW_CONTENT step runs
                            // immediately.
                            newItem to interval
                        }
                    },
                    showContent = {
                        val newItem = it.copy(status = FINISH)
                        newItem to 300L
                    }
                )
            }
            else -> currentUIState to -1L
        }
    }

    /**
     * The `when` covers the four statuses with no else branch, so each status maps to exactly one
     * case. INIT, LOADING and SHOW_CONTENT run the matching callback and store its item under
     * item.key, keeping the callback's delay. Only simple is not suspending, because the INIT step
     * never loads.
     */
    suspend fun <T : CopilotLoadingItem> handleItem(
        item: T,
        simple: (T) -> Pair<T, Long>,
        loading: suspend (T) -> Pair<T, Long>,
        showContent: suspend (T) -> Pair<T, Long>
    ): Pair<UIState.Normal.ModelStageUIState, Long> {
        return when (item.status) {
            INIT -> {
                val (newItem, delayTime) = simple(item)
                replaceItem(currentUIState, item.key, newItem) to delayTime
            }

            LOADING -> {
                val (newItem, delayTime) = loading(item)
                replaceItem(currentUIState, item.key, newItem) to delayTime
            }

            SHOW_CONTENT -> {
                val (newItem, delayTime) = showContent(item)
                replaceItem(currentUIState, item.key, newItem) to delayTime
            }

            // FINISH leaves the item as it is and only moves the pointer. The order is
            // ReviewAnswer, then Reflecting, then SearchingSource, then Analysis, then
            // ProAnswerForYou.
            FINISH -> {
                val nextKey = when (item.key) {
                    LoadingItemKey.ReviewAnswer -> LoadingItemKey.Reflecting
                    LoadingItemKey.Reflecting -> LoadingItemKey.SearchingSource
                    LoadingItemKey.SearchingSource -> LoadingItemKey.Analysis
                    LoadingItemKey.Analysis -> LoadingItemKey.ProAnswerForYou
                    else -> null
                }
                if (nextKey != null) {
                    // The delay is 0, so the next item's INIT step follows without a pause.
                    currentUIState.copy(currentKey = nextKey) to 0L
                } else {
                    // ProAnswerForYou, or any key not in the order above, ends the sequence. The
                    // state from loadStageState is returned with -1L.
                    loadStageState(dataSource, targetModelType) to -1L
                }
            }
        }
    }

    /**
     * The review-answer entry exists only for SelectFromCheckAnswer. Its title is formatted with
     * the solving model's name. All other items start in INIT with the PRO loading ring and empty
     * content.
     */
    private fun produceInitialState(): Pair<UIState.Normal.ModelStageUIState, Long> {
        val reviewAnswerItem = when (modelSelectReason) {
            is SolutionReason.SelectFromCheckAnswer -> {
                val item = ReviewAnswerItem(
                    title = R.string.deepthink_check_answer_title.getFormattedString(
                        modelSelectReason.solveModel?.modelName ?: ""
                    ),
                    status = INIT,
                    loadingRingLottieRes = LoadingRingLottieRes.PRO
                )
                item.key to item
            }

            SolutionReason.NoSolutionReason -> {
                null
            }
        }
        val reflectingItem = ReflectingItem(
            title = R.string.ppl_reassess_the_question.getString(),
            status = INIT,
            loadingRingLottieRes = LoadingRingLottieRes.PRO,
            isStage2 = false,
            contentList = emptyList()
        )
        val searchingSourceItem = SearchingSourceItem(
            title = R.string.ppl_searching_relevant_sources.getString(),
            status = INIT,
            loadingRingLottieRes = LoadingRingLottieRes.PRO,
            contentList = emptyList()
        )

        val analysisItem = AnalysisItem(
            title = R.string.ppl_in_depth_analysis.getString(),
            status = INIT,
            loadingRingLottieRes = LoadingRingLottieRes.PRO,
            content = null
        )
        val proAnswerItem = ProAnswerForYouItem(
            title = R.string.ppl_generating_answer.getString(),
            status = INIT,
            loadingRingLottieRes = LoadingRingLottieRes.PRO,
            contentList = emptyList()
        )
        // listOfNotNull drops the null review entry for NoSolutionReason, so that map holds four
        // items instead of five.
        val items = listOfNotNull(
            reviewAnswerItem,
            reflectingItem.key to reflectingItem,
            searchingSourceItem.key to searchingSourceItem,
            analysisItem.key to analysisItem,
            proAnswerItem.key to proAnswerItem
        ).toMap()
        // currentKey must point at an item that exists in the new map. Otherwise the next call
        // would find null and rebuild the items again.
        val newUIState = currentUIState.copy(
            items = items,
            currentKey = when (modelSelectReason) {
                is SolutionReason.SelectFromCheckAnswer -> LoadingItemKey.ReviewAnswer
                SolutionReason.NoSolutionReason -> LoadingItemKey.Reflecting
            }
        )
        // The 300 ms delay comes before the first item's INIT step.
        return newUIState to 300L
    }

    /**
     * The map is copied, so the items of the passed state are left unchanged. The returned state
     * is built by copying currentUIState with the new map, so any fields other than items come
     * from currentUIState.
     */
    fun replaceItem(
        uiState: UIState.Normal.ModelStageUIState.Loading.LoadingState,
        key: LoadingItemKey,
        item: CopilotLoadingItem
    ): UIState.Normal.ModelStageUIState.Loading.LoadingState {
        val newItems = uiState.items.toMutableMap()
        newItems[key] = item
        val newUIState = currentUIState.copy(items = newItems)
        return newUIState
    }

    /**
     * Called only from the FINISH branch, once the last key in the order has finished.
     */
    open fun loadStageState(
        dataFetcher: LoadingDataSource,
        targetModelType: PbModelKey
    ): UIState.Normal.ModelStageUIState = dataFetcher.stageState(targetModelType)
}
