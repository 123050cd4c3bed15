/*
 * Serves as the error callback for a failed free-trial response: it hides the global loading
 * indicator and passes the failure to the equity handler, ignoring the error code.
 */
package com.pribelor.business.ppl.livetutor.viewmodel.handler

import com.ss.android.ui_standard.loading.GlobalLoadingHelper

class ErrorHandlerLambda(
    private val handler: LiveTutorEquityHandler,
    private val questionId: String,
    private val solutionId: String,
    private val hasLiveTutorHistory: Boolean
) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        GlobalLoadingHelper.hideLoading()
        handler.handleFreeTrialFailure(
            questionId,
            solutionId,
            hasLiveTutorHistory
        )
    }
}
