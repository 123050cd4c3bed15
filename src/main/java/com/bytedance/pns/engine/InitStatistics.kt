package com.bytedance.pns.engine

import androidx.annotation.Keep
import org.json.JSONObject

/** What the native engine reports of its activation: the strategy version and the monitor data. */
@Keep
data class InitStatistics(
    var version: Int? = null,
    var metrics: JSONObject? = null,
    var category: JSONObject? = null,
)
