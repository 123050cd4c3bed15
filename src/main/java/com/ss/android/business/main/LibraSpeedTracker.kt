package com.ss.android.business.main

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The libra_test report of the main screen: sent at most once per process.
 */
internal object LibraSpeedTracker {
    var hasTrackedInProcess: Boolean = false
}

/**
 * Counts main screen creations across launches and remembers a ready result once reported.
 */
internal object LibraSpeedStore : HSharedPreferences("libra_speed") {
    var totalCount by SharedPreferenceDelegate(this, "total_count", 0)
    var hasReportedReady by SharedPreferenceDelegate(this, "has_reported_ready", false)
}

internal data class LibraSpeedResult(
    val method: String,
    val scene: String,
    val isReady: Boolean,
)
