/*
 * Provides a NestedScrollView that routes every dispatched touch through a
 * ChildNestedScrollHelper, so its parent is blocked from intercepting while it can still scroll.
 * Scrolling can also be turned off, in which case touches are swallowed without moving the
 * content.
 */
package com.ss.android.ui_standard.nested

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import logging.Logger

/**
 * 自身可滚动时阻止父容器拦截触摸事件的 NestedScrollView
 */
open class ChildNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val helper: ChildNestedScrollHelper by lazy {
        ChildNestedScrollHelper(this)
    }
    private var scrollEnabled = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The helper sees each event before the normal dispatch, so the parent's intercept flag is
        // already set when interception is decided.
        helper.handleTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When scrolling is off, returning true consumes the touch without scrolling.
        return if (scrollEnabled){
            try {
                super.onTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                Logger.e("ChildNestedScrollView", e.toString())
                false
            }
        } else true
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        // Passing the request on keeps the helper from releasing the parent while a descendant
        // wants the gesture.
        helper.disallowIntercept(disallowIntercept)
    }

    fun setScrollEnable(enable: Boolean){
        scrollEnabled = enable
    }

}
