/*
 * Lays the add button and a variable number of item views out in one 32 dp high row. onMeasure
 * lets FrameLayout measure everything first, then remeasures each item at a width capped to an
 * equal share of the space left after the add button and the 8 dp gaps. onLayout then places the
 * items left to right and puts the add button after them.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.splitlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.children

import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item.SourceAddItemViewHolder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.isVisible

import app.dispatch.ViewAction

class SplitLayout(context: Context, attr: AttributeSet?): FrameLayout(context, attr, 0) {
    var reducer: ((ViewAction) -> Unit)? = null

    /**
     * Forwards the holder's actions to reducer; while reducer is null they are dropped.
     */
    val addBtn: SourceAddItemViewHolder = SourceAddItemViewHolder(this) {
        reducer?.invoke(it)
    }
    init {
        addView(addBtn.root)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount > 0) {
            // This local left shadows the parameter, so children are placed from this view's own
            // origin.
            var left = 0
            var count = 0
            // Lay out the items in a row, 8dp apart, skipping the add button
            this.children.forEach { view ->
                if (view != addBtn.root) {
                    val offset = if (count != 0) UIUtils.dip2Px(BaseApplication.getApp(), 8f).toInt() else 0
                    val start = left + offset
                    view.layout(start, 0, start + view.measuredWidth, 0 + view.measuredHeight)
                    val itemWidth = start + view.measuredWidth - start
                    left += offset + itemWidth
                    count++
                }
            }

            // The add button goes after the last item
            children.forEach { view ->
                if (view == addBtn.root) {
                    if (count > 0) left += UIUtils.dip2Px(BaseApplication.getApp(), 8f).toInt()
                    view.layout(left , 0, left + view.measuredWidth, 0 + view.measuredHeight)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val addBtnPlaceholderWidth = if (addBtn.root.isVisible()) addBtn.root.measuredWidth else 0
        val maxWidth = measuredWidth
        // Remeasures only when there is a child besides the add button, which init always adds, so
        // the division below never divides by zero.
        if (childCount - 1 > 0) {
            val actualMarginTotalWidth = (childCount - 1 - if (addBtn.root.isVisible()) 0 else 1)
                .let { if (0 <= it) it else 0 } * UIUtils.dip2Px(BaseApplication.getApp(), 8f).toInt()
            // Example: width 300, a visible add button 60 wide, three items and 8 dp = 16 px give
            // three gaps (48) and (300 - 60 - 48) / 3 = 64 px per item.
            val perChildMaxSpace = (maxWidth - addBtnPlaceholderWidth - actualMarginTotalWidth) / (childCount - 1)
            this.children.forEach { view ->
                if (view != addBtn.root) {
                    // Items narrower than their share keep their width, and wider ones are cut to
                    // the share.
                    val childMeasureSpec = MeasureSpec.makeMeasureSpec(perChildMaxSpace.coerceAtMost(view.measuredWidth), MeasureSpec.EXACTLY)
                    view.measure(
                        childMeasureSpec,
                        MeasureSpec.makeMeasureSpec(UIUtils.dip2Px(BaseApplication.getApp(), 32f).toInt(), MeasureSpec.EXACTLY)
                    )
                }
            }
        }

        // Height is fixed at 32 dp, whatever heightMeasureSpec asked for.
        setMeasuredDimension(measuredWidth, UIUtils.dip2Px(BaseApplication.getApp(), 32f).toInt())
    }
}
