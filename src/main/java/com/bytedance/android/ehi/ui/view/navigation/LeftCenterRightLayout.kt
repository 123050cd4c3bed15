/*
 * Places its first three children in a row: the first flush left, the third flush right, and the
 * second between two equal gutters as wide as the wider side child, so the center stays centred on
 * the full width. Each child is centred vertically in the height below the top padding. With fewer
 * than three children, measuring and layout return early. When showDivider is set, a half-dp grey
 * line is drawn along the bottom edge.
 */
package com.bytedance.android.ehi.ui.view.navigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import kotlin.math.max

open class LeftCenterRightLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Setting it redraws, so the divider appears or disappears at once.
     */
    var showDivider = false
        set(value) {
            field = value
            invalidate()
        }
    private val dividerPaint: Paint by lazy {
        Paint().apply {
            color = getColor(R.color.ui_standard_color_grey_line)
            strokeWidth = UIUtils.dpToPx(BaseApplication.getAppContext(), 0.5f)
        }
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showDivider) return
        // Moving up by half the stroke keeps the whole line inside the bottom edge.
        val y = height.toFloat() - dividerPaint.strokeWidth / 2
        canvas.drawLine(0f, y, width.toFloat(), y, dividerPaint)
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount < 3) return
        val width = width
        val height = height
        val child1 = getChildAt(0)
        val child2 = getChildAt(1)
        val child3 = getChildAt(2)
        // Example: width 1080, left child 120 and right child 200 give side 200, so the center
        // spans 200 to 880 while the left child keeps its own 120.
        val side = max(child1.measuredWidth, child3.measuredWidth)
        // Example: height 152, top padding 40 and child height 48 give top (152 - 40 - 48) / 2 +
        // 40 = 72.
        val top1 = (height - paddingTop - child1.measuredHeight) / 2 + paddingTop
        child1.layout(0, top1, child1.measuredWidth, top1 + child1.measuredHeight)
        val top2 = (height - paddingTop - child2.measuredHeight) / 2 + paddingTop
        child2.layout(side, top2, width - side * 2 + side, top2 + child2.measuredHeight)
        val top3 = (height - paddingTop - child3.measuredHeight) / 2 + paddingTop
        child3.layout(width - child3.measuredWidth, top3, width, top3 + child3.measuredHeight)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount < 3) return
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val child1 = getChildAt(0)
        val child2 = getChildAt(1)
        val child3 = getChildAt(2)
        // The center child gets the width left after reserving the wider side child's width on both ends.
        val side = max(child1.measuredWidth, child3.measuredWidth)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthOfCenter = width - (side * 2)
        child2.measure(
            MeasureSpec.makeMeasureSpec(
                widthOfCenter,
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(child2.measuredHeight, MeasureSpec.EXACTLY)
        )
        // The width comes out equal to the spec size; the height is the spec size, or the minimum
        // height when the spec is UNSPECIFIED.
        setMeasuredDimension(
            side * 2 + widthOfCenter,
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }
}
