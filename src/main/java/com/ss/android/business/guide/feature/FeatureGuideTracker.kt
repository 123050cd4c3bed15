package com.ss.android.business.guide.feature

import com.ss.android.service.guide.FeatureGuideDebugLogger

/**
 * The home feature guide's check log, kept by the debug service. Its failures never reach the
 * guide.
 */
object FeatureGuideTracker {
    private inline fun send(block: com.ss.android.service.guide.FeatureGuideDebugService.() -> Unit) {
        runCatching { FeatureGuideDebugLogger.logger.block() }
    }

    fun log(message: String) = send { log(message) }

    fun beginSelection() = send { clearCandidateReasons() }

    fun checkStarted(checkId: Long, triggerSource: String, status: String) =
        send { begin(checkId, triggerSource, status) }

    fun reportResult(checkId: Long, outcome: String, failure: Boolean, detail: String) =
        send { outcome(checkId, outcome, !failure, detail) }

    fun decision(
        checkId: Long,
        candidates: List<String>,
        display: List<String>,
        outcome: String,
        frequency: String,
        checks: List<String>
    ) = send { decision(checkId, candidates, display, outcome, frequency, checks) }

    fun businessResultForKey(key: String): Pair<Boolean, String>? =
        runCatching { FeatureGuideDebugLogger.logger.businessResultForKey(key) }.getOrNull()
}
