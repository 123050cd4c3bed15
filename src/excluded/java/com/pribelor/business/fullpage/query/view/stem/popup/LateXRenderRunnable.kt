/*
 * Renders the state's ocrText as LaTeX, and uses renderFallback instead when buildTexIcon returns
 * null.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import com.edu.onetex.latex.view.LaTeXView
import com.ss.android.common.utility.extension.runSafely

internal class LateXRenderRunnable(
  private val latexView: LaTeXView,
  private val render: LateXOcrRender,
  private val uiState: StemEditState
) : Runnable {
  override fun run() {
    render.run {
      val latexResult = buildTexIcon(uiState.ocrText)
      if (latexResult == null) {
        renderFallback(latexView, render, uiState)
      } else {
        runSafely({
          latexView.setData(latexResult)
          latexView.renderTex()
        }, null)
        // Posting defers the height check until after layout, so a formula that rendered almost
        // flat is caught and replaced by the fallback.
        latexView.post(LateXOcrLayoutCheckRunnable(latexView, render, uiState))
      }
    }
  }
}
