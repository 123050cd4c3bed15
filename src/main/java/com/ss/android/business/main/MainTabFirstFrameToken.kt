/*
 * Marks one pending first-frame measurement, identified by sequence and started at startNanos.
 */
package com.ss.android.business.main

data class MainTabFirstFrameToken(
    val sequence: Long,
    val name: String,
    val scene: String,
    val isPrecreated: Int,
    val startNanos: Long,
)
