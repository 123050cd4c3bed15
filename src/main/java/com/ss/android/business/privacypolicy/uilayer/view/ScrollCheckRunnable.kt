/*
 * Runs once after layout, captures the view and text layout heights, and registers a
 * ScrollChangedListener with them. If the layout is not built yet, it returns without registering.
 * Masks change only on later scrolls.
 */
package com.ss.android.business.privacypolicy.uilayer.view

import com.bytedance.android.ehi.ui.view.GTextView

// to check whether need to hide masks
class ScrollCheckRunnable(private val textView: GTextView, private val owner: PrivacyPolicyView) : Runnable {
    override fun run() {
        val textViewHeight: Int = textView.height
        val textLayoutHeight: Int = textView.layout?.height ?: return
        textView.viewTreeObserver?.addOnScrollChangedListener(
            ScrollChangedListener(
                textView,
                textViewHeight,
                textLayoutHeight,
                owner
            )
        )
    }
}
