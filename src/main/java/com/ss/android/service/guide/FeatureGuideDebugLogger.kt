package com.ss.android.service.guide

/**
 * Holds the debug service the feature guide's diagnostics go to. Until a debug build sets one,
 * the first commit's no-op service takes them: nothing is recorded and no detail lambda is invoked.
 */
object FeatureGuideDebugLogger {
    @Volatile
    var logger: FeatureGuideDebugService = FeatureGuideDebugServiceNoop()
}
