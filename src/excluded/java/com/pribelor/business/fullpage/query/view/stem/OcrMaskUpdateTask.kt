/*
 * Runnable that reads the LaTeX view's current size and toggles the stem's bottom and end OCR
 * masks; OcrTextRenderTask posts it after rendering, so the size reflects the rendered text.
 */
package com.pribelor.business.fullpage.query.view.stem

import com.bytedance.common.utility.UIUtils
import com.edu.onetex.latex.view.LaTeXView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setVisible

internal class OcrMaskUpdateTask(
    private val stemView: QuestionStemView,
    private val latexView: LaTeXView,
    private val webViewWidthInPx: Int,
) : Runnable {
    override fun run() {
        // Height and width are read when the task runs, not when it is built; a view not yet laid
        // out reports 0 for both.
        val heightInPx = latexView.height
        // 内容高于 40dp 时显示底部遮罩
        stemView.binding.ocrTextMask.setVisible(
            heightInPx > UIUtils.dip2Px(BaseApplication.getInstance(), 40f).toInt(),
        )
        // 内容宽于容器时显示末尾遮罩
        stemView.binding.ocrTextEndMask.setVisible(webViewWidthInPx > latexView.width)
    }
}
