/*
 * Runs the free-trial request and sends its outcome to the equity handler. A null result, from the
 * 30-second timeout or an RPC failure, goes to handleFreeTrialFailure. A non-success base response
 * passes its error code to the supplied callback. Otherwise the trial status is handled, but for
 * new users only when freeTrailGuideOrStart returns true.
 */
package com.pribelor.business.ppl.livetutor.viewmodel.handler

import base.response.BaseRespUtils
import com.pribelor.business.ppl.livetutor.view.LiveTutorNewUserGuide
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.withTimeoutOrNull

suspend fun handleFreeTrialResult(
    handler: LiveTutorEquityHandler,
    questionId: String,
    solutionId: String,
    hasLiveTutorHistory: Boolean,
    fromSource: String,
    errorHandler: (Int?) -> Unit
) {
    // No response within 30 seconds counts as a failed request
    val freeTrialResp = withTimeoutOrNull(30000L) {
        requestFreeTrial(questionId, solutionId)
    }
    // The timeout and loading are cleared before any branch, so every outcome, including the early
    // returns, leaves the indicator hidden.
    handler.cancelTimeout()
    GlobalLoadingHelper.hideLoading()

    if (freeTrialResp == null) {
        handler.handleFreeTrialFailure(questionId, solutionId, hasLiveTutorHistory)
        return
    }

    if (!BaseRespUtils.isSuccess(freeTrialResp.baseResp)) {
        val code = freeTrialResp.baseResp?.error?.code
        errorHandler(code)
        return
    }

    if (!freeTrialResp.isNewLiveTutorUser) {
        handler.handleFreeTrialStatus(
            freeTrialResp.status,
            questionId,
            solutionId,
            hasLiveTutorHistory
        )
    } else {
        if (LiveTutorNewUserGuide.freeTrailGuideOrStart(
                questionId,
                fromSource
            )
        ) {
            handler.handleFreeTrialStatus(
                freeTrialResp.status,
                questionId,
                solutionId,
                hasLiveTutorHistory
            )
        }
    }
}
