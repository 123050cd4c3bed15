/*
 * Outcome of one validation: error text, statistics, trigger id and per-strategy results.
 */
package com.bytedance.pns.engine

import androidx.annotation.Keep

@Keep
data class ExecuteResult(
    var errorMsg: String? = null,
    var statistics: DecisionStatistics? = null,
    var triggerId: String? = null,
    var results: List<StrategyResult>? = null,
)
