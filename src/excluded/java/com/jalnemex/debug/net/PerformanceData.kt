package com.jalnemex.debug.net

import g30.b_2

/**
 * Holds a single total cost as a Float.
 */
data class PerformanceData(
    @b_2("total_cost") val totalCost: Float,
)
