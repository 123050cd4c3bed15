/*
 * Holds the fixed camera and position details that buildEvent copies into every event of a
 * session.
 */
package com.ss.android.business.takephoto.performance

data class CameraPerformanceSessionContext(
    val cameraType: CameraPerformanceCameraType,
    val cameraLensType: String,
    val scene: String,
    val expectedPosition: String,
    val actualPosition: String,
)
