/*
 * Controls the page fetch state held in a shared MutableStateFlow and defers requested changes
 * until they are allowed. Unless forced, checkAndChangePageState stores the request in
 * targetPageState and applies it only after enableChangePageState has opened the gate.
 * resetPageState closes the gate, clears the target and puts the page back to Idle.
 * changePageState does the actual write, and when entering loading it also recomputes the copilot
 * state and may clear the previous result.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import analytics.EventBuilder
import app.query.result.FetchState
import app.query.result.QueryResultState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModelApi
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import app.dispatch.UiEvent
import app.dispatch.ViewAction

internal class PageStateHandler(
    val innerUIState: MutableStateFlow<QueryResultState>,
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
) : BaseQueryActionHandler(repo, emit) {
    /**
     * While this is false, non-forced requests are only remembered in targetPageState.
     */
    var enablePageStateChange = false
    var targetPageState: FetchState = FetchState.Idle
    /**
     * When true, the next enableChangePageState call also marks solving as done; this class only
     * clears it.
     */
    var pendingEnableChange = false

    /**
     * This is read once at construction, so later setting changes don't affect this instance.
     */
    val solvingSettingEnabled = SettingManagerDelegator.solvingSettings().enabled

    fun changePageState(targetState: FetchState) {
        Logger.appLogger.d("PageStateHandler", "call changePageState: $targetState")
        // With the setting on, a page already in Loading stays there and every change, including
        // leaving Loading, is ignored.
        if (solvingSettingEnabled && innerUIState.value.pageState == FetchState.Loading) {
            return
        }
        if (targetState == FetchState.Loading || targetState is FetchState.CaptureImageSource) {
            // Example: when pageState is Ready and the stored target is Loading, enabling reports
            // an empty solution card and clears the previous result before switching.
            if (innerUIState.value.pageState != FetchState.Loading && targetPageState == FetchState.Loading) {
                val solutionReason = innerUIState.value.modelStageState.currentReason
                emit(
                    EventBuilder.CustomEntranceEvent(
                        "solution_card",
                        QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(repo).apply {
                            put("solution_type", "empty")
                            // The value is "1" only when the current reason is
                            // SelectFromCheckAnswer, otherwise "0".
                            put(
                                "is_check_answer",
                                (if (solutionReason is ModelStageState.SOLUTION_REASON.SelectFromCheckAnswer) 1 else 0).toString()
                            )
                        },
                        true
                    )
                )
                repo.clearResult()
            }
            // 进入loading状态时
            innerUIState.update { oState ->
                oState.copy(
                    pageState = targetState,
                    copilotState = oState.resolveCopilotState(
                        if (solvingSettingEnabled) {
                            // Otherwise the copilot state is resolved from the stored target, not
                            // from targetState, so a CaptureImageSource request while the target
                            // is Loading passes true.
                            false
                        } else {
                            targetPageState is FetchState.Loading
                        },
                        null
                    )
                )
            }
        } else {
            // 离开loading状态时
            innerUIState.update { oState ->
                oState.copy(
                    pageState = targetState,
                )
            }
        }
    }

    fun checkAndChangePageState(targetState: FetchState, force: Boolean) {
        Logger.appLogger.d(
            "PageStateHandler",
            "call checkAndChangePageState, targetState: $targetState, enableChangePageState: $enablePageStateChange"
        )
        // A forced call skips both the gate and the update of targetPageState, so it leaves alone
        // what enableChangePageState will later replay.
        if (!force) {
            targetPageState = targetState
            if (!enablePageStateChange) {
                return
            }
        }
        changePageState(targetState)
    }

    fun enableChangePageState(type: Int) {
        // The type only picks a label for the log line, and unknown values log an empty label.
        val typeStr = when (type) {
            0 -> "Init"
            1 -> "SSELoadState.ERROR"
            2 -> "SSELoadState.FINISH"
            3 -> "canShowAnswerArea"
            else -> ""
        }
        Logger.appLogger.d(
            "PageStateHandler",
            "call enableChangePageState, for $typeStr, $enablePageStateChange, targetPageState: $targetPageState"
        )
        enablePageStateChange = true
        if (pendingEnableChange) {
            pendingEnableChange = false
            innerUIState.update {
                it.copy(
                    copilotState = it.resolveCopilotState(true, null),
                    solvingDoneState = true,
                )
            }
        }
        // This replays the stored request, or Ready when nothing was requested since the last
        // reset; for example, a reset followed by an enable moves the page to Ready.
        checkAndChangePageState(
            if (targetPageState != FetchState.Idle) {
                targetPageState
            } else {
                FetchState.Ready
            }, force = false
        )
    }

    fun resetPageState(type: Int) {
        val typeStr = when (type) {
            0 -> "changeToMockSolution"
            1 -> "SSELoadState.STREAMING"
            2 -> "PRO SSELoadState.STREAMING"
            3 -> "handleRecreateQuestion"
            else -> ""
        }
        Logger.appLogger.d("PageStateHandler", "call resetPageState for $typeStr")
        enablePageStateChange = false
        targetPageState = FetchState.Idle
        innerUIState.update {
            it.copy(
                pageState = FetchState.Idle,
            )
        }
    }

    /**
     * Takes no view actions; the handler is driven through its public methods instead.
     */
    override fun handleAction(action: ViewAction) {

    }

    companion object {
        const val PAGE_STATE_TYPE_INIT = 0
    }
}
