/*
 * Hook that can take over a crop-window move at a touch point.
 */
package com.ss.common.cropper

import android.graphics.RectF

internal interface ICropWindowMoveInterceptor {
    ///return 是否拦截
    fun handleMove(x: Float, y: Float, rect: RectF): Boolean
}
