package com.jalnemex.core.logger

/** Keeps the last activation's marks and sorts activation costs into reporting thresholds. */
object SandboxBootLogger {
    private val THRESHOLDS = longArrayOf(100, 200, 500, 1000, 2000, 5000)

    @Volatile
    var lastActivationJournal: SandboxActivationJournal? = null

    /** Milliseconds from the start of the last activation to the SDK's answer, 0 before any. */
    val initCost: Long
        get() = lastActivationJournal?.getActivationToCallbackCost() ?: 0L

    /** The smallest threshold the cost stays within, -1 beyond the last. */
    fun getThreshold(cost: Long): Long = THRESHOLDS.firstOrNull { cost <= it } ?: -1L

    /** A negative cost means the marks are out of order. */
    fun isThresholdValid(cost: Long): Boolean = cost >= 0
}
