/*
 * Wraps feature-guide debug reporting around the shared FeatureGuideDebugLogger.logger so that
 * logging cannot change what the caller gets. observeFeatureGuideExperiment runs a read, reports
 * it as a success or a failure, and then returns or rethrows exactly what the read produced. The
 * record helpers forward to the logger inside runCatching, and traceFeatureGuide builds a note
 * from optional ids before delegating to recordFeatureGuideDiagnostic.
 */
package com.ss.android.service.guide

import com.google.gson.JsonObject

// Debug reporting is best-effort: its failures never reach the caller.
fun <T> observeFeatureGuideExperiment(
    feature: String,
    source: String,
    consumer: String,
    read: () -> T,
    describe: (T) -> JsonObject?
): T {
    return try {
        read().also { result ->
            runCatching {
                // describe is passed as a lambda, so building the JsonObject is left to the
                // logger; errorName null marks the read as successful.
                FeatureGuideDebugLogger.logger.experimentRead(
                    feature = feature,
                    source = source,
                    consumer = consumer,
                    errorName = null
                ) { describe(result) }
            }
        }
    } catch (e: Exception) {
        runCatching {
            FeatureGuideDebugLogger.logger.experimentRead(
                feature = feature,
                source = source,
                consumer = consumer,
                errorName = e.javaClass.simpleName,
                result = { null }
            )
        }
        // Only Exception is caught, so an Error thrown by read skips the failure report; the
        // rethrow keeps read's original failure visible to the caller.
        throw e
    }
}

fun recordFeatureGuideDiagnostic(
    stage: String,
    reason: String,
    durationMs: Long? = null,
    note: String? = null,
    details: () -> Map<String, Any?> = { emptyMap() },
) {
    runCatching {
        FeatureGuideDebugLogger.logger.record(
            stage = stage,
            reason = reason,
            durationMs = durationMs,
            note = note,
            details = details
        )
    }
}

fun recordFeatureGuideExperimentResponse(
    source: String,
    tag: String? = null,
    body: () -> String? = { null }
) {
    runCatching {
        FeatureGuideDebugLogger.logger.experimentResponse(
            source = source,
            tag = tag,
            body = body
        )
    }
}

/** A diagnostic record for one check (and one feature key) of the home feature guide. */
fun traceFeatureGuide(
    stage: String,
    reason: String,
    checkId: Long? = null,
    featureKey: String? = null,
    details: () -> Map<String, Any?> = { emptyMap() },
) {
    // For checkId 42 and featureKey "scan" the note becomes "check_id=42 key=scan"; with both null
    // the joined string is empty and ifEmpty turns it into a null note.
    val note = listOfNotNull(checkId?.let { "check_id=$it" }, featureKey?.let { "key=$it" })
    recordFeatureGuideDiagnostic(stage, reason, note = note.joinToString(" ").ifEmpty { null }, details = details)
}
