/*
 * Calls checkShowBottomMask on the render on every scroll change in the observed view tree.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.view.ViewTreeObserver

class OcrScrollListener(val render: TextOcrRender) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        render.checkShowBottomMask()
    }
}
