/*
 * Sends one final report per request: a request result through the stability helper and a
 * diagnostic event through the diagnostic tracker. reportStatus, reportState and reportError all
 * pass their values to the synchronized reportOnce, which checks the finished flag. Only the first
 * call reports; later calls return false. Callers may set questionId and solutionId at any time,
 * and reportOnce reads their current values when it reports.
 */
package com.pribelor.business.concurrent_solving.tracker

import com.ss.android.common.utility.utils.toInternalLogStr

internal class CyroTorDiagnosticReporter(
    private val initialContext: CyroTorRequestTraceContext,
    private val diagnosticTerminalType: String,
    private val includeModelType: Boolean,
    private val tracker: CyroTorStabilityHelper,
    internal val diagnosticTracker: CyroTorDiagnosticTracker,
) {
    @Volatile
    internal var solutionId: String? = null

    @Volatile
    internal var questionId: String? = initialContext.questionId

    @Volatile
    internal var finished = false

    /**
     * The map always holds scene, retry_count and ehi_request_id. question_id is added only when
     * it is non-null, and model_type only when includeModelType is set.
     */
    internal fun buildBaseParams(): Map<String, Any> {
        return buildMap {
            put("scene", initialContext.scene)
            put("retry_count", initialContext.retryCount)
            put("ehi_request_id", initialContext.requestId.toInternalLogStr(false))
            questionId?.let { put("question_id", it) }
            if (includeModelType) {
                put("model_type", initialContext.modelType)
            }
        }
    }

    @Synchronized
    private fun reportOnce(
        status: Int,
        errNo: Int,
        state: String,
        errorCode: Int,
        solutionId: String?,
        errorMessage: String,
        diagnosticErrorMessage: String,
    ): Boolean {
        // The flag is read and set under the object lock, so two concurrent callers cannot both
        // emit a report.
        if (finished) {
            return false
        }
        finished = true
        tracker.trackRequestResult(
            initialContext.copy(questionId = questionId),
            status,
            errNo,
            errorMessage,
            this.solutionId,
        )
        diagnosticTracker.track(
            diagnosticTerminalType,
            buildBaseParams() + buildMap {
                put("state", state)
                solutionId?.let { put("solution_id", it) }
                // A zero code adds no error_code key. reportState always passes 0, so its events
                // never carry one.
                if (errorCode != 0) {
                    put("error_code", errorCode)
                }
                // A blank message, such as the default "", adds no error_message key.
                diagnosticErrorMessage.takeUnless { it.isBlank() }?.let {
                    put("error_message", it.toInternalLogStr(false))
                }
            },
        )
        return true
    }

    /**
     * errorCode defaults to errNo, and diagnosticErrorMessage defaults to errorMessage.
     */
    fun reportStatus(
        status: Int,
        diagnosticState: String,
        solutionId: String? = null,
        errNo: Int = 0,
        errorMessage: String = "",
        errorCode: Int = errNo,
        diagnosticErrorMessage: String = errorMessage,
    ): Boolean {
        // Only the known terminal statuses are forwarded; anything else is reported as -1000.
        val reportedStatus = when (status) {
            8, 99, 100 -> status
            else -> -1000
        }
        return reportOnce(
            reportedStatus,
            errNo,
            diagnosticState,
            errorCode,
            solutionId,
            errorMessage,
            diagnosticErrorMessage,
        )
    }

    fun reportState(
        diagnosticState: String,
        solutionId: String?,
        errorMessage: String,
        diagnosticErrorMessage: String,
    ): Boolean {
        // Reports status -1000 with errNo 0, whatever state is given.
        return reportOnce(
            -1000,
            0,
            diagnosticState,
            0,
            solutionId,
            errorMessage,
            diagnosticErrorMessage,
        )
    }

    fun reportError(
        errNo: Int,
        errorMessage: String,
    ): Boolean {
        // Reports status -1 with state "error" and no solution id. errNo is used as both the error
        // number and error_code, so errNo 0 adds no error_code.
        return reportOnce(
            -1,
            errNo,
            "error",
            errNo,
            null,
            errorMessage,
            errorMessage,
        )
    }
}
