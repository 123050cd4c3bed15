package com.bytedance.pns.engine

import androidx.annotation.Keep
import org.json.JSONObject

/** The monitor data of one validation. */
@Keep
data class DecisionStatistics(
    var metrics: JSONObject? = null,
    var category: JSONObject? = null,
)
