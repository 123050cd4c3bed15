/*
 * Handles the reply to a request that cancels crowd solving for one solution id, and reports back
 * through the TutorAnswerHandler's emit, uiState and repo. On error it only shows a connection
 * toast. On success it hides the loading first. If cancelResult is 1, it refreshes equity and,
 * when the user is still on the cancelled solution, announces the refund and moves the page to
 * another answer. It then shows a refund summary toast. Any other result shows the server's text,
 * or a fallback message.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import app.event3.NotifyRefundSuccessUIEvent
import app.event3.SolutionSelection
import event.CopilotLoadingEvent
import loading.LoadingEvent
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.uilayer.contract.CreateScene
import com.pribelor.business.fullpage.uitls.toUIState
import com.pribelor.common.business.solve.summarizeRefunds
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.ppl.PPLABConfig
import com.ss.common.ehiaccount.provider.EquityProvider
import oblelia.PPLServiceProxy
import kotlinx.coroutines.flow.update
import com.bytedance.rpc.callback.RpcCallback

class CancelSolvingCallback(private val tutorAnswerHandler: TutorAnswerHandler, private val solutionId: String) :
    RpcCallback<PB_QUESTION.CancelCrowdSolvingResp> {
    /**
     * Only the unstable-connection toast is emitted here, and no HideLoadingEvent is sent on this
     * path.
     */
    override fun onError(error: RpcException) {
        tutorAnswerHandler.emit(CopilotLoadingEvent.ShowToast(R.string.gauth_tutor_connection_unstable.getString()))
    }

    /**
     * A null resp fails the cancelResult == 1 check, so it takes the else branch and shows the
     * fallback string.
     */
    override fun onSuccess(resp: PB_QUESTION.CancelCrowdSolvingResp?) {
        // 1. 关闭loading
        tutorAnswerHandler.emit(LoadingEvent.HideLoadingEvent)
        // 2. 根据返回结果，展示提示条
        // 回收成功，刷新权益，展示退款提示
        if (resp?.cancelResult == 1) {
            // Equity is refreshed on every successful cancel, even when the user has already
            // switched to another answer.
            EquityProvider.refreshEquity()

            with(tutorAnswerHandler) {
                val reqSolutionId = solutionId
                // A null current id turns into the text "null", so it does not match an ordinary
                // id string and the UI is left alone.
                val curSolutionId = uiState.value.answerData.solutionSelection?.solution?.solutionID
                // 用户在取消快答的停留时间较长，在此之间用户很有可能已经切换了答案，此处需要判断是否是当前答案
                if (curSolutionId.toString() == reqSolutionId) {
                    val rawAnswerId = uiState.value.answerData.solutionSelection?.answerId
                    // A missing answerId is sent as the string "null" and not as an empty value.
                    emit(NotifyRefundSuccessUIEvent(reqSolutionId, rawAnswerId.toString()))

                    // The cancelled id goes to the repository before a replacement selection is
                    // set in one of the branches below.
                    repo.applySolutionWithKey(null, solutionId, false)
                    // Outside the V0 model-switch type, a synthetic solution is applied. Its id is
                    // the negated current time in milliseconds, so it is negative and changes on
                    // each call, and solutionIDStr is its text form.
                    if (PPLServiceProxy.getABConfig().switchModelConfig.type != PPLABConfig.ISwitchModelConfig.SwitchModelType.V0) {
                        repo.applySolution(
                            PB_QUESTION.Solution().apply {
                                questionID = repo.queryId
                                solutionID = -System.currentTimeMillis()
                                solutionIDStr = solutionID.toString()
                                solutionType = 3
                            },
                            true,
                        )
                    } else {
                        // In V0, a saved second selection is restored. solutionHistory is reset
                        // before the state update, so the saved pair is used only once.
                        if (solutionHistory.second != null) {
                            solutionHistory.second?.let { second ->
                                solutionHistory = Pair(null, null)
                                uiState.update {
                                    it.copy(
                                        copilotState = uiState.value.buildCopilotState(true, second),
                                        modelStageState = it.modelStageState.update(toUIState(second.solution)),
                                        answerData = it.answerData.copy(
                                            solutionSelection = second,
                                        )
                                    )
                                }
                            }
                        } else {
                            // With nothing saved, the page falls back to the first solution of the
                            // original question. If there is none, uiState stays unchanged.
                            solutionHistory = Pair(null, null)
                            val originQuestion =
                                repo.questionHolder().currentValue() as? PB_QUESTION.Question // 获取初始question信息
                            val solution = originQuestion?.solutions?.firstOrNull()
                            if (solution != null) {
                                // The answer id is 0 when the solution has no answer extensions.
                                val answerID = solution.answerExts?.firstOrNull()?.answerID ?: 0L
                                val solutionSelection = SolutionSelection(
                                    solution = solution,
                                    answerId = answerID,
                                    createScene = CreateScene.SOLVE
                                )
                                uiState.update {
                                    it.copy(
                                        copilotState = it.buildCopilotState(true, solutionSelection),
                                        modelStageState = it.modelStageState.update(toUIState(solution)),
                                        answerData = it.answerData.copy(
                                            solutionSelection = solutionSelection
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Either return leaves onSuccess without a refund toast when refundInfo is null or the
            // summary has no data. The UI changes above have already been applied by then.
            val summaryInfo =
                summarizeRefunds(resp?.refundInfo ?: return).dataOrNull() ?: return
            val toast = CopilotLoadingEvent.ShowRefundToast(summaryInfo)
            tutorAnswerHandler.emit(toast)
        } else {
            // 3. 其余场景，展示后台message
            val text = resp?.cancelResultText
                ?: R.string.gauth_tutor_connection_unstable.getString()
            // The server's cancelResultText takes priority, and the localized connection message
            // is used only when it is null.
            tutorAnswerHandler.emit(CopilotLoadingEvent.ShowToast(text))
        }
    }
}
