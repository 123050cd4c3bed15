/*
 * A Runnable that shows or hides the stem view's two OCR text masks based on the rendered LaTeX
 * view's size at the moment it runs.
 */
package com.pribelor.business.ppl.query.view.stem

import com.bytedance.common.utility.UIUtils
import com.edu.onetex.latex.view.LaTeXView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setVisible

class OcrMaskRunnable(
    val view: QuestionStemView,
    val render: LaTeXView,
    val textWidth: Int,
) : Runnable {
    override fun run() {
        // The top mask is shown only when the render is taller than 40dp converted to pixels.
        view.binding.ocrTextMask.setVisible(
            render.height > UIUtils.dip2Px(BaseApplication.getInstance(), 40f).toInt()
        )

        // The end mask is shown when the text needs more width than the render has.
        view.binding.ocrTextEndMask.setVisible(textWidth > render.width)
    }
}
