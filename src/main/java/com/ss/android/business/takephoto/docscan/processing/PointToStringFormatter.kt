/*
 * Formats a PointF as "(x,y)" with coordinates truncated toward zero, so (3.7,-2.9) gives
 * "(3,-2)".
 */
package com.ss.android.business.takephoto.docscan.processing

import android.graphics.PointF

internal object PointToStringFormatter : (PointF) -> CharSequence {
    override fun invoke(point: PointF): CharSequence {
        return "(${point.x.toInt()},${point.y.toInt()})"
    }
}
