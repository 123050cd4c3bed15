/*
 * Gson payload carrying a single float total cost under "total_cost".
 */
package com.jalnemex.debug.net

import com.google.gson.annotations.SerializedName

data class PerformanceData(
    @SerializedName("total_cost") val totalCost: Float,
)
