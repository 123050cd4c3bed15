package com.ss.android.common.utility.ui

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Posted to [view]'s parent: once laid out, the parent hands touches within [offset] pixels around
 * the view to it.
 */
class ViewOffsetRunnable(private val view: View, private val offset: Int) : Runnable {
    override fun run() {
        val parent = view.parent as? View ?: return
        val area = Rect()
        view.getHitRect(area)
        area.inset(-offset, -offset)
        parent.touchDelegate = TouchDelegate(area, view)
    }
}
