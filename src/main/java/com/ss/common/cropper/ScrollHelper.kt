package com.ss.common.cropper

import android.view.MotionEvent
import android.view.View

/**
 * Keeps a scrolling parent (such as the multi-crop pager) from taking over a gesture that starts
 * on the crop image, so pans and pinches reach the image.
 */
class ScrollHelper(view: View) : View.OnTouchListener {
    init {
        view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            v.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
