/*
 * A ViewPager with three switches: noScroll blocks touch paging, disableAnimation turns every page
 * change into an immediate jump, and wrapContentHeight makes the pager's height follow its tallest
 * child. Paging from code still works when noScroll is set, because only the touch handlers check
 * it.
 */
package com.ss.android.ui_standard.viewpager

import android.content.Context
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

open class NoScrollViewPager : ViewPager {
    /**
     * 是否禁止滚动
     */
    var noScroll = true

    /**
     * 是否关闭动画
     */
    var disableAnimation = false

    /**
     * 内容自适应高度
     */
    var wrapContentHeight = false

    /**
     * When noScroll is set nothing is consumed, so a drag never starts. Otherwise, exceptions from
     * the base handler are swallowed and the event is reported as unhandled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (noScroll) {
            false
        } else {
            try {
                super.onTouchEvent(event)
            } catch (ex: Exception) {
                //do nothing
                false
            }
        }
    }

    /**
     * Not intercepting leaves every touch to the children while noScroll is true.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (noScroll) {
            false
        } else try {
            super.onInterceptTouchEvent(event)
        } catch (ex: Exception) {
            //do nothing
            false
        }
    }

    constructor(context: Context) : super(context, null)

    override fun setCurrentItem(item: Int) {
        if (disableAnimation) {
            super.setCurrentItem(item, false)
        } else {
            super.setCurrentItem(item)
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (disableAnimation) {
            super.setCurrentItem(item, false)
        } else {
            super.setCurrentItem(item, smoothScroll)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        if (wrapContentHeight && mode != MeasureSpec.UNSPECIFIED) {
            var width = 0
            var height = 0
            // getDefaultSize returns the offered height for an AT_MOST or EXACTLY spec, so each
            // child is measured AT_MOST that height; for example, 800 px offered gives AT_MOST
            // 800.
            val baseHeightMeasureSpec = getDefaultSize(0, heightMeasureSpec)
            val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(baseHeightMeasureSpec, MeasureSpec.AT_MOST)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility != GONE) {
                    // A child with a fixed positive width is measured EXACTLY at that width, while
                    // match_parent or wrap_content children reuse the pager's own width spec.
                    val childWidthSpec = if (child.layoutParams.width > 0) {
                        MeasureSpec.makeMeasureSpec(child.layoutParams.width, MeasureSpec.EXACTLY)
                    } else {
                        widthMeasureSpec
                    }
                    child.measure(childWidthSpec, childWidthMeasureSpec)
                    height = Math.max(height, child.measuredHeight)
                    width = Math.max(width, child.measuredWidth)
                }
            }
            // The pager keeps the width spec it was offered; the largest child height becomes an
            // AT_MOST limit for the base measurement.
            val widthSpec = widthMeasureSpec
            // For example, children 300 and 450 px tall give AT_MOST 450, so the pager is no
            // taller than its tallest visible child.
            val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            super.onMeasure(widthSpec, heightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
