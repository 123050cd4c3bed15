/*
 * Shows a ConstraintLayout at a width it sets itself, currentWidth, which moves between
 * initialWidth (collapsed) and targetWidth (expanded). onMeasure forces that width exactly,
 * onLayout uses left + currentWidth as the right edge, and dispatchDraw clips children to it.
 * expand and collapse run an int ValueAnimator between the two widths, with an update listener
 * built from this layout. XML attributes can set the widths, the timing and the starting state.
 */
package com.ss.android.ui_standard

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R

class ExpandableConstraintLayout constructor(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Moves currentWidth at once only while collapsed; targetWidth's setter does the same for the
     * expanded state.
     */
    var initialWidth: Int = 0
        set(value) {
            field = value
            if (!expanded) {
                currentWidth = value
                requestLayout()
            }
        }
    var targetWidth: Int = 0
        set(value) {
            field = value
            if (expanded) {
                currentWidth = value
                requestLayout()
            }
        }
    var currentWidth: Int = 0
    var animationDuration: Long = 300
    private var animator: ValueAnimator? = null
    private var animationStartDelay: Int = 0
    private val clipRect = Rect()
    var expanded = false

    init {
        attrs?.let {
            // Values are read by position: 0 duration, 1 start delay, 2 initial width, 3 start
            // expanded, 4 target width.
            val ta = context.obtainStyledAttributes(it, intArrayOf(R.attr.animDuration, R.attr.animStartDelay, R.attr.initialWidth, R.attr.startExpanded, R.attr.targetWidth))
            // expanded is still false here, so both width setters behave as if collapsed;
            // currentWidth is recomputed after recycle from the real starting state.
            initialWidth = ta.getDimensionPixelSize(2, 0)
            targetWidth = ta.getDimensionPixelSize(4, 0)
            animationDuration = ta.getInt(0, 300).toLong()
            animationStartDelay = ta.getInt(1, 0)
            expanded = ta.getBoolean(3, false)
            ta.recycle()
            currentWidth = if (expanded) targetWidth else initialWidth
        }
    }

    fun collapse() {
        // Runs only from the expanded state with no animator running, so repeated calls
        // mid-animation are ignored.
        if (expanded && (animator == null || animator?.isRunning == false)) {
            animator = ValueAnimator.ofInt(targetWidth, initialWidth).apply {
                duration = animationDuration
                addUpdateListener(ExpandOffsetUpdateListener(this@ExpandableConstraintLayout))
                startDelay = animationStartDelay.toLong()
                start()
                // Set right after start rather than at the end, so expanded names the state being
                // animated toward.
                expanded = false
            }
        }
    }

    fun expand() {
        if (!expanded && (animator == null || animator?.isRunning == false)) {
            animator = ValueAnimator.ofInt(initialWidth, targetWidth).apply {
                duration = animationDuration
                addUpdateListener(ExpandHeightUpdateListener(this@ExpandableConstraintLayout))
                startDelay = animationStartDelay.toLong()
                start()
                expanded = true
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Example: with currentWidth 120 and height 60, children draw only inside (0,0)-(120,60).
        clipRect.set(0, 0, currentWidth, height)
        canvas.save()
        canvas.clipRect(clipRect)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A cancelled animator no longer counts as running, so expand or collapse can start again
        // after reattach.
        animator?.cancel()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, left + currentWidth, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(currentWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
