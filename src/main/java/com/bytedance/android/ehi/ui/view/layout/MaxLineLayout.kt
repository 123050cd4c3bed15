/*
 * Places children left to right in rows that wrap, limited to maxLine rows. When some children do
 * not fit, an optional more view goes after the last shown item, and onKnowHideItemSize reports
 * how many items are hidden. measureLines computes a Rect per child into childRects during
 * measuring, using cursor fields it resets on every pass, and onLayout only applies those rects.
 * onMeasure repeats measureLines until the more view's measured width stops changing, and
 * drawChild draws the more view only when items were hidden.
 */
package com.bytedance.android.ehi.ui.view.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children

@SuppressLint("DrawAllocation")
class MaxLineLayout : FrameLayout {

    private var moreBtn: View? = null
    private var moreBtnHidden = false
    /**
     * Cleared on each measure pass; a child without an entry is laid out at zero size.
     */
    private val childRects = mutableMapOf<View, Rect>()

    /**
     * An optional cap on each item's width, computed from the container width; null means no cap.
     */
    var itemMaxWidth: ((containerWidth: Int) -> Int)? = null
    var maxLine = 2
    var gap = 0
    var verticalGap = 0

    /**
     * Called on every measure pass with the hidden count, or 0 when everything fits. It can
     * therefore fire several times for one onMeasure.
     */
    var onKnowHideItemSize: (Int) -> Unit = {}

    private val unspecifiedWidthSpec =
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    private val unspecifiedHeightSpec =
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

    /**
     * Cursor state of the current measureLines pass; it is only meaningful during and after that
     * pass.
     */
    private var lineIndex = 0
    private var currentTop = 0
    private var contentHeight = 0
    private var currentLeft = 0
    private var itemsInLine = 0
    private var lineHeight = 0

    // Only the first item of the last line is limited to the room left;
    // the others get the full width, so that an overflow shows up
    private fun measureChildWithLimit(
        child: View,
        available: Int,
        containerWidth: Int,
        measure: (View, Int, Int) -> Unit,
        limit: Int?,
    ) {
        // Example: with maxLine 2, the first item on line index 1 is measured against the room
        // left, and every other item against the whole container width.
        var w = if (lineIndex == maxLine - 1 && itemsInLine == 0) {
            available
        } else {
            containerWidth
        }
        if (limit != null && w > limit) {
            w = limit
        }
        measure(
            child,
            MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
            unspecifiedHeightSpec
        )
    }

    /**
     * Returns the room left on the current line. On the last allowed line, every child but the
     * last also reserves the more view's width plus gap. Example: width 300, currentLeft 120, a
     * more view 40 wide and a gap of 8 give 300 - 120 - 48 = 132.
     */
    private fun availableWidth(
        containerWidth: Int,
        isLastChild: Boolean
    ) : Int {
        var available = containerWidth - currentLeft
        if (lineIndex == maxLine - 1 && !isLastChild) {
            val moreW = moreBtn?.measuredWidth
            if (moreW != null) {
                available -= (moreW + gap)
            }
        }
        return available
    }

    private fun measureLines(widthMeasureSpec: Int, layout: () -> Unit): Boolean {
        lineIndex = 0
        currentTop = 0
        contentHeight = 0
        currentLeft = 0
        itemsInLine = 0
        lineHeight = 0

        childRects.clear()

        val containerWidth = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)

        // The more view is measured first with no limits, so that availableWidth knows its width.
        moreBtn?.let { measureChild(it, unspecifiedWidthSpec, unspecifiedHeightSpec) }

        val oldWidth = moreBtn?.measuredWidth
        // The number of items, leaving out the more view, which setMoreBtn adds as a child.
        val childIndex = childCount - if (moreBtn != null) 1 else 0
        when (mode) {
            MeasureSpec.UNSPECIFIED -> {
                layout()
                // With no width limit, FrameLayout measures everything, and every child, the more
                // view included, is put at the top-left padding corner. The more view is then not
                // drawn.
                for (child in children) {
                    childRects[child] = Rect(
                        paddingLeft,
                        paddingTop,
                        paddingLeft + child.measuredWidth,
                        paddingTop + child.measuredHeight
                    )
                }
                moreBtnHidden = false
                return false
            }

            MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> {
            }

            else -> return false
        }

        // Counts the items placed; after the loop, childIndex - index is the number hidden.
        var index = 0
        for (child in children) {
            if (child == moreBtn) {
                continue
            }
            // On the last allowed line every child but the last one
            // has to leave room for the moreBtn
            val available = availableWidth(containerWidth, index == childIndex - 1)
            measureChildWithLimit(
                child,
                available,
                containerWidth,
                this::measureChild,
                itemMaxWidth?.invoke(containerWidth)
            )
            // An item that is wider than even an empty line still gets placed on its new line.
            if (available < child.measuredWidth) { // Needs new line
                if (lineIndex == maxLine - 1) { // Already a last line
                    // This child and every later one keep no rect and so end up at zero size.
                    break
                }
                lineIndex++ // Go to next line
                currentTop += lineHeight + verticalGap
                currentLeft = 0
                itemsInLine = 0
                lineHeight = 0
                // The child's new availableWidth is larger than before,
                // because we can fill this line now
                val newAvailable = availableWidth(containerWidth, index == childIndex - 1)
                measureChildWithLimit(
                    child,
                    newAvailable,
                    containerWidth,
                    this::measureChild,
                    itemMaxWidth?.invoke(containerWidth)
                )
            }

            childRects[child] =
                Rect(
                    currentLeft,
                    currentTop,
                    currentLeft + child.measuredWidth,
                    currentTop + child.measuredHeight
                ) 
            // currentLeft includes the trailing gap, which is where the more view is put after the
            // loop.
            currentLeft += child.measuredWidth + gap
            if (child.measuredHeight > lineHeight) {
                lineHeight = child.measuredHeight
            }
            // The bottom of the current line so far, which becomes the measured height.
            contentHeight = currentTop + lineHeight

            index++
            itemsInLine++
        }

        // Some items didn't fit into maxLine lines:
        // place the moreBtn after the last shown item and measure it again
        if (lineIndex == maxLine - 1 && index < childIndex) {
            moreBtnHidden = true
            moreBtn?.let {
                childRects[it] =
                    Rect(
                        currentLeft,
                        currentTop,
                        currentLeft + it.measuredWidth,
                        currentTop + it.measuredHeight
                    )
            }
            val item = childIndex - index
            onKnowHideItemSize(item)
            // This width is compared with oldWidth to decide whether onMeasure runs the pass
            // again.
            moreBtn?.let { measureChild(it, unspecifiedWidthSpec, unspecifiedHeightSpec) }
        } else {
            onKnowHideItemSize(0)
            moreBtnHidden = false
        }

        // The width is always the full size from the spec, even for AT_MOST. The height is the
        // content plus bottom padding, and heightMeasureSpec plays no part in it.
        setMeasuredDimension(containerWidth, contentHeight + paddingBottom)
        // Returning true makes onMeasure repeat the whole pass.
        return oldWidth != moreBtn?.measuredWidth
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (child in children) {
            val rect = childRects[child]
            if (rect != null) {
                child.layout(rect.left, rect.top, rect.right, rect.bottom)
            } else {
                child.layout(0, 0, 0, 0)
            }
        }
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        // Returning false draws nothing for the more view.
        if (child == moreBtn && !moreBtnHidden) {
            return false
        }
        return super.drawChild(canvas, child, drawingTime)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure again as long as the moreBtn's width changes
        do {
            val diff = measureLines(widthMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } while (diff)
    }

    constructor(context: Context) : super(context, null, 0)

    /**
     * The new view replaces any previous one as a child and is skipped by the item loop in
     * measureLines.
     */
    fun setMoreBtn(view: View) {
        moreBtn?.let { removeView(it) }
        moreBtn = view
        addView(view)
    }
}
