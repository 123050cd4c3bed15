/*
 * Receives the result of one unlock request for a specific solution. On success it marks that
 * Solution object unlocked in place and shows it again through the handler's repo. On failure or
 * error it only shows a connection toast.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.question.proto.PB_QUESTION.UnlockQuestionAnswerResp
import com.ss.android.common.utility.extension.getResString
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback
import event.CopilotLoadingEvent

class UnlockAnswerCallback(
    private val solution: Solution,
    private val handler: SolveEquityHandler
) : RpcCallback {
    override fun onSuccess(response: Any?) {
        // The unlock counts only when baseResp passes the check and result equals 1. A null
        // response or any other result value takes the toast branch.
        val unlockResp = response as UnlockQuestionAnswerResp?
        if (ResponseChecker.isSuccess(unlockResp?.baseResp) && unlockResp?.result == 1) {
            // 解锁成功后更新本地锁状态
            solution.solutionLock?.status = 2
            // Only the first answerExts entry is unlocked and made shareable, and a null or empty
            // list is skipped.
            solution.answerExts?.firstOrNull()?.apply {
                lockStatus = 0
                shareable = true
            }
            // The solution is shown only after the local lock fields have been updated, so the
            // repo sees the unlocked state.
            handler.repo.showSolution(solution, true)
        } else {
            handler.emit(
                CopilotLoadingEvent.ShowToast(getResString(R.string.gauth_tutor_connection_unstable))
            )
        }
    }

    /**
     * A transport error shows the same toast as a rejected response and leaves the solution
     * unchanged.
     */
    override fun onError(error: RpcException) {
        handler.emit(
            CopilotLoadingEvent.ShowToast(getResString(R.string.gauth_tutor_connection_unstable))
        )
    }
}
