/*
 * Lays out a row of data views followed by one add button, all 32dp tall. onMeasure shares the
 * width left after the add button and the 8dp gaps among the data views, capping each at its own
 * measured width. onLayout then places them left to right, with the add button last.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.splitlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.children

import com.bytedance.common.utility.UIUtils
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item.AddSourceBtnItemViewHolder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.isVisible

import kotlin.math.min

import app.dispatch.ViewAction

class SplitLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    /**
     * Actions from the add button are forwarded through this and dropped while it is null.
     */
    var reducer: ((ViewAction) -> Unit)? = null
    val addBtn: AddSourceBtnItemViewHolder = AddSourceBtnItemViewHolder(this) {
        reducer?.invoke(it)
    }

    init {
        // The add button is always a child; onMeasure relies on this when it takes childCount - 1
        // as the data view count.
        addView(addBtn.root)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount <= 0) {
            return
        }
        // Data views are placed first, the add button goes after them
        var start = 0
        var dataViewCnt = 0
        for (v in children) {
            if (v == addBtn.root) {
                continue
            }
            // The gap goes only before the second and later data views. start holds the right edge
            // of the last placed view.
            val leftMargin = if (dataViewCnt != 0) UIUtils.dip2Px(BaseApplication.appContext, 8f).toInt() else 0
            val l = start + leftMargin
            val r = l + v.measuredWidth
            v.layout(l, 0, r, v.measuredHeight)
            start += leftMargin + (r - l)
            dataViewCnt++
        }

        for (v in children) {
            if (v != addBtn.root) {
                continue
            }
            // The add button gets a gap only when a data view comes before it.
            val leftMargin = if (dataViewCnt > 0) UIUtils.dip2Px(BaseApplication.appContext, 8f).toInt() else 0
            val l = start + leftMargin
            val r = l + v.measuredWidth
            v.layout(l, 0, r, v.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val addWidth = if (addBtn.root.isVisible()) addBtn.root.measuredWidth else 0
        val dataViewW = measuredWidth
        val realDataViewCnt = childCount - 1
        if (realDataViewCnt > 0) {
            // The width left after the add button and the margins is shared among the data views
            val vis = childCount - 1 - (if (!addBtn.root.isVisible()) 1 else 0)
            val visibleMarginCnt = if (vis < 0) 0 else vis
            // Example: width 300px, add button 60px, 8dp = 24px, 2 gaps and 2 data views give (300
            // - 60 - 48) / 2 = 96px each.
            val dataViewW2 = (dataViewW - addWidth - visibleMarginCnt * UIUtils.dip2Px(BaseApplication.appContext, 8f).toInt()) / realDataViewCnt
            children.forEach { v ->
                if (v == addBtn.root) {
                    return@forEach
                }
                // A data view narrower than its share keeps its own width, so the row can end
                // short of the full width.
                val w = min(dataViewW2, v.measuredWidth)
                v.measure(
                    MeasureSpec.makeMeasureSpec(w, 1073741824),
                    MeasureSpec.makeMeasureSpec(UIUtils.dip2Px(BaseApplication.appContext, 32f).toInt(), 1073741824))
            }
        }
        // Height is always 32dp, whatever the height spec asks.
        setMeasuredDimension(measuredWidth, UIUtils.dip2Px(BaseApplication.appContext, 32f).toInt())
    }
}
