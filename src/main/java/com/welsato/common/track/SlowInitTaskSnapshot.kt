/*
 * One slow init task's name, duration in milliseconds and type, as written into the slow_tasks
 * JSON.
 */
package com.welsato.common.track

data class SlowInitTaskSnapshot(
    val name: String,
    val durationMs: Long,
    val taskType: String,
)
