/*
 * Posted task that updates the LaTeX renderer's scroll mask, then its scroll state.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

internal class LateXOcrRefreshRunnable(private val render: LateXOcrRender) : Runnable {
  override fun run() {
    render.updateScrollMask()
    render.refreshScrollState()
  }
}
