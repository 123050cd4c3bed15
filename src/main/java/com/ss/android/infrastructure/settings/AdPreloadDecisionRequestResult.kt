/*
 * Carries one preload decision request's outcome, either a decision on success or a failure type,
 * code and message, with elapsed milliseconds in both cases.
 */
package com.ss.android.infrastructure.settings

data class AdPreloadDecisionRequestResult(
    val success: Boolean,
    val decision: AdPreloadDecision?,
    val durationMs: Long,
    val failType: String = "",
    val errorCode: Int = 0,
    val errorMessage: String = "",
) {
    /**
     * create fixes success to false and decision to null; the defaulted fields serve success
     * results.
     */
    companion object FailureFactory {
        fun create(
            errorCode: Int,
            failType: String,
            errorMessage: String,
            durationMs: Long,
        ): AdPreloadDecisionRequestResult =
            AdPreloadDecisionRequestResult(
                success = false,
                decision = null,
                durationMs = durationMs,
                failType = failType,
                errorCode = errorCode,
                errorMessage = errorMessage,
            )
    }
}
