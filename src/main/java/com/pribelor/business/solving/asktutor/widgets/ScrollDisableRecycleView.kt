/*
 * RecyclerView whose touch scrolling can be switched off by a flag that is checked on every touch
 * event.
 */
package com.pribelor.business.solving.asktutor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 可禁用触摸滚动的RecyclerView
 */
class ScrollDisableRecycleView(context: Context, attrs: AttributeSet?) :
        RecyclerView(context, attrs, 0) {

    /**
     * 为true时不处理触摸事件
     */
    var disableScroll: Boolean = false

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Returning false declines the event, so the list ignores the touch.
        return if (disableScroll) false else super.onTouchEvent(e)
    }
}
