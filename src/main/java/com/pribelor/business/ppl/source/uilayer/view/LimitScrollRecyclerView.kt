/*
 * A RecyclerView that hands each touch event to an optional listener before normal dispatch, so a
 * caller sees every gesture.
 */
package com.pribelor.business.ppl.source.uilayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// 用于标记拖拽父布局时可以拖拽
public class LimitScrollRecyclerView: RecyclerView {
    // 接收该 View 分发的所有触摸事件
    public fun interface TouchEventListener {
        public fun onTouchEvent(ev: MotionEvent?)
    }

    public var allTouchEventListener: TouchEventListener? = null

    public constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0)

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        allTouchEventListener?.onTouchEvent(e)
        // The listener cannot consume events; the result comes from normal dispatch.
        return super.dispatchTouchEvent(e)
    }
}
