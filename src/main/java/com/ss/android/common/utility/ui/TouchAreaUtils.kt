package com.ss.android.common.utility.ui

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object TouchAreaUtils {
    /**
     * Grows the view's touch area by [extraPx] on every side, through a TouchDelegate on its
     * parent once the view is laid out. A view without a parent keeps its own area.
     */
    fun expandTouchArea(extraPx: Int, view: View) {
        val parent = view.parent as? View ?: return
        parent.post {
            val area = Rect()
            view.getHitRect(area)
            area.inset(-extraPx, -extraPx)
            parent.touchDelegate = TouchDelegate(area, view)
        }
    }
}
