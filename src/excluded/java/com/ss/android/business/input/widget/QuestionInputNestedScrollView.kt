/*
 * A scroll view that claims every touch for itself while replaying the same events to its first
 * child, which may be a GEditText that needs taps and selection. dispatchTouchEvent copies each
 * gesture to the child, shifted into content coordinates, until a vertical drag beyond the touch
 * slop cancels it there. onInterceptTouchEvent keeps the whole stream for this view, and
 * onTouchEvent skips scrolling while the child has a text selection. When a listener is set, the
 * view also toggles whether the enclosing bottom sheet may be dragged.
 */
package com.ss.android.business.input.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.children
import app.common.base.feature.input.QuestionInputScrollTouchListener
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.widgets.SpringNestedScrollView
import kotlin.math.abs

/**
 * Forwards touch events to the inner child while this view keeps handling its own scrolling.
 */
class QuestionInputNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SpringNestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Copy of the gesture's ACTION_DOWN, owned by this view and recycled when the next down
     * arrives; its rawY is the starting point for the slop check.
     */
    private var lastDownEvent: MotionEvent? = null
    /**
     * Set once the child has been sent a cancel for the current gesture, after which no further
     * events of that gesture reach the child; reset on each down.
     */
    private var cancelSent = false
    /**
     * Any non-null value must be a QuestionInputScrollTouchListener, because dispatchTouchEvent
     * casts it and throws otherwise.
     */
    var allTouchEventListener: TouchEventListener? = null

    private fun getEditTextHasSelection(): Boolean {
        return (getInnerChild() as? GEditText)?.hasSelection() == true
    }

    private fun getInnerChild(): View? {
        return children.firstOrNull()
    }

    /**
     * Dispatches a copy so the caller's event is left untouched; the copy is recycled after
     * dispatch.
     */
    fun dispatchToInnerChild(event: MotionEvent) {
        val child = getInnerChild() ?: return
        val childMotion = MotionEvent.obtain(event)
        // Converts to the child's coordinates by adding the scroll offset and subtracting the
        // child's top margin; for example, y 100 with scrollY 300 and topMargin 20 becomes 380.
        childMotion.setLocation(
            event.x,
            event.y + scrollY - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        )
        child.dispatchTouchEvent(childMotion)
        childMotion.recycle()
    }

    /**
     * Does not call super, so whatever the base classes do on scroll changes is skipped.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {}

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val listener = allTouchEventListener
        if (listener != null) {
            // Let the bottom sheet be dragged only while the scroll content is at its top.
            val dialog = (listener as QuestionInputScrollTouchListener).dialog
            when (ev?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    dialog.behavior?.isDraggable = !dialog.requireView()
                        .findViewById<QuestionInputNestedScrollView>(R.id.questionInputScrollWrapper)
                        .canScrollVertically(-1)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Dragging is re-enabled at the end of each gesture, so the sheet is not left
                    // locked.
                    dialog.behavior?.isDraggable = true
                }
            }
        }
        if (ev != null) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Recycles the previous copy before replacing it, so only one saved down event
                    // is held.
                    lastDownEvent?.recycle()
                    lastDownEvent = MotionEvent.obtain(ev)
                    cancelSent = false
                    dispatchToInnerChild(ev)
                }
                // A drag of more than the touch slop from the down point cancels the child once,
                // unless text is selected, so selection drags keep going to the child; with a 24
                // px slop, a 30 px move sends the cancel.
                MotionEvent.ACTION_MOVE -> {
                    // Solve conflict on `move vertically` but `selection changed`.
                    if (!cancelSent && abs(ev.rawY - (lastDownEvent?.rawY ?: ev.rawY)) >
                        ViewConfiguration.get(context).scaledTouchSlop &&
                        !getEditTextHasSelection()) {
                        // The cancel is a copy of the move with its action changed, so it keeps
                        // the current coordinates.
                        val childMotion = MotionEvent.obtain(ev)
                        childMotion.action = MotionEvent.ACTION_CANCEL
                        dispatchToInnerChild(childMotion)
                        childMotion.recycle()
                        cancelSent = true
                    }
                    if (!cancelSent) dispatchToInnerChild(ev)
                }
                MotionEvent.ACTION_UP -> {
                    if (!cancelSent) dispatchToInnerChild(ev)
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (!cancelSent) dispatchToInnerChild(ev) // Avoid sending duplicate cancel.
                }
            }
        }
        // The base class still receives every event, so this view keeps scrolling whatever the
        // child received.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returning true claims the stream from the down onward, so children receive events only
     * through dispatchToInnerChild.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        super.onInterceptTouchEvent(ev)
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // While text is selected, scrolling is skipped, yet true is still returned so this view
        // keeps receiving the gesture.
        if (!getEditTextHasSelection()) {
            super.onTouchEvent(ev)
        }
        return true
    }

    interface TouchEventListener
}
