/*
 * Drives the page state in the shared UI state flow and holds back changes until the page is
 * ready. Non-forced checkAndChangePageState calls only record the wanted page while changes are
 * disabled. enableChangePageState turns changes on, replays any early solving-done signal and
 * applies the recorded target; resetPageState turns changes off and returns the page to Init.
 * Entering Pending or SearchSourceKindC can report a solution_card event and refresh the query,
 * and it also sets the copilot button state.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import app.event3.PageState
import app.event3.QueryResultState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelContract
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import events.EventBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class PageStateHandler(
    private val innerUIState: MutableStateFlow<QueryResultState>,
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit
) : BaseHandler(repo, emit) {

    // 标识当前页面状态是否支持切换，初始化和重置的时候不支持
    private var changePageEnabled = false

    // 标识 solvingDone 是否在页面切换开启前已被调用
    private var pendingSolvingDone = false

    // 为 true 时不重复进入 Pending 状态，且 copilot 按钮不再跟随目标页面是否为 Pending
    private val solvingSettingEnabled: Boolean = SettingManagerDelegator.solvingSettings().keepPendingState

    // 每次非强制调用 checkAndChangePageState 的时候更新
    private var targetPageState: PageState = PageState.Init

    override fun onResult(action: ViewAction) {}

    /**
     * While the keepPendingState setting is on and the page is already Pending, every change is
     * dropped at the return below, not just a repeat Pending. The event and refresh fire only on
     * the first move into Pending and only when the recorded target is Pending. A forced call
     * doesn't update the target, so forcing Pending while the target is, say, ShowArea switches
     * the page with no event and a false copilot button.
     */
    private fun changePageState(state: PageState) {
        Logger.instance.d("PageStateHandler", "call changePageState: $state")
        // 如果当前 state 已经是 pending 了，则拦截掉重复进入的事情
        if (solvingSettingEnabled && innerUIState.value.pageState == PageState.Pending) {
            return
        }
        // 如果需要进入 Pending 状态，上报 solution_card 事件并刷新，同时更新 copilot 按钮状态
        if (state == PageState.Pending || state is PageState.SearchSourceKindC) {
            if (innerUIState.value.pageState != PageState.Pending && targetPageState == PageState.Pending) {
                val lastReason = innerUIState.value.modelStageState.currentSolutionReason()
                val emitParams = QueryViewModelContract.QueryViewModelDefaults.buildDefaultParams(repository).apply {
                    put("solution_type", "empty")
                    // is_check_answer is 1 only when the last solution reason came from checking
                    // an answer, otherwise 0.
                    put("is_check_answer", if (lastReason is ModelStageState.SolutionReason.SelectFromCheckAnswer) 1.toString() else 0.toString())
                }
                emit(
                    EventBuilder.CustomEntranceEvent("solution_card", emitParams, true)
                )
                repository.refreshQuery()
            }
            innerUIState.update {
                it.copy(
                    pageState = state,
                    copilotState = it.buildCopilotState(
                        copilotBtn = if (solvingSettingEnabled) false else (targetPageState is PageState.Pending),
                        copilotResp = null
                    )
                )
            }
        } else {
            // 其他页面只切换 pageState
            innerUIState.update {
                it.copy(pageState = state)
            }
        }
    }

    /**
     * 开启页面切换，并切换到记录的目标页面
     */
    fun enableChangePageState(from: Int) {
        // The from code only picks a log tag; codes outside 0 to 3 log an empty tag.
        val sourceTag = when (from) {
            0 -> "Init"
            1 -> "SSELoadState.ERROR"
            2 -> "SSELoadState.FINISH"
            3 -> "canShowAnswerArea"
            else -> ""
        }
        Logger.instance.d(
            "PageStateHandler", "call enableChangePageState, for $sourceTag, $changePageEnabled, targetPageState: $targetPageState"
        )
        // Enabling first lets the non-forced call at the end pass its gate. That call records the
        // target again, and a target still at Init, as after a reset, is applied as ShowArea.
        changePageEnabled = true
        // pendingSolvingDone 用来记录在 changePageEnabled 为 false 的时候，solvingDone 是否被调用
        if (pendingSolvingDone) {
            // 再设置 showCopilotBtn = true
            pendingSolvingDone = false
            innerUIState.update {
                it.copy(
                    copilotState = it.buildCopilotState(
                        copilotBtn = true,
                        copilotResp = null
                    ),
                    solvingDoneState = true
                )
            }
        }
        // 根据目标页面调整
        checkAndChangePageState(targetPageState?.takeIf { it != PageState.Init } ?: PageState.ShowArea, false)
    }

    fun onSolvingDone(
        action: UIAction.AnswerViewUIAction.SolvingDoneAction
    ) {
        repository.log("solving_done, data: $action")
        // Before enableChangePageState runs, the copilot button and done flag are deferred rather
        // than dropped; only one pending signal is kept, so several early calls replay once.
        if (changePageEnabled) {
            // 再设置 showCopilotBtn = true
            innerUIState.update {
                it.copy(
                    copilotState = it.buildCopilotState(
                        copilotBtn = true,
                        copilotResp = null
                    ),
                    solvingDoneState = true
                )
            }
        } else {
            // 没到 enableChangePageState 被调用，记录下 solvingDone 已被调用
            pendingSolvingDone = true
        }
    }

    /**
     * @param targetState 目标页面
     * @param force 强制跳转，不记录 targetPageState，也不检查 changePageEnabled。
     */
    fun checkAndChangePageState(targetState: PageState, force: Boolean) {
        Logger.instance.d("PageStateHandler", "call checkAndChangePageState, targetState: $targetState, enableChangePageState: $changePageEnabled")
        // 优先记录目标页面，页面切换未开启时等之后再处理
        if (!force) {
            // Recorded on every non-forced call, so the latest request wins once changes are
            // enabled.
            targetPageState = targetState
            if (changePageEnabled.not()) {
                // targetPageState 记录成功，并且页面切换功能未开启，则不进行页面切换操作，等待之后页面可以切换时再处理。
                return
            }
        }
        changePageState(targetState)
    }

    fun resetPageState(from: Int) {
        val sourceTag = when (from) {
            0 -> "changeToMockSolution"
            1 -> "SSELoadState.STREAMING"
            2 -> "PRO SSELoadState.STREAMING"
            3 -> "handleRecreateQuestion"
            else -> ""
        }
        Logger.instance.d("PageStateHandler", "call resetPageState for $sourceTag")
        // Clearing both the flag and the target means requests made before the reset are not
        // replayed, but pendingSolvingDone is kept, so an early solving-done survives a reset.
        changePageEnabled = false
        targetPageState = PageState.Init
        innerUIState.update {
            it.copy(pageState = PageState.Init)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
