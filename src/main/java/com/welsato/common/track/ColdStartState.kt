/*
 * Mutable record of one launch: the start time in nanoseconds, a nullable timestamp for each later
 * milestone, the scene (starting as "direct"), invalidated and reported flags, and init tasks
 * keyed by a Long.
 */
package com.welsato.common.track

internal data class ColdStartState(
    val coldStartNanos: Long,
    var scene: String = "direct",
    var isNewUser: Boolean? = null,
    var attachBaseContextEndNanos: Long? = null,
    var applicationCreateEndNanos: Long? = null,
    var splashFirstFrameNanos: Long? = null,
    var mainActivityCreateStartNanos: Long? = null,
    var mainFirstFrameNanos: Long? = null,
    var invalidated: Boolean = false,
    var reported: Boolean = false,
    val initTasks: MutableMap<Long, InitTaskRecord> = mutableMapOf(),
)
