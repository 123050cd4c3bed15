/*
 * Extends the platform link movement so that spans can react to touches. Each touch is mapped to a
 * character offset, and TouchAwareSpan instances at that offset and elsewhere are notified. The
 * default handling then runs in every case.
 */
package com.ss.android.ui_standard.textview

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.widget.TouchAwareSpan
import logging.Logger

/**
 * Before the default link handling, spans under the touch point get the raw event through
 * onTouchEvent, and every other TouchAwareSpan in the text gets onCancel. Spans that are not
 * TouchAwareSpan are ignored.
 */
object TouchEventLinkMovementMethod : LinkMovementMethod() {
    private const val TAG = "TouchEventInputLinkMovementMethod"

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (widget != null && event != null && buffer != null) {
            try {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val left = widget.totalPaddingLeft
                val top = widget.totalPaddingTop
                val scrollX = widget.scrollX
                val scrollY = widget.scrollY
                val layout = widget.layout
                // This is the same mapping the base class uses: subtract the padding and add the
                // scroll. A touch at x=120 with 20 px of left padding and no scroll lands 100 px
                // into the layout.
                val line = layout.getLineForVertical(y - top + scrollY)
                val off = layout.getOffsetForHorizontal(line, (x - left + scrollX).toFloat())
                val clickingSpan = buffer.getSpans(off, off, Any::class.java)  // 获取点击的span
                // Spans of every type are collected here. The safe casts below skip any span that
                // is not a TouchAwareSpan.
                val allSpans = buffer.getSpans(0, buffer.length, Any::class.java) // 获取所有span
                val notClickingSpans = mutableListOf<Any>() // 获取没有点击的span
                allSpans.filterNot { clickingSpan.contains(it) }.let {
                    notClickingSpans.addAll(it)
                }
                Logger.d( TAG, "allSpans: ${allSpans.size} clicking: ${clickingSpan.size} notClicking: ${notClickingSpans.size}")
                for (span in clickingSpan) {
                    (span as? TouchAwareSpan)?.onTouchEvent(event)
                }
                for (span in notClickingSpans) {
                    (span as? TouchAwareSpan)?.onCancel()
                }
            } catch (e: Exception) {
                // Any failure, such as a widget that has no layout yet, is only logged, and the
                // touch still goes on to the default handling.
                Logger.e(TAG, "notify touch event err: ${e.message}")
            }
        }

        // This runs even when an argument was null, so link clicks keep the base class's behaviour
        // and return value.
        return super.onTouchEvent(widget, buffer, event)
    }
}
