/*
 * Advances a "pro" model's loading screen one step per call, moving through review-answer,
 * reflecting, source-search, analysis and answer items in a fixed order. Each call to produce()
 * reads the current key and item from the loading UI state. It then either builds every item the
 * first time, or hands the item to handleItem, which picks an action by the item's status and
 * writes the changed item back through replaceItem. Each result pairs the next UI state with a
 * delay in milliseconds for the caller to wait. When the last item finishes, the final stage state
 * comes from the data source.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem.Analysis
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ItemStatus
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem.LoadingRingLottieRes
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ProAnswerForYou
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem.Reflecting
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ReviewAnswer
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem.SearchingSource
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState.SolutionReason
import com.ss.android.common.utility.extension.getFormattedString
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * Each instance wraps one snapshot of the loading state, so the caller must build a new instance
 * from the returned state before the next step; produce() never changes currentUIState itself.
 */
open class ProduceProNextModelStepUISateUseCase internal constructor(
    dataFetcher: LoadingDataSource,
    currentUIState: UIState.Normal.ModelStageUIState.Loading.LoadingUIState,
    targetModelType: PbModelKey,
    modelSelectReason: SolutionReason
) : ProduceNextModelStepUISateUseCase(dataFetcher, currentUIState, targetModelType) {

    /**
     * Read only when the item list is first built, to decide whether a ReviewAnswer item exists
     * and which key starts the sequence.
     */
    val selectReason = modelSelectReason

    /**
     * Returns one transition per call. A missing key, or a key with no entry in itemMap, counts as
     * the first visit and builds the full item list.
     */
    override suspend fun produce(): Pair<UIState.Normal.ModelStageUIState, Long> {
        val currentKey = currentUIState.currentKey
        val currentItem = currentKey?.let { currentUIState.itemMap[it] }

        // Every item starts in INIT with the PRO ring animation, so later calls can drive each one
        // from INIT through FINISH.
        if (currentItem == null) {
            val status = ItemStatus.INIT
            val ringRes = LoadingRingLottieRes.PRO

            // 第一次进来，就创建列表中的所有
            val map = listOfNotNull(
                when(selectReason) {
                    is SolutionReason.SelectFromCheckAnswer -> ReviewAnswer(
                        title = getFormattedString(R.string.deepthink_check_answer_title, selectReason.fromModelKey?.modelName.orEmpty()),
                        status = status,
                        ringLottieRes = ringRes
                    )
                    // With no reason, the null is dropped by listOfNotNull, so the map has four
                    // items instead of five and there is no ReviewAnswer entry.
                    SolutionReason.NoSolutionReason -> null
                }?.let {
                    // Each item is stored under its own key, so replaceItem and the FINISH
                    // successor lookup can find it again by that key.
                    it.key to it
                },
                Reflecting(
                    title = getString(R.string.ppl_reassess_the_question),
                    status = status,
                    ringLottieRes = ringRes,
                    false,
                    emptyList()
                ).let {
                    it.key to it
                },
                SearchingSource(
                    title = getString(R.string.ppl_searching_relevant_sources),
                    status = status,
                    ringLottieRes = ringRes,
                    sources = emptyList()
                ).let {
                    it.key to it
                },
                Analysis(
                    title = getString(R.string.ppl_in_depth_analysis),
                    status = status,
                    ringLottieRes = ringRes,
                    content = null
                ).let {
                    it.key to it
                },
                ProAnswerForYou(
                    title = getString(R.string.ppl_generating_answer),
                    status = status,
                    ringLottieRes = ringRes,
                    contentList = emptyList()
                ).let {
                    it.key to it
                },
            ).toMap()

            // Must agree with the map built above: ReviewAnswer is chosen as the first key only
            // when its item was added.
            val currentItemKey = when(selectReason) {
                is SolutionReason.SelectFromCheckAnswer -> LoadingItemKey.ReviewAnswer
                SolutionReason.NoSolutionReason -> LoadingItemKey.Reflecting
            }

            val nextUIState = currentUIState.copy(map, currentItemKey)

            // Gives the 300 ms initial pause before the first item's INIT step.
            return nextUIState to 300L
        }

        // ReviewAnswer always goes to SHOW_CONTENT with no delay after loading, whatever the data
        // source returns.
        if (currentItem is ReviewAnswer) {
            return handleItem(
                item = currentItem,
                initAction = {
                    it.copy(
                        status = ItemStatus.LOADING
                    ) to 300L
                },
                loadingAction = {
                    val res = dataSource.loadResult(LoadingItemKey.ReviewAnswer, modelType = targetModelType)
                    val review = res as? LoadingDataSource.LoadingResult.ReviewResult
                    it.copy(status = ItemStatus.SHOW_CONTENT) to 0L
                },
                nextAction = {
                    it.copy(status = ItemStatus.FINISH) to 300L
                }
            )
        }

        // Reflecting loads nothing and goes from LOADING straight to FINISH, so it never shows
        // content.
        if (currentItem is Reflecting) {
            return handleItem(
                item = currentItem,
                initAction = {
                    it.copy(
                        status = ItemStatus.LOADING
                    ) to 300L
                },
                loadingAction = {
                    // do nothing
                    it.copy(status = ItemStatus.FINISH) to 300L
                },
                nextAction = {
                    it.copy(status = ItemStatus.FINISH) to 300L
                }
            )
        }

        // Empty or missing sources skip the display and finish after 300 ms; otherwise the sources
        // stay on screen for 700 ms before nextAction finishes the item.
        if (currentItem is SearchingSource) {
            return handleItem(
                item = currentItem,
                initAction = {
                    it.copy(
                        status = ItemStatus.LOADING
                    ) to 300L
                },
                loadingAction = {
                    val res = dataSource.loadResult(currentItem.key, modelType = targetModelType)
                    val searchResultList = res as? LoadingDataSource.LoadingResult.SearchResult

                    val sources = searchResultList?.sources

                    if (sources == null || sources.isEmpty()) {
                        // 当前模型没有 source 类型产物，直接 finish，跳转到下一阶段
                        it.copy(status = ItemStatus.FINISH) to 300L
                    } else {
                        // 停留 700 ms
                        it.copy(
                            status = ItemStatus.SHOW_CONTENT,
                            sources = sources
                        ) to 700L
                    }
                },
                nextAction = {
                    it.copy(status = ItemStatus.FINISH) to 300L
                }
            )
        }

        // Analysis can stay in SHOW_CONTENT across many calls, because nextAction loads again
        // until the content reports it is finished.
        if (currentItem is Analysis) {
            return handleItem(
                item = currentItem,
                initAction = {
                    it.copy(
                        status = ItemStatus.LOADING
                    ) to 300L
                },
                loadingAction = {
                    val loadingContentResult = currentItem.content

                    val requestLoadingStartTime: Long = loadingContentResult?.startTime ?: System.currentTimeMillis()
                    val requestLoadingEndTime: Long = loadingContentResult?.endTime ?: (System.currentTimeMillis() + 10_000L)

                    val answerContent = dataSource.loadContent(
                        content = loadingContentResult,
                        requestLoadingStartTime,
                        requestLoadingEndTime,
                        targetModelType
                    )

                    if (answerContent == null) {
                        // 当前模型没有 analysis 类型产物，直接 finish，跳转到下一阶段
                        it.copy(status = ItemStatus.FINISH) to 300L
                    } else {
                        // The loaded content is stored on the item, so nextAction can reuse its
                        // start and end times and its isFinished flag.
                        it.copy(
                            status = ItemStatus.SHOW_CONTENT,
                            content = answerContent
                        ) to 700L
                    }
                },
                nextAction = {
                    val loadingContentResult = currentItem.content

                    if (loadingContentResult == null || loadingContentResult.isFinished) {
                        // 当前模型没有 analysis 类型产物，直接 finish，跳转到下一阶段
                        it.copy(status = ItemStatus.FINISH) to 300L
                    } else {
                        // Uses the stored window again instead of a new one, so each later load
                        // covers the same time range as the first.
                        val answerContent = dataSource.loadContent(
                            content = loadingContentResult,
                            loadingContentResult.startTime,
                            loadingContentResult.endTime,
                            targetModelType
                        )

                        // The item stays in SHOW_CONTENT with a 700 ms pause after each update,
                        // and finishes once the content is finished or a load returns null.
                        if (answerContent == null) {
                            // 当前模型没有 analysis 类型产物，直接 finish，跳转到下一阶段
                            it.copy(status = ItemStatus.FINISH) to 300L
                        } else {
                            it.copy(
                                status = ItemStatus.SHOW_CONTENT,
                                content = answerContent
                            ) to 700L
                        }
                    }
                }
            )
        }

        // Last item in the sequence. After it finishes, handleItem has no successor key and
        // fetches the final stage state.
        if (currentItem is ProAnswerForYou) {
            return handleItem(
                item = currentItem,
                initAction = {
                    it.copy(
                        status = ItemStatus.LOADING
                    ) to 300L
                },
                loadingAction = {
                    val res = dataSource.loadResult(currentItem.key, modelType = targetModelType)
                    val list = res as? LoadingDataSource.LoadingResult.ListResult
                    val answerContentList = list?.contents

                    if (answerContentList == null || answerContentList.isEmpty()) {
                        // 当前模型没有 answer for you 类型产物，直接 finish，跳转到下一阶段
                        it.copy(status = ItemStatus.FINISH) to 300L
                    } else {
                        // The display time grows with the number of entries, 700 ms each. For
                        // example, three contents give 2100 ms.
                        it.copy(
                            status = ItemStatus.SHOW_CONTENT,
                            contentList = answerContentList
                        ) to 700L *
                                answerContentList.size
                    }
                },
                nextAction = {
                    it.copy(status = ItemStatus.FINISH) to 300L
                }
            )
        }

        // Reached only for an item type with no branch above. The state is returned unchanged with
        // -1.
        return currentUIState to -1L
    }

    // 更新 server 模型中对应类型的内容，并设置新的 uiState
    suspend fun <T: CopilotLoadingItem> handleItem(
        item: T,

        // 等待上一个 item 消失时
        initAction: (item: T) -> Pair<T, Long>,

        // 等待真实数据时
        loadingAction: suspend (item: T) -> Pair<T, Long>,

        // 展示完当前区域的内容，准备切换到下一个区域
        nextAction: suspend (item: T) -> Pair<T, Long>
    ): Pair<UIState.Normal.ModelStageUIState, Long> {
        // The same key is used to write the updated item back and, once the item is finished, to
        // pick the next key.
        val key = item.key

        // Each status maps to one action: INIT runs initAction, LOADING runs loadingAction and
        // SHOW_CONTENT runs nextAction. Each action returns the new item and a delay.
        return when (item.status) {
            ItemStatus.INIT -> {
                val pair = initAction(item)
                val newItem = pair.first
                val timeMills = pair.second

                val newModelStageState = replaceItem(
                    modelState = currentUIState,
                    key = key,
                    item = newItem
                )

                // The delay chosen by the action is passed back unchanged.
                newModelStageState to timeMills
            }
            ItemStatus.LOADING -> {
                val pair = loadingAction(item)
                val newItem = pair.first
                val timeMills = pair.second

                val newModelStageState = replaceItem(
                    modelState = currentUIState,
                    key = key,
                    item = newItem
                )

                newModelStageState to timeMills
            }
            ItemStatus.SHOW_CONTENT -> {
                val pair = nextAction(item)
                val newItem = pair.first
                val timeMills = pair.second

                val newModelStageState = replaceItem(
                    modelState = currentUIState,
                    key = key,
                    item = newItem
                )

                newModelStageState to timeMills
            }
            // Only currentKey changes here. The next item is still in INIT from the first build,
            // so the following call runs its initAction.
            ItemStatus.FINISH -> {
                // 继续走到下一阶段
                val nextItemKey: LoadingItemKey? = when(key) {
                    // With no ReviewAnswer item, the sequence starts at Reflecting, so this entry
                    // is used only when the check-answer reason applied.
                    LoadingItemKey.ReviewAnswer -> LoadingItemKey.Reflecting
                    LoadingItemKey.Reflecting -> LoadingItemKey.SearchingSource
                    LoadingItemKey.SearchingSource -> LoadingItemKey.Analysis
                    LoadingItemKey.Analysis -> LoadingItemKey.ProAnswerForYou
                    else -> null
                }

                if (nextItemKey != null) {
                    val newModelStageState = currentUIState.copy(currentKey = nextItemKey)

                    // A zero delay makes the move to the next item happen at once.
                    return newModelStageState to 0L
                } else {
                    // ProAnswerForYou, and any key not listed above, falls through to here and
                    // ends the loading sequence with the stage state from the data source.
                    val newModelStageState = fetchModelStageState(
                        dataFetcher = dataSource,
                        targetModelType = targetModelType
                    )

                    return newModelStageState to -1L
                }

            }
        }

    }

    /**
     * Copies the map first, so the map held by the existing state is not changed. The new entry
     * replaces the old item under the same key.
     */
    fun replaceItem(
        modelState: UIState.Normal.ModelStageUIState.Loading.LoadingUIState,
        key: LoadingItemKey,
        item: CopilotLoadingItem
    ): UIState.Normal.ModelStageUIState.Loading.LoadingUIState {
        val map = modelState.itemMap.toMutableMap()
        map[key] = item
        return currentUIState.copy(itemMap = map)
    }

    /**
     * A separate open method, so subclasses can supply the final stage state in another way. This
     * version asks the data fetcher for the given model type.
     */
    internal open fun fetchModelStageState(
        dataFetcher: LoadingDataSource,
        targetModelType: PbModelKey
    ): UIState.Normal.ModelStageUIState {
        return dataFetcher.getModelStageUIState(targetModelType)
    }

    companion object
}
