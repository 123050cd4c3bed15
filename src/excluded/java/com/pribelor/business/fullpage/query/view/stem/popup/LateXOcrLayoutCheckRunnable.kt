/*
 * Runs once a LaTeX render has been posted. It refreshes the renderer's scroll mask and scroll
 * state, then calls renderFallback if the view came out under 3 dp tall.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import com.bytedance.common.utility.UIUtils
import com.edu.onetex.latex.view.LaTeXView
import com.ss.android.common.utility.context.BaseApplication

internal class LateXOcrLayoutCheckRunnable(
  private val latexView: LaTeXView,
  private val render: LateXOcrRender,
  private val uiState: StemEditState,
) : Runnable {
  override fun run() {
    render.run {
      updateScrollMask()
      refreshScrollState()
      // An almost flat view means the formula did not render
      if (latexView.height < UIUtils.dip2Px(BaseApplication.instance, 3f).toInt()) {
        renderFallback(latexView, render, uiState)
      }
    }
  }
}
