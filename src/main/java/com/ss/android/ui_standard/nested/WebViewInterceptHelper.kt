/*
 * Wraps a view's dispatchTouchEvent, given as superDispatcher, to optionally flatten vertical
 * movement. When enabled and moveStarted is set, each ACTION_MOVE is passed on as a copy whose Y
 * is the last down Y, so only horizontal motion reaches the view. Setting consumed, or disabling
 * the helper, sends events through unchanged; both moveStarted and consumed are reset on
 * ACTION_DOWN.
 */
package com.ss.android.ui_standard.nested

import android.view.MotionEvent
import logging.Logger

class WebViewInterceptHelper {

    var enabled = true // 总开关

    // 记录ACTION_DOWN时的Y坐标
    private var lastDownY = 0f

    // 用于追踪移动是否已开始
    var moveStarted = false

    // 标记事件是否被完全消费
    var consumed = false

    fun dispatchTouchEvent(
        ev: MotionEvent,
        superDispatcher: (MotionEvent) -> Boolean
    ): Boolean {
        if (enabled) {
            // ACTION_DOWN 时重置状态
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = ev.x
                    val y = ev.y
                    lastDownY = y
                    moveStarted = false
                    consumed = false
                }
            }

            // Once marked consumed, the rest of the gesture skips the Y rewriting.
            if (consumed) {
                return superDispatcher(ev)
            }
            var result: Boolean
            var event: MotionEvent? = null
            try {
                // 移动开始后，MOVE事件的Y坐标固定为按下时的位置
                if (moveStarted) {
                    when (ev.action) {
                        MotionEvent.ACTION_MOVE -> {
                            // A copy is changed so the caller's event keeps its coordinates; for
                            // example a move at (120, 340) after a down at Y 200 is sent as (120,
                            // 200).
                            event = MotionEvent.obtain(ev)
                            if (event != null) {
                                event.setLocation(ev.x, lastDownY)
                                result = superDispatcher(event)
                            } else {
                                result = superDispatcher(ev)
                            }
                            return result
                        }
                    }
                }
                result = superDispatcher(ev)
                return result
            } catch (e: Exception) {
                // 捕获任何可能的异常，避免崩溃
                Logger.e("WebViewInterceptHelper", "Error in custom dispatchTouchEvent logic", e)
                // 即使发生异常，也要保证事件流的安全，继续向下传递
                return superDispatcher(ev)
            } finally {
                // Runs on every return path, so the copy is recycled only after superDispatcher
                // has used it.
                event?.recycle()
            }
        } else {
            // When disabled, every event passes through untouched.
            return superDispatcher(ev)
        }
    }
}
