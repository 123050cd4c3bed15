/*
 * Runs a three-step loading sequence (Understanding, AnswerForYou, CheckingTheResult), one
 * transition per call. produce reads the item at currentUIState.currentKey and returns the next UI
 * state paired with a delay. Each item goes from INIT to LOADING to FINISH through
 * innerHandleSimpleItem, and on FINISH the next item is reset to INIT and made current, until the
 * last item yields Answered.NothingState. The LOADING step suspends on LoadingDataSource.awaitData
 * before the item is marked finished. Each instance holds one fixed state snapshot, so a new
 * instance is needed to advance from the state it returns.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ItemStatus
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.idladdtionaldef.PbModelKey
import oblelia.PPLServiceProxy
import logging.Logger

/**
 * Each instance computes exactly one transition from the captured currentUIState, and only ever
 * edits a copied map of its items.
 */
class ProduceNextModelStepUISateUseCase internal constructor(
        private val dataFetcher: LoadingDataSource,
        private val currentUIState: UIState.Normal.ModelStageUIState.Loading.LoadingUIState,
        private val targetModelType: PbModelKey
) {

    /**
     * Shared state machine for one item. INIT applies itemUpdate and pairs the state with
     * stepDelay from the AB config. LOADING awaits data, then applies doLoad and pairs the state
     * with 300. FINISH hands the whole result to handleFinish.
     */
    private suspend fun <T : CopilotLoadingItem.PlainLoadingItem> innerHandleSimpleItem(
            type: PbModelKey,
            item: T,
            key: LoadingItemKey,
            itemUpdate: (T) -> T,
            doLoad: suspend (T) -> T,
            handleFinish: () -> Pair<UIState.Normal.ModelStageUIState, Long>
    ): Pair<UIState.Normal.ModelStageUIState, Long> {

        Logger.d(TAG, "innerHandleSimpleItem: $item / $key")

        // Copy of the item map, so replacing the entry for key leaves currentUIState.items
        // untouched.
        val itemTable = currentUIState.items.toMutableMap()

        when (item.status) {
            ItemStatus.INIT -> {
                itemTable[key] = itemUpdate(item)

                val loadingState = currentUIState.copyWith(itemTable)
                return loadingState to PPLServiceProxy.getABConfig().copilotLoading.stepDelay
            }

            ItemStatus.LOADING -> {
                // Suspends until data for this key and model type is available; only after that is
                // the item replaced by doLoad's result.
                dataFetcher.awaitData(key, type)
                itemTable[key] = doLoad(item)

                val loadingState = currentUIState.copyWith(itemTable)
                return loadingState to 300L
            }

            ItemStatus.SHOW_CONTENT -> {

                // None of the update lambdas here set SHOW_CONTENT, so this branch returns the
                // state unchanged with delay 0.
                Logger.e(TAG, "#handleUnderStanding# err state SHOW_CONTENT")
                return currentUIState to 0L
            }

            ItemStatus.FINISH -> {
                return handleFinish()
            }
        }
    }

    /**
     * Example across calls: an empty table gives three INIT items with Understanding current and
     * firstStepDelay. Understanding then goes INIT to LOADING (stepDelay), LOADING to FINISH after
     * awaitData (300), and FINISH to AnswerForYou being INIT and current (0). The next two items
     * repeat this until CheckingTheResult's FINISH returns NothingState with -1.
     */
    suspend fun produce(): Pair<UIState.Normal.ModelStageUIState, Long> {
        val table = currentUIState.items
        // Null when the table has no item for currentKey, which starts the sequence.
        val lastItem = table[currentUIState.currentKey]

        return when (lastItem) {
            // 一开始没有loading item，new一个
            null -> {
                val initUnderstanding = CopilotLoadingItem.Understanding(
                        getString(R.string.ppl_understanding_question),
                        CopilotLoadingItem.ItemStatus.INIT,
                        CopilotLoadingItem.LoadingRingLottieRes.NORMAL
                )

                val initAnswer = CopilotLoadingItem.AnswerForYou(
                        getString(R.string.ppl_generating_answer),
                        CopilotLoadingItem.ItemStatus.INIT,
                        CopilotLoadingItem.LoadingRingLottieRes.NORMAL
                )

                val verifyAnswer = CopilotLoadingItem.CheckingTheResult(
                        getString(R.string.ppl_verifying_answer_accuracy),
                        CopilotLoadingItem.ItemStatus.INIT,
                        CopilotLoadingItem.LoadingRingLottieRes.NORMAL
                )

                // Keyed by each item's own key, so currentKey lookups in later calls find them.
                val defLoadingItem = mapOf(
                        initUnderstanding.key to initUnderstanding,
                        initAnswer.key to initAnswer,
                        verifyAnswer.key to verifyAnswer
                )
                // Understanding is made current first; the other two stay in INIT until their
                // predecessor finishes.
                UIState.Normal.ModelStageUIState.Loading.VisibleLoading(
                        defLoadingItem,
                        LoadingItemKey.Understanding,
                        currentUIState.extra
                ) to PPLServiceProxy.getABConfig().copilotLoading.firstStepDelay.toLong()
            }
            // 从第一阶段到第二阶段的Update
            is CopilotLoadingItem.Understanding -> {

                suspend fun handleUnderStanding(lastItem: CopilotLoadingItem.Understanding): Pair<UIState.Normal.ModelStageUIState, Long> {

                    return innerHandleSimpleItem(targetModelType, lastItem, LoadingItemKey.Understanding, {
                        return@innerHandleSimpleItem it.copy(status = CopilotLoadingItem.ItemStatus.LOADING)

                    }, {
                        return@innerHandleSimpleItem it.copy(status = CopilotLoadingItem.ItemStatus.FINISH)

                    }, {
                        val up = currentUIState.items

                        val loadingTable = up.toMutableMap()
                        val temp = up[LoadingItemKey.AnswerForYou]
                        // If the next item is missing or of another type, the same state comes
                        // back with delay 0, so the next call meets the same finished
                        // Understanding item again.
                        if (temp !is CopilotLoadingItem.AnswerForYou) {
                            Logger.e(TAG, "#handleSimpleItem# AnswerForYou is null")
                            currentUIState to 0L

                        } else {

                            // The next item is reset to INIT before moveTo makes it current, so
                            // the following call starts it from its first step.
                            val newItem = temp.copy(status = CopilotLoadingItem.ItemStatus.INIT)
                            loadingTable[LoadingItemKey.AnswerForYou] = newItem
                            val newLoading = currentUIState.moveTo(loadingTable, LoadingItemKey.AnswerForYou)
                            newLoading to 0L
                        }
                    }
                    )
                }

                handleUnderStanding(lastItem)
            }
            // 从第二阶段到第三阶段的update
            is CopilotLoadingItem.AnswerForYou -> {

                suspend fun handleAnswerForYou(lastItem: CopilotLoadingItem.AnswerForYou): Pair<UIState.Normal.ModelStageUIState, Long> {

                    return innerHandleSimpleItem(targetModelType, lastItem, LoadingItemKey.AnswerForYou, {
                        return@innerHandleSimpleItem it.copy(status = CopilotLoadingItem.ItemStatus.LOADING)

                    }, {
                        return@innerHandleSimpleItem it.copy(status = CopilotLoadingItem.ItemStatus.FINISH)

                    }, {

                        val up = currentUIState.items

                        val loadingTable = up.toMutableMap()
                        val temp = up[LoadingItemKey.CheckingTheResult]
                        if (temp !is CopilotLoadingItem.CheckingTheResult) {
                            Logger.e(TAG, "#handleSimpleItem# AnswerForYou is null")
                            currentUIState to 0L

                        } else {
                            val newItem = temp.copy(status = CopilotLoadingItem.ItemStatus.INIT)
                            loadingTable[LoadingItemKey.CheckingTheResult] = newItem
                            val newLoading = currentUIState.moveTo(loadingTable, LoadingItemKey.CheckingTheResult)
                            newLoading to 0L
                        }
                    }
                    )
                }

                handleAnswerForYou(lastItem)
            }
            is CopilotLoadingItem.CheckingTheResult -> {

                suspend fun handleCheckingTheResult(lastItem: CopilotLoadingItem.CheckingTheResult): Pair<UIState.Normal.ModelStageUIState, Long> {

                    return innerHandleSimpleItem(targetModelType, lastItem, LoadingItemKey.CheckingTheResult, {
                        return@innerHandleSimpleItem it.copy(status = CopilotLoadingItem.ItemStatus.LOADING)

                    }, {
                        // Awaits this key and model type again, after innerHandleSimpleItem has
                        // already awaited them in its LOADING branch.
                        dataFetcher.awaitData(LoadingItemKey.CheckingTheResult, targetModelType)
                        return@innerHandleSimpleItem it.copy(status = CopilotLoadingItem.ItemStatus.FINISH)

                    },
                            {
                                // The last item has finished, so the sequence ends with
                                // NothingState and -1 instead of a non-negative delay.
                                UIState.Normal.ModelStageUIState.Answered.NothingState to -1L
                            }
                    )
                }

                handleCheckingTheResult(lastItem)
            }
            else -> {
                // Any other item type also returns -1, with the state unchanged.
                return currentUIState to -1L
            }
        }
    }

    companion object {
        private const val TAG = "ProduceNextLoadingUISateUseCase"
    }
}
