/*
 * Records one camera performance session by id, its context, and its start time in milliseconds.
 */
package com.ss.android.business.takephoto.performance

data class CameraPerformanceSession(
    val sessionId: String,
    val context: CameraPerformanceSessionContext,
    val startTimeMs: Long,
)
