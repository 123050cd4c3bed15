/*
 * Experiment groups, each paired with a lowercase metricValue string.
 */
package com.ss.android.infrastructure.abtest

enum class TimeoutFallbackGroup(val metricValue: String) {
    CONTROL("control"),
    TREATMENT("treatment"),
    NOT_ENROLLED("not_enrolled"),
    UNKNOWN("unknown")
}
