/*
 * Turns raw touch events on a span into a click decision held in a shared ClickGestureState.
 * ACTION_DOWN marks the state pressed and records the raw down point. ACTION_MOVE flags movement
 * once either axis passes the state's touch slop. ACTION_UP while pressed passes the moved flag to
 * dispatchClick. UP, CANCEL and onCancel all clear both flags and then invoke onCancelListener.
 */
package com.bytedance.android.ehi.ui.view.widget

import android.view.MotionEvent

/**
 * 该类供给给 Span 处理 TouchEvent 和分发事件用
 */
class ClickSpanTouchHandler(
    val onClickListener: (Boolean) -> Unit,
) : TouchAwareSpan {
    val onLongPressListener: (() -> Unit)? = null
    val onCancelListener: (() -> Unit)? = null
    val state = ClickGestureState(this)

    override fun onTouchEvent(e: MotionEvent) {
        when (e.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (state.pressed) {
                    // Only UP dispatches; a CANCEL skips this and goes straight to the reset
                    // below.
                    if (MotionEvent.ACTION_UP == e.action) {
                        state.dispatchClick(state.moved)
                    }
                }
                if (state.pressed) {
                    state.pressed = false
                    state.moved = false
                }
                onCancelListener?.invoke()
            }
            MotionEvent.ACTION_DOWN -> {
                if (!state.pressed) {
                    state.pressed = true
                    state.moved = false
                }
                state.downPosition = Pair(e.rawX, e.rawY)
                state.startGesture()
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates are compared, so the test still works if the text
                // scrolls. For example, with a down at x=100 and a slop of 10, a move to 111 sets
                // moved but a move to 110 does not.
                if (kotlin.math.abs(e.rawX - state.downPosition.first) > state.touchSlop ||
                    kotlin.math.abs(e.rawY - state.downPosition.second) > state.touchSlop
                ) {
                    state.moved = true
                }
            }
        }
    }

    override fun onCancel() {
        if (state.pressed) {
            state.pressed = false
            state.moved = false
        }
        onCancelListener?.invoke()
    }
}
