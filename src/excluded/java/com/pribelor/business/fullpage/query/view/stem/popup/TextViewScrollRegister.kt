/*
 * When run, attaches a new OcrScrollListener for the render to the text view's tree observer, and
 * each run adds another one.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import com.bytedance.android.ehi.ui.view.GTextView

class TextViewScrollRegister(val textView:GTextView, val render:TextOcrRender) : Runnable{
    override fun run() {
        val vto = textView.viewTreeObserver
        vto?.addOnScrollChangedListener(OcrScrollListener(render))
    }
}
