/*
 * Runs a three-step loading sequence (Understanding, then AnswerForYou, then CheckingTheResult)
 * one step per call, and returns the next model-stage UI state paired with a Long.
 * produceNextState looks up the item under currentUIState.key. If there is none, it builds all
 * three items in INIT; otherwise it dispatches on the item's type to a handler. Every handler goes
 * through innerHandleSimpleItem, which moves its item from INIT to LOADING, then loads data and
 * marks it FINISH, then runs a step-specific continuation. All fields are read-only, so the next
 * step needs a new instance built from the returned state.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ItemStatus
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.idladdtionaldef.PbModelKey
import oblelia.PPLServiceProxy
import logging.AppLoggerHolder

/**
 * dataFetcher is only called while an item is LOADING, and targetModelType is passed to every load
 * call.
 */
class ProduceNextModelStepUISateUseCase(val dataFetcher: LoadingDataSource,
                                        val currentUIState: UIState.Normal.ModelStageUIState.Loading.LoadingState,
                                        val targetModelType: PbModelKey,
) {
    companion object {
        const val TAG = "ProduceNextLoadingUISateUseCase"
    }

    /**
     * Trace from empty: the first call returns three INIT items keyed on Understanding. The next
     * turns Understanding to LOADING. The next loads it and marks it FINISH, paired with 300. The
     * next resets AnswerForYou to INIT and selects it, paired with 0. This repeats until
     * CheckingTheResult finishes and Terminal.Completed is returned with -1.
     */
    suspend fun produceNextState(): Pair<UIState.Normal.ModelStageUIState, Long> {
        // The returns inside the when leave produceNextState directly. A null lookup, meaning no
        // item under key, falls through to the elvis branch.
        return currentUIState.items[currentUIState.key]?.let {
                when (it) {
                    is CopilotLoadingItem.UnderstandingItem -> {
                        return handleUnderStanding(it)
                    }
                    is CopilotLoadingItem.AnswerForYouItem -> {
                        return handleAnswerForYou(it)
                    }
                    is CopilotLoadingItem.CheckingResultItem -> {
                        return handleCheckingTheResult(it)
                    }
                    else -> {
                        // Any other item type leaves the state unchanged, paired with -1.
                        Pair(currentUIState, -1L)
                    }
                }
            } ?: let {
                // No current item yet: build the initial three loading items
                val understanding = CopilotLoadingItem.UnderstandingItem(
                    getString(R.string.ppl_understanding_question),
                    ItemStatus.INIT,
                    CopilotLoadingItem.LoadingRingLottieRes.NORMAL
                )
                val answerForYou = CopilotLoadingItem.AnswerForYouItem(
                    getString(R.string.ppl_generating_answer),
                    ItemStatus.INIT,
                    CopilotLoadingItem.LoadingRingLottieRes.NORMAL
                )
                val checkingTheResult = CopilotLoadingItem.CheckingResultItem(
                    getString(R.string.ppl_verifying_answer_accuracy),
                    ItemStatus.INIT,
                    CopilotLoadingItem.LoadingRingLottieRes.NORMAL
                )
                // The initial state starts at Understanding and keeps the current pendingKey. Its
                // Long is read from the AB config, not a constant.
                Pair(UIState.Normal.ModelStageUIState.Loading.LoadingStateImpl(
                    mapOf(
                        understanding.key to understanding,
                        answerForYou.key to answerForYou,
                        checkingTheResult.key to checkingTheResult
                    ),
                    LoadingItemKey.Understanding,
                    currentUIState.pendingKey
                ), PPLServiceProxy.getABConfig().c.b.toLong())
            }

    }



    /**
     * This is the last step and has no next item, so on FINISH it ends the sequence with
     * Terminal.Completed and -1 instead of handing over.
     */
    suspend fun handleCheckingTheResult(h: CopilotLoadingItem.CheckingResultItem): Pair<UIState.Normal.ModelStageUIState, Long> {
        return innerHandleSimpleItem(targetModelType,h, LoadingItemKey.CheckingTheResult,{
            copy(status = ItemStatus.LOADING)
        },{
            // In the LOADING branch, this runs right after innerHandleSimpleItem's own
            // dataFetcher.load for the same key and model type.
            dataFetcher.load(LoadingItemKey.CheckingTheResult, targetModelType)
            it.copy(status =  ItemStatus.FINISH)
        }){
            Pair(UIState.Normal.ModelStageUIState.Terminal.Completed, -1L)
        }
    }
    /**
     * Second step: on FINISH, it resets the CheckingResultItem to INIT and switches to
     * CheckingTheResult.
     */
    suspend fun handleAnswerForYou(h: CopilotLoadingItem.AnswerForYouItem): Pair<UIState.Normal.ModelStageUIState, Long> {
        return handleSimpleItem(h, LoadingItemKey.AnswerForYou, {
            copy(status = ItemStatus.LOADING)
        }, {
            it.copy(status = ItemStatus.FINISH)
        }, {
            it as? CopilotLoadingItem.CheckingResultItem
        }, LoadingItemKey.CheckingTheResult) {
            copy(status = ItemStatus.INIT)
        }
    }


    /**
     * First step: on FINISH, it hands over to the AnswerForYouItem the same way.
     */
    suspend fun handleUnderStanding(h: CopilotLoadingItem.UnderstandingItem): Pair<UIState.Normal.ModelStageUIState, Long> {
        return handleSimpleItem(h, LoadingItemKey.Understanding, {
            copy(status = ItemStatus.LOADING)
        }, {
            it.copy(status = ItemStatus.FINISH)
        }, {
            it as? CopilotLoadingItem.AnswerForYouItem
        }, LoadingItemKey.AnswerForYou) {
            copy(status = ItemStatus.INIT)
        }
    }

    // Advances the item under key; once it is finished, the item under nextKey is reset to INIT and becomes current.
    private suspend fun <T : CopilotLoadingItem.LoadingItemBase, N : CopilotLoadingItem.LoadingItemBase> handleSimpleItem(
        h: T,
        key: LoadingItemKey,
        init: T.() -> T,
        finishCall: suspend (h: T) -> T,
        asNextItem: (CopilotLoadingItem?) -> N?,
        nextKey: LoadingItemKey,
        copyNextToInit: N.() -> N,
    ): Pair<UIState.Normal.ModelStageUIState, Long> {
        return innerHandleSimpleItem(targetModelType, h, key, init, finishCall) {
            val items = currentUIState.items
            val nextItem = asNextItem(items[nextKey])
            // The next entry is missing or fails the cast, so the state is returned unchanged,
            // paired with 0.
            if (nextItem == null) {
                AppLoggerHolder.e(TAG, "#handleSimpleItem# AnswerForYou is null")
                Pair(currentUIState, 0L)
            } else {
                // Copying keeps currentUIState.items untouched, and only the next entry is
                // replaced.
                val mayChangedItem = items.toMutableMap()
                mayChangedItem[nextKey] = nextItem.copyNextToInit()
                Pair(currentUIState.withItems(mayChangedItem, nextKey), 0L)
            }
        }
    }

    /**
     * Maps the item's status to one transition. The caller decides, through init, finishCall and
     * crossFun, what LOADING, FINISH and the hand-over look like.
     */
    suspend fun <T: CopilotLoadingItem.LoadingItemBase> innerHandleSimpleItem(modelType: PbModelKey,
                                                     h: T,
                                                     key: LoadingItemKey,
                                                     init: T.() -> T,
                                                     finishCall: suspend (h : T)-> T,
    crossFun: ()-> Pair<UIState.Normal.ModelStageUIState, Long>): Pair<UIState.Normal.ModelStageUIState, Long> {
        AppLoggerHolder.d(TAG, "innerHandleSimpleItem: $h / $key")
        // This is a copy, so the original items map is never mutated. Each branch builds its state
        // from this map.
        val mayChangedItem =  currentUIState.items.toMutableMap()
        return when(h.status) {
            ItemStatus.INIT -> {
                // In INIT, init is applied (every caller sets LOADING) and the result is paired
                // with a value read from the AB config.
                mayChangedItem[key] = init(h)
                val changedUI = currentUIState.withItems(mayChangedItem)
                Pair(changedUI, PPLServiceProxy.getABConfig().c.c)
            }
            ItemStatus.LOADING -> {
                // This suspends until the load returns, and only then does finishCall produce the
                // FINISH item.
                dataFetcher.load(key, modelType)
                val mayChangedH =finishCall(h)
                mayChangedItem[key] = mayChangedH
                val changedUI = currentUIState.withItems(mayChangedItem)
                // A finished load is always paired with the fixed value 300.
                Pair(changedUI, 300L)
            }
            // No branch here ever sets SHOW_CONTENT. If it is seen, the state is returned
            // unchanged with 0.
            ItemStatus.SHOW_CONTENT -> {
                AppLoggerHolder.e(TAG, "#handleUnderStanding# err state SHOW_CONTENT")
                Pair(currentUIState, 0L)
            }
            ItemStatus.FINISH -> {
                // In FINISH, the result comes entirely from the caller's continuation.
                crossFun()
            }
        }
    }
}
