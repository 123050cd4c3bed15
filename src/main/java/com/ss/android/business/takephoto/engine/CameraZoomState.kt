/*
 * Holds a zoom level as a percent and a UI ratio, with an optional maximum ratio.
 */
package com.ss.android.business.takephoto.engine

data class CameraZoomState(
    val percent: Float,
    val uiZoomRatio: Float,
    val maxUiZoomRatio: Float?,
)
