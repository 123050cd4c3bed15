/*
 * Supplies eight zero radii, giving square full-screen outline corners.
 */
package com.ss.android.business.takephoto.docscan.ui

/**
 * 默认返回零圆角（方角）。
 */
object FullScreenCornerRadiiProvider : () -> FloatArray {
    override fun invoke(): FloatArray = FloatArray(8)
}
