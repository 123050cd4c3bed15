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

    fun log(message: String) = Unit

    fun bindStore(access: FeatureGuideStoreAccess) = Unit

    fun clearCandidateReasons() = Unit

    fun begin(timestamp: Long, source: String, status: String) = Unit

    fun decision(
        timestamp: Long,
        candidates: List<String>,
        display: List<String>,
        outcome: String,
        frequency: String,
        checks: List<String>
    ) = Unit

    fun outcome(timestamp: Long, outcome: String, success: Boolean, detail: String) = Unit

    fun businessResultForKey(key: String): Pair<Boolean, String>? = null

    fun businessResult(key: String, success: Boolean, reason: String): Boolean = success

    fun resetLegacyVisit(featureKey: String) = Unit
}
