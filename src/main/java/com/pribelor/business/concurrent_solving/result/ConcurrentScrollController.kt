/*
 * Tracks scroll-positioning state for an embedded scroll view and detects when the user takes
 * over. Touch events, position changes and consumed request ids update a shared
 * CyroTorResultState, then call updateLayoutListener. That method registers a global layout
 * listener only while positioning work is pending and no touch lock is held. reset unregisters
 * that listener, cancels any animator and returns the state fields to their defaults.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.ViewGroup
import com.ss.android.ui_standard.nested.ChildNestedScrollView
import kotlin.math.abs

internal class ConcurrentScrollController(
    val scrollView: ChildNestedScrollView,
    threshold: Int,
    val logTag: String,
) {
    // 滚动交互状态：触摸跟踪、待定位请求与已消费请求。
    val state = CyroTorResultState(threshold)
    /**
     * Negative values are clamped to 0, so isAtThreshold then requires the view to be scrolled
     * fully to the end.
     */
    private val threshold = threshold.coerceAtLeast(0)
    // 预留引用用于在重置和触摸介入时取消动画。
    var animator: ValueAnimator? = null
    // 布局观察器，仅在存在待定位需求时注册。
    var layoutListener: EmbeddedChatScrollLayoutListener? = null
    fun reset() {
        // Removing a listener from a dead observer throws, so removal is skipped in that case and
        // the reference is simply dropped.
        layoutListener?.takeIf { scrollView.viewTreeObserver.isAlive }?.let { listener ->
            scrollView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        layoutListener = null
        animator?.cancel()
        animator = null
        state.index = 0
        state.isExpanded = false
        state.isVisible = false
        state.label = null
        state.pendingState = null
        state.isActive = false
        state.position = 0
        state.isLocked = false
        state.scale = 0f
        state.offset = 0f
        state.selectedIds.clear()
    }

    fun handleTouch(event: MotionEvent, autoScrolling: Boolean) {
        val actionMasked = event.actionMasked
        val rawX = event.rawX
        val rawY = event.rawY
        var interrupted = false
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A gesture that starts during auto-scrolling is not locked, so its later moves
                // never count as an interruption.
                state.isLocked = !autoScrolling
                state.scale = rawX
                state.offset = rawY
            }
            MotionEvent.ACTION_UP -> state.isLocked = false
            MotionEvent.ACTION_MOVE -> if (state.isLocked) {
                // Example: with a slop of 8, a move 10 px from the down point on either axis
                // counts as leaving the slop.
                val slop = state.capacity.toFloat()
                val withinSlop = abs(rawX - state.scale) <= slop && abs(rawY - state.offset) <= slop
                // 移动超出触摸阈值视为用户介入，放弃待定位状态。
                if (!withinSlop) {
                    // Recording an interruption while expanded lets markRequestConsumed later drop
                    // the next label instead of keeping it.
                    if (state.isExpanded) {
                        state.isVisible = true
                    }
                    state.label = null
                    state.pendingState = null
                    state.isActive = false
                    state.position = 0
                    state.isLocked = false
                    interrupted = true
                }
            }
            MotionEvent.ACTION_CANCEL -> state.isLocked = false
        }
        // The animator is cancelled only on interruption, not on up or cancel.
        if (interrupted) {
            animator?.cancel()
            animator = null
        }
        updateLayoutListener()
    }

    fun updatePendingState(targetVisible: Boolean) {
        val nearBottom = isAtThreshold()
        // Acts only while index is 0. Showing records whether the view is at the threshold now,
        // and hiding clears the pending value. With index above 0 the method returns and leaves
        // the state as it is.
        val pendingState = when {
            targetVisible && state.index == 0 -> nearBottom
            !targetVisible && state.index == 0 -> null
            else -> return
        }
        state.pendingState = pendingState
    }

    fun setPosition(value: Int) {
        val nearBottom = isAtThreshold()
        val position = value.coerceAtLeast(0)
        if (state.index != position) {
            // A recorded pendingState wins over the current threshold check and is consumed once
            // the index changes. Example: pendingState true, with the view far from the bottom,
            // still sets isActive to true.
            state.isActive = state.pendingState ?: nearBottom
            state.pendingState = null
            state.index = position
        }
        updateLayoutListener()
    }

    fun markRequestConsumed(requestId: String) {
        val id = requestId.takeUnless { it.isBlank() }
        // add returns false for a repeated id, so duplicate and blank ids change no state but
        // still re-check the listener.
        if (id != null && state.selectedIds.add(id)) {
            // 仅保留最近的 64 个已消费请求。
            while (state.selectedIds.size > 64) {
                val iterator = state.selectedIds.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    iterator.remove()
                }
            }
            state.isExpanded = false
            if (state.isVisible) {
                state.isVisible = false
                state.label = null
            } else {
                state.label = id
            }
        }
        updateLayoutListener()
    }

    fun updateLayoutListener() {
        // Work is pending when a label waits at index 0, when positioning is active, or when
        // position is positive. A touch lock suppresses all three.
        val requiresListener =
            (state.label != null && state.index == 0 && !state.isLocked) ||
                (state.isActive && !state.isLocked) ||
                (state.position > 0 && !state.isLocked)
        // At most one listener is registered. An existing one is never replaced here, and in this
        // class only reset removes it.
        if (!requiresListener || layoutListener != null) {
            return
        }
        val listener = EmbeddedChatScrollLayoutListener(this)
        layoutListener = listener
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Requesting a layout gives the new listener a layout pass to observe even if nothing else
        // changes.
        scrollView.requestLayout()
    }

    fun getScrollRange(): Int {
        val child = scrollView.getChildAt(0) ?: return 0
        val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
        // Margins count toward the content height.
        val childHeight = child.height + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
        val viewport = (
            scrollView.height - scrollView.paddingTop -
                scrollView.paddingBottom
            ).coerceAtLeast(0)
        // Example: a 1200 px child with 20 px of margins and an 800 px viewport gives a range of
        // 420. Content shorter than the viewport gives 0.
        return (childHeight - viewport).coerceAtLeast(0)
    }

    fun isAtThreshold(): Boolean {
        // Example: range 420, scrollY 400 and threshold 32 leave 20 remaining, so the result is
        // true.
        val remaining =
            (getScrollRange() - scrollView.scrollY).coerceAtLeast(0)
        return remaining <= threshold
    }

}
