/*
 * Runnable that has QuestionStemView build OCR text into the LaTeX view, marks LaTeX generation
 * successful once text is generated, and posts an OcrMaskUpdateTask with the width reported at
 * render end.
 */
package com.pribelor.business.fullpage.query.view.stem

import com.edu.onetex.latex.view.LaTeXView

/**
 * 在 [latexView] 上构建并渲染 OCR 题干文本。
 */
internal class OcrTextRenderTask(
    private val newText: String,
    private val stemView: QuestionStemView,
    private val latexView: LaTeXView,
) : Runnable {
    override fun run() {
        stemView.doBuildLatexOcrText(
            latexView,
            newText,
            { onOcrTextGenerate() },
            { widthInPx: Int -> onOcrTextRenderEnd(widthInPx) },
        )
    }

    /**
     * 渲染结束后按内容宽度刷新遮罩。
     */
    private fun onOcrTextRenderEnd(widthInPx: Int) {
        latexView.post(OcrMaskUpdateTask(stemView, latexView, widthInPx))
    }

    private fun onOcrTextGenerate() {
        // Writes only when the value is not already true (null counts as not true), so repeated
        // generate callbacks do not set it again.
        if (stemView.statusNotifier.latexGenerateSuccess.value != true) {
            stemView.statusNotifier.latexGenerateSuccess.value = true
        }
    }
}
