/*
 * Scroll listener that recomputes only the LaTeX renderer's scroll mask on every scroll change and
 * ignores the offsets.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.view.View

internal class LateXOcrScrollMaskListener(private val render: LateXOcrRender) : View.OnScrollChangeListener {
  override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    render.updateScrollMask()
  }

}
