/*
 * Implements FeatureGuideDebugService with bodies that do nothing, so callers can log, record and
 * reset without a debug backend. Query methods return neutral answers. The three suspend reset
 * methods are not overrides, and each one reports false.
 */
package com.ss.android.service.guide

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
class FeatureGuideDebugServiceNoop : FeatureGuideDebugService {
    override fun log(message: String) {
    }

    override fun bindStore(access: FeatureGuideStoreAccess) {
    }

    override fun clearCandidateReasons() {
    }

    override fun begin(timestamp: Long, source: String, status: String) {
    }

    override fun record(
        stage: String,
        reason: String,
        durationMs: Long?,
        note: String?,
        details: () -> Map<String, Any?>
    ) {
    }

    override fun decision(
        timestamp: Long,
        candidates: List<String>,
        display: List<String>,
        outcome: String,
        frequency: String,
        checks: List<String>
    ) {
    }

    override fun outcome(
        timestamp: Long,
        outcome: String,
        success: Boolean,
        detail: String
    ) {
    }

    override fun businessResult(
        key: String,
        success: Boolean,
        reason: String
    ): Boolean {
        // Returns the caller's success flag unchanged, so code that branches on the result behaves
        // as if the result had been recorded; reason is dropped.
        return success
    }

    override fun businessResultForKey(key: String): Pair<Boolean, String>? {
        // No result is ever stored, so every key reports null.
        return null
    }

    override fun experimentRead(
        feature: String,
        source: String,
        consumer: String,
        errorName: String?,
        result: () -> JsonObject?
    ) {
    }

    override fun experimentResponse(source: String, tag: String?, body: () -> String?) {
    }

    override fun resetLegacyVisit(featureKey: String) {
    }

    /**
     * false signals that no reset was done.
     */
    suspend fun resetFeature(featureKey: String, clearUsed: Boolean, clearIntroduced: Boolean): Boolean = false

    suspend fun resetFirstHomeTime(): Boolean = false

    suspend fun resetShowHistory(): Boolean = false
}
