package com.ss.android.service.guide

import com.google.gson.JsonObject

/**
 * Holds the debug service the feature guide's diagnostics go to. Until a debug build sets one,
 * nothing is recorded and no detail lambda is invoked.
 */
object FeatureGuideDebugLogger {
    @Volatile
    var logger: FeatureGuideDebugService = NoRecording

    private object NoRecording : FeatureGuideDebugService {
        override fun record(stage: String, reason: String, durationMs: Long?, note: String?, details: () -> Map<String, Any?>) = Unit

        override fun experimentRead(feature: String, source: String, consumer: String, errorName: String?, result: () -> JsonObject?) = Unit

        override fun experimentResponse(source: String, tag: String?, body: () -> String?) = Unit
    }
}
