package com.ss.android.service.guide

import com.google.gson.JsonObject

/**
 * Receives the feature guide's diagnostics: stage records, experiment reads and responses.
 */
interface FeatureGuideDebugService {
    fun record(
        stage: String,
        reason: String,
        durationMs: Long?,
        note: String?,
        details: () -> Map<String, Any?>
    )

    fun experimentRead(
        feature: String,
        source: String,
        consumer: String,
        errorName: String?,
        result: () -> JsonObject?
    )

    fun experimentResponse(source: String, tag: String?, body: () -> String?)
}
