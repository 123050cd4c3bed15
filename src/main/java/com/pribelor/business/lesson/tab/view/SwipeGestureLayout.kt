/*
 * Wraps a page's content view and decides once per touch gesture whether the enclosing pager or
 * the content owns it. On DOWN it records the start point and the delete-menu state. On the first
 * MOVE past the touch slop, it classifies the gesture and sets the parent's intercept permission
 * to match. Requests from children to block the parent are ignored, because this view re-derives
 * that permission itself. Single-pointer vertical content drags are also reported as raw Y deltas
 * through onVerticalDrag, with onVerticalDragEnd called when the gesture ends.
 */
package com.pribelor.business.lesson.tab.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pribelor.business.lesson.tab.model.LessonSegment
import kotlin.math.abs
import kotlin.math.max

/**
 * Hosts a page's content and decides once per gesture whether the pager or the content owns it.
 */
class SwipeGestureLayout(
    context: Context,
    private val segment: LessonSegment?,
    val contentView: View,
    private val onVerticalDrag: (Float) -> Unit,
    private val onVerticalDragEnd: () -> Unit,
    private val onPagerGesture: () -> Unit,
    private val isDeleteMenuOpen: () -> Boolean,
    private val isDeletableCourseAt: (Float, Float) -> Boolean
) : FrameLayout(context) {
    /**
     * While movement on both axes stays within this many pixels, the gesture remains undecided.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Reset to UNDECIDED on DOWN, UP and CANCEL; while UNDECIDED, each MOVE re-runs the
     * classification.
     */
    private var gestureOwner = LessonSegmentGestureOwner.UNDECIDED
    /**
     * Local coordinates at DOWN, used as the origin for the slop and direction tests.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Raw Y of the previous event, so each MOVE reports only its own increment.
     */
    private var lastRawY = 0f
    /**
     * Both flags are captured once at DOWN, so changes during the gesture do not alter its
     * classification.
     */
    private var deletableAtDown = false
    private var deleteMenuOpenAtDown = false
    /**
     * True only for a single-pointer gesture that the content won by direction; it gates the drag
     * and drag-end callbacks.
     */
    private var verticalDragging = false

    /**
     * The content is detached from any earlier parent, since a view can have only one parent.
     */
    init {
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // This callback receives raw screen coordinates, unlike the local downX and downY.
                deletableAtDown = isDeletableCourseAt(ev.rawX, ev.rawY)
                deleteMenuOpenAtDown = isDeleteMenuOpen()
                gestureOwner = LessonSegmentGestureOwner.UNDECIDED
                verticalDragging = false
                // Applied at once, so a MY_COURSE gesture that starts on a deletable course, or
                // with the menu open, blocks the parent before any movement.
                updateParentIntercept()
            }
            MotionEvent.ACTION_MOVE -> {
                if (gestureOwner == LessonSegmentGestureOwner.UNDECIDED) {
                    // Multi-touch always goes to the content.
                    gestureOwner = if (ev.pointerCount > 1) {
                        LessonSegmentGestureOwner.CONTENT
                    } else {
                        val deltaX = ev.x - downX
                        val deltaY = ev.y - downY
                        val absX = abs(deltaX)
                        val absY = abs(deltaY)
                        when {
                            // With a slop of 8 px, a move of (5, 6) stays undecided; (3, 20) goes
                            // to the content; (-20, 3) goes to the pager unless the delete case
                            // below applies.
                            max(absX, absY) <= touchSlop -> LessonSegmentGestureOwner.UNDECIDED
                            // Ties go to the content, so an exact diagonal scrolls the list.
                            absY >= absX -> LessonSegmentGestureOwner.CONTENT
                            // A left swipe on a deletable course, or any swipe while the delete menu is open, stays in the list
                            segment == LessonSegment.MY_COURSE &&
                                (deleteMenuOpenAtDown || (deletableAtDown && deltaX < 0f)) ->
                                LessonSegmentGestureOwner.CONTENT
                            else -> LessonSegmentGestureOwner.PAGER
                        }
                    }
                    // For a single pointer this is false when the content won through the delete
                    // case, because that case needs absX greater than absY.
                    verticalDragging = ev.pointerCount == 1 &&
                        gestureOwner == LessonSegmentGestureOwner.CONTENT &&
                        abs(ev.y - downY) >= abs(ev.x - downX)
                    // Called at most once per gesture, when the pager wins.
                    if (gestureOwner == LessonSegmentGestureOwner.PAGER) onPagerGesture()
                }
                // Runs on every MOVE, so the parent's permission follows the owner even while the
                // gesture is undecided.
                updateParentIntercept()
            }
        }
        if (
            ev.actionMasked == MotionEvent.ACTION_MOVE &&
            ev.pointerCount == 1 &&
            verticalDragging
        ) {
            // Positive when the finger moves up: a move from rawY 500 to 480 reports 20. Raw
            // coordinates keep the delta unaffected if this view moves.
            onVerticalDrag(lastRawY - ev.rawY)
        }
        // Also set on DOWN, so the first reported delta is measured from the touch-down point.
        lastRawY = ev.rawY
        // Children still get events after the decision; pager ownership takes effect through
        // onInterceptTouchEvent.
        val handled = super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            if (verticalDragging) onVerticalDragEnd()
            verticalDragging = false
            gestureOwner = LessonSegmentGestureOwner.UNDECIDED
            // This calls super directly, because this class's own override discards its argument.
            super.requestDisallowInterceptTouchEvent(false)
        }
        return handled
    }

    /**
     * Undecided blocks the parent only for a MY_COURSE gesture that began on a deletable course or
     * with the menu open; pager allows interception and content blocks it.
     */
    private fun updateParentIntercept() {
        when (gestureOwner) {
            LessonSegmentGestureOwner.UNDECIDED -> super.requestDisallowInterceptTouchEvent(
                segment == LessonSegment.MY_COURSE && (deleteMenuOpenAtDown || deletableAtDown)
            )
            LessonSegmentGestureOwner.PAGER -> super.requestDisallowInterceptTouchEvent(false)
            LessonSegmentGestureOwner.CONTENT -> super.requestDisallowInterceptTouchEvent(true)
            else -> {}
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Once the pager owns the gesture, this view intercepts; children then receive CANCEL and
        // the remaining events come to onTouchEvent.
        return gestureOwner == LessonSegmentGestureOwner.PAGER || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true while the pager owns the gesture keeps this view as the touch target.
        return gestureOwner == LessonSegmentGestureOwner.PAGER || super.onTouchEvent(event)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Any child request is replaced by the permission derived from gestureOwner; calling super
        // inside avoids recursion.
        updateParentIntercept()
    }
}
