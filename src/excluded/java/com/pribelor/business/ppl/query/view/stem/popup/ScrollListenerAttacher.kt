/*
 * When run, registers a scroll listener on the text view's tree so the render rechecks its bottom
 * mask.
 */
package com.pribelor.business.ppl.query.view.stem.popup

import com.bytedance.android.ehi.ui.view.GTextView

// 为特定的文本视图附加了一个OnScrollChangedListener，以便在视图滚动时调用一个方法
class ScrollListenerAttacher(val textView: GTextView, val ocrRender: TextOcrRender) : Runnable {
  override fun run() {
    textView.viewTreeObserver?.addOnScrollChangedListener(TextOcrScrollListener(ocrRender))
  }
}
