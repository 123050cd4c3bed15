/*
 * Pins section headers while scrolling. It walks the children of its first child and finds the
 * views tagged "sticky". Of these, it pins the last one whose top has scrolled above the visible
 * top. That view is shifted down to the scroll offset and raised above the others, and every other
 * sticky view is reset.
 */
package com.ss.android.ui_standard.sticky

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.ss.android.ui_standard.nested.ChildNestedScrollView

/**
 * Gives the pinned view an empty outline, so it casts no shadow.
 */
private class EmptyOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setEmpty()
    }
}

class StickyChildNestedScrollView(context: Context, attrs: AttributeSet?) :
    ChildNestedScrollView(
        context,
        attrs,
        0
    ) {

    private val stickyViews: ArrayList<View> = arrayListOf()

    private val realChildCount: Int
        get() {
            if (childCount == 0) return 0

            val w = getChildAt(0) as? ViewGroup ?: return 0

            return w.childCount
        }

    fun getRealChildAt(index: Int): View? {
        if (childCount == 0) return null

        val w = getChildAt(0) as? ViewGroup ?: return null

        return w.getChildAt(index)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val childCount = realChildCount
        if (childCount <= 0) return

        var lastStickyIndex = -1
        stickyViews.clear()

        for (i in 0 until childCount) {
            val child = getRealChildAt(i) ?: continue
            if ("sticky" == child.tag) {
                // 每次都清空一下
                child.translationY = 0f
                child.z = 0f
                child.elevation = 0f

                // A negative result means this view's top is above the scroll offset. The highest
                // such index wins.
                if (child.top - t < 0) {
                    lastStickyIndex = i
                }

                stickyViews.add(child)
            }
        }

        if (lastStickyIndex < 0) {
            return
        }

        val stickyView = getRealChildAt(lastStickyIndex) ?: return

        // Example: top 300 and offset 450 give 150, which draws the view at 450, the top of the
        // visible area.
        stickyView.translationY = (t - stickyView.top).toFloat()
        stickyView.z = (childCount + lastStickyIndex).toFloat() // 在id大时要获取正确z
        stickyView.elevation = 0f
        stickyView.outlineProvider = EmptyOutlineProvider()
    }

}
