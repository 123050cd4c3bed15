package com.bytedance.android.ehi.ui.view.widget

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.ViewConfiguration

/**
 * The press state of a [ClickSpanTouchHandler]: whether a finger is down, whether it moved beyond
 * the touch slop, where it went down; it fires the handler's long-press listener when the press
 * is held still for the long-press time, and hands a click to the handler's click listener.
 */
class ClickGestureState(private val handler: ClickSpanTouchHandler) {
    var pressed = false
    var moved = false
    var downPosition = Pair(0f, 0f)
    val touchSlop = 8 * Resources.getSystem().displayMetrics.density

    private val mainHandler = Handler(Looper.getMainLooper())
    private val longPress = Runnable {
        if (pressed && !moved) handler.onLongPressListener?.invoke()
    }

    fun startGesture() {
        mainHandler.removeCallbacks(longPress)
        mainHandler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
    }

    fun dispatchClick(moved: Boolean) {
        mainHandler.removeCallbacks(longPress)
        handler.onClickListener(moved)
    }
}
