/*
 * Adjusts only the chosen child's layout params in a pre-pass, then leaves all real measuring and
 * placing to LinearLayout's onMeasure, which therefore sees a capped width when space runs short.
 * Sizes are kept per View instance in originalSizes, so a different view moved to ellipsizeIndex
 * is recorded on its own first measure.
 */
package com.ss.android.ui_standard.textview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlin.math.max

//水平排列时，index 对应的子 View 在宽度不够时被压缩，其余子 View 按自身宽度显示。
//
//首次测量时记录 index 对应子 View 的宽高，以后每次测量前恢复。
//宽度模式不是 UNSPECIFIED 时，以父 View 给出的宽度为最大宽度，计算所有 margin 和其余子 View 的宽度。
//总宽度超出时，把剩余宽度设给 index 对应的子 View。
//只适用于 HORIZONTAL。
class EllipLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Index among all children, GONE ones included; if no child sits there, the pre-pass is
     * skipped and the layout measures as usual.
     */
    var ellipsizeIndex: Int = 0
    private val originalSizes: MutableMap<View, Pair<Int?, Int?>> = mutableMapOf()

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Restoring first keeps a width capped on an earlier pass from counting as the natural
        // width, so the child can widen again when space returns.
        getChildAt(ellipsizeIndex)?.let { v ->
            if (originalSizes.containsKey(v)) {
                v.layoutParams?.let {
                    it.width = originalSizes[v]?.first ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    it.height = originalSizes[v]?.second ?: ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                val layout = v.layoutParams
                if (layout is LayoutParams) {
                    // Only LinearLayout.LayoutParams are recorded, so a child with any other
                    // params type is never restored.
                    originalSizes[v] = Pair(layout.width, layout.height)
                }
            }

            if (orientation == HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
                //计算除去选中项剩余项所需要的空间
                var spareWidth = 0
                var selectedWidth = 0
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child.visibility != GONE) {
                        // Each visible child is measured with AT_MOST the full width just to read
                        // the width it wants; GONE children add nothing.
                        child.measure(widthSpec, heightMeasureSpec)
                        if (i != ellipsizeIndex) {
                            spareWidth += child.measuredWidth + ((child.layoutParams as? LayoutParams)?.marginStart ?: 0) + ((child.layoutParams as? LayoutParams)?.marginEnd ?: 0)
                        } else {
                            //选中项只加上边距
                            spareWidth += ((child.layoutParams as? LayoutParams)?.marginStart ?: 0) + ((child.layoutParams as? LayoutParams)?.marginEnd ?: 0)
                            selectedWidth = child.measuredWidth
                        }
                    }
                }
                // Example: width 400, other children 150 plus 30 of margins, chosen child's
                // margins 20, so spareWidth is 200; a chosen child wanting 260 gives 460 > 400, so
                // its width is set to 200.
                if (spareWidth + selectedWidth > width) {
                    val tv = getChildAt(ellipsizeIndex)
                    if (tv != null) {
                        // Clamped at 0 when the other children and margins alone fill the width.
                        val remainMaxWidth = max(width - spareWidth, 0)
                        val lp = tv.layoutParams
                        if (lp != null) {
                            lp.width = remainMaxWidth
                            tv.layoutParams = lp
                        }
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
