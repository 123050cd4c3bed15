/*
 * Rechecks the render's bottom mask on every scroll change in the observed view tree.
 */
package com.pribelor.business.ppl.query.view.stem.popup

import android.view.ViewTreeObserver

class TextOcrScrollListener(val ocrRender: TextOcrRender) :
  ViewTreeObserver.OnScrollChangedListener {
  override fun onScrollChanged() {
    ocrRender.checkShowBottomMask()
  }
}
