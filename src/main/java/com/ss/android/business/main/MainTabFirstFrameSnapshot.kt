/*
 * Carries one finished first-frame measurement of a main tab, in milliseconds, to the reporter.
 */
package com.ss.android.business.main

data class MainTabFirstFrameSnapshot(
    val name: String,
    val scene: String,
    val durationMs: Long,
    val isPrecreated: Int,
)
