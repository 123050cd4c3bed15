/*
 * Callback for the RPC that cancels an old crowd-solving answer. On a successful cancel
 * (`cancelResult` 1) it refreshes equity, and if the cancelled answer is the one being shown it
 * announces the refund, re-shows the solution and switches the display. On the V0 switch type it
 * switches to the answer paired in `handler.solutionPair`, or else to the live question's first
 * solution; on other types it shows a locally built placeholder solution. Refund text is then
 * toasted. Any other result, or an RPC error, shows a toast. It reads and writes the handler's
 * `uiState`, `solutionPair` and `repo`.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.ppl.uitls.toUIState
import com.pribelor.common.business.solve.summarizeRefunds
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.ppl.PPLABConfig
import com.ss.common.ehiaccount.provider.EquityProvider
import oblelia.PPLServiceProxy
import kotlinx.coroutines.flow.update
import event.CopilotLoadingEvent
import loading.LoadingEvent
import app.query.result.AnswerWrapper
import app.query.result.NotifyRefundSuccessUIEvent
import com.bytedance.rpc.callback.RpcCallback

/**
 * 取消旧答案的回调类
 * 处理取消旧答案请求的成功/失败逻辑，包括UI更新、权益刷新、答案切换等操作
 *
 * @param handler TutorAnswerHandler实例，用于处理UI状态更新和业务逻辑
 * @param solutionId 旧答案的ID，用于判断是否需要刷新当前显示的答案
 */
class SolutionCancelCallback(
    private val handler: TutorAnswerHandler,
    private val solutionId: String
):  RpcCallback<PB_QUESTION.CancelCrowdSolvingResp> {

    /**
     * 取消旧答案请求成功的回调方法
     * @param result 取消旧答案请求的响应结果，包含取消状态和退款信息
     */
    override fun onSuccess(result: PB_QUESTION.CancelCrowdSolvingResp?) {
        // 隐藏加载动画，结束加载状态
        handler.emit(LoadingEvent.HideLoadingEvent)
        // 判断取消旧答案请求是否成功
        if (result?.cancelResult == 1) {
            // 刷新权益信息，获取最新的用户权益状态
            EquityProvider.refreshEquity(false, 3)
            // 检查当前显示的答案是否为被取消的旧答案
            val answerWrapper = handler.uiState.value.answerData.curAnswer
            // Compared as strings because `solutionId` is held as a `String`; a null solution
            // gives "null", which does not match an ordinary id.
            if (answerWrapper?.solution?.solutionID.toString() == solutionId) {
                // 通知UI显示退款成功提示
                handler.emit(
                    NotifyRefundSuccessUIEvent(
                        solutionId,
                        answerWrapper?.answerId.toString()
                    )
                )

                // 刷新显示的答案为新的答案
                handler.repo.showSolutionWithSource(
                    answer = null,
                    solutionIdStr = solutionId,
                    addToHistory = false
                )

                // 根据模型配置类型执行不同的答案切换逻辑
                if (PPLServiceProxy.getABConfig().switchModelConfig.type == PPLABConfig.ISwitchModelConfig.SwitchModelType.V0) {
                    // The second slot of the pair holds the answer to switch to. Both slots are
                    // reset so the pair is used only once.
                    if(handler.solutionPair.second != null){
                        // The value is copied to a local because a property of another object
                        // cannot be smart-cast after the null check.
                        val solution = handler.solutionPair.second
                        if (solution != null) {
                            // 重置答案对
                            handler.solutionPair = null  to null
                            // 更新UI状态，切换到配对的答案（包括答案数据、模型阶段状态和副驾状态）
                            handler.uiState.update { it.copy(answerData = it.answerData.copy(curAnswer = solution), copilotState = handler.uiState.value.resolveCopilotState(true, solution), modelStageState = it.modelStageState.copy(curModel = solution.solution.toUIState())) }
                        }
                    }else{
                        // 重置答案对
                        handler.solutionPair = null  to null
                        // 切换到 tutor 的答案，更新uiState 更新copilot状态
                        val liveQuestion = handler.repo.liveState.value as? PB_QUESTION.Question
                        // If the live question has no solutions, the pair is still reset but the
                        // UI state is left unchanged.
                        val solution = liveQuestion?.solutions?.firstOrNull()
                        if (solution != null) {
                            // The answer id comes from the first `answerExts` entry, or 0 when
                            // there is none.
                            val answerWrapper = AnswerWrapper(
                                solution = solution,
                                answerId = solution.answerExts?.firstOrNull()?.answerID ?: 0L,
                                createScene = CreateScene.SOLVE
                            )
                            // `update` applies the copy atomically to the `StateFlow`, retrying if
                            // another writer changes it first.
                            handler.uiState.update {
                                it.copy(
                                    answerData = it.answerData.copy(curAnswer = answerWrapper),
                                    copilotState = it.resolveCopilotState(true, answerWrapper),
                                    modelStageState = it.modelStageState.copy(curModel = solution.toUIState())
                                )
                            }
                        }
                    }
                } else {
                    // 其他情况创建一个临时答案作为占位符
                    val solution = PB_QUESTION.Solution().apply {
                        questionID = handler.repo.questionId
                        // The negated current time in milliseconds gives each placeholder its own
                        // id, and `solutionIDStr` mirrors it.
                        solutionID = -System.currentTimeMillis()
                        solutionIDStr = solutionID.toString()
                        // 标记答案类型为 3
                        solutionType = 3
                    }
                    // Shows the placeholder through the same long-button path used for other
                    // triggered solutions.
                    handler.repo.showSolution(solution, isLongBtnTrigger = true)
                }
            }

            // 显示退款成功提示（如果有退款信息）
            val refundInfoList = result.refundInfo ?: return
            // Runs whether or not the cancelled answer was the one on screen. Missing refund info
            // ends the method early, and a failed summary shows no toast.
            val refundText = summarizeRefunds(refundInfoList).getDataOrNull()
            if (refundText != null) {
                handler.emit(CopilotLoadingEvent.ShowRefundToast(refundText))
            }
        } else {
            // 取消旧答案请求失败时的处理
            // 优先使用服务器返回的错误信息，否则显示默认错误提示
            val toastText = result?.cancelResultText ?: R.string.gauth_tutor_connection_unstable.getString()
            handler.emit(CopilotLoadingEvent.ShowToast(toastText))
        }
    }

    /**
     * 取消旧答案请求失败的回调方法
     * @param err 异常信息，描述网络错误或服务器错误
     */
    override fun onError(err: RpcException) {
        // 显示默认的连接不稳定错误提示
        handler.emit(CopilotLoadingEvent.ShowToast(R.string.gauth_tutor_connection_unstable.getString()))
    }
}
