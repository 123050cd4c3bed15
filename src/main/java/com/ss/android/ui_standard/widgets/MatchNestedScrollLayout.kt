/*
 * Measures itself at exactly the height of the nearest NestedScrollView ancestor once that
 * ancestor has a measured height, and otherwise uses the height spec it was given. The height is
 * cached in the companion object, so once it is positive every instance reuses the first value
 * found, whatever scroll view it sits in.
 */
package com.ss.android.ui_standard.widgets

import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView

class MatchNestedScrollLayout protected constructor() : FrameLayout(null) {

    companion object{
        /**
         * Shared by all instances; once set to a positive value it is never updated.
         */
        private var cachedParentHeight:Int = 0
    }
    var parentScrollView: NestedScrollView? = null
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cache comes first, so no ancestor search runs after the first height has been
        // recorded.
        val heightMeasure = if (cachedParentHeight > 0) {
            MeasureSpec.makeMeasureSpec(cachedParentHeight,MeasureSpec.EXACTLY)
        } else {
            if (parentScrollView == null) {
                // 向上查找父容器是否为NestedScrollView
                var parent = parent
                while (parent != null) {
                    if (parent is NestedScrollView) {
                        parentScrollView = parent
                        break
                    }
                    parent = parent.parent
                }
            }

            // 若父容器为NestedScrollView，则按其高度进行布局
            if(parentScrollView != null && parentScrollView!!.measuredHeight>0){
                cachedParentHeight = parentScrollView!!.measuredHeight
                MeasureSpec.makeMeasureSpec(cachedParentHeight,MeasureSpec.EXACTLY)
            }else{
                // Falls back to the incoming spec until the scroll view has been measured, for
                // example on the first pass.
                heightMeasureSpec
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasure)
    }

}
