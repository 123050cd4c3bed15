/*
 * Runnable that asks the render to recheck its bottom mask.
 */
package com.pribelor.business.ppl.query.view.stem.popup

class TextOcrRedrawTask(val ocrRender: TextOcrRender) : Runnable {
  override fun run() {
    ocrRender.checkShowBottomMask()
  }
}
