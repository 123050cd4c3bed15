/*
 * One init task's name, type and start time in nanoseconds; endNanos is null while unset.
 */
package com.welsato.common.track

internal data class InitTaskRecord(
    val name: String,
    val taskType: String,
    val startNanos: Long,
    var endNanos: Long? = null,
)
