package com.bytedance.android.ehi.ui.view.widget

import android.view.MotionEvent

/**
 * A text span that takes the touches on its text: it gets the events under the finger, and a
 * cancel when the finger is elsewhere.
 */
interface TouchAwareSpan {
    fun onTouchEvent(e: MotionEvent)

    fun onCancel()
}
