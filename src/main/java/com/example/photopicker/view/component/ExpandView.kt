/*
 * Frame layout that reveals its children from the top down by a fraction from 0 to 1. The
 * animator's update listener writes that fraction and the open or closed state. Drawing then clips
 * to the fraction, and touches below the revealed part are rejected. Callers observe the state
 * through a read-only flow.
 */
package com.example.photopicker.view.component

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ExpandView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    enum class State {
        OPENING, OPENED, CLOSING, CLOSED
    }

    private val duration = 200L

    val animator = ValueAnimator()

    var expandProcess: Float = 0f
        internal set

    internal val stateFlow = MutableStateFlow(State.CLOSED)
    var expandState: StateFlow<State> = stateFlow.asStateFlow()

    init {
        animator.addUpdateListener(ExpandAnimatorListener(this))
    }

    fun collapse() {
        // Cancel first so a running animation cannot keep writing progress after the new range is
        // set.
        animator.cancel()
        animator.setFloatValues(expandProcess, 0.0f)
        // Duration scales with how far open the view is: 0.5 open gives 100 ms, and fully closed
        // gives 0.
        animator.duration = (duration * expandProcess).toLong()
        animator.start()
    }

    // Only the expanded part of the view (from the top) is drawn.
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(0, 0, width, (height * expandProcess).toInt())
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(0, 0, width, (height * expandProcess).toInt())
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Events below the revealed height are intercepted, so children never receive them.
        return if (ev != null && ev.y > (height * expandProcess)) true else super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (event.y <= (height * expandProcess)) {
            return super.onTouchEvent(event)
        } else {
            false
        }
    }
}
