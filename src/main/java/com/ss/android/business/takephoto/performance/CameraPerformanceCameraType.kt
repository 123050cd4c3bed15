/*
 * Camera implementations, each paired with a numeric metric code and a lowercase log label.
 */
package com.ss.android.business.takephoto.performance

enum class CameraPerformanceCameraType(
    val metricValue: Int,
    val logValue: String,
) {
    HCAMERA(3, "hcamera"),
    CAMERAX(4, "camerax"),
}
