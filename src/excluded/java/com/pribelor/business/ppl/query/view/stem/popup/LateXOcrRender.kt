/*
 * Renders OCR text as LaTeX inside nested scroll views and reports whether that content can still
 * scroll down or right. When onSelectionChanged sees new OCR text, it posts LateXBindDataRunnable
 * with the LaTeXView, this renderer and the state. bindTexData takes those same three values,
 * builds an icon no wider than the parent, binds it and posts LateXRefreshRunnable. The dispatch
 * methods forward scroll ability to whichever callbacks the owner has set.
 */
package com.pribelor.business.ppl.query.view.stem.popup

import android.view.ViewGroup
import com.renvenia.android.h.intelligence.R
import com.edu.onetex.html.api.HtmlIconBuilder
import com.edu.onetex.latex.LaTeXParam
import com.edu.onetex.latex.view.LaTeXView
import com.ss.android.common.utility.extension.getColorCompat
import com.ss.android.common.utility.extension.tryCatch
import tex.TexSize

class LateXOcrRender(private val parent: ViewGroup) : StemPopupListener {

    private val context = parent.context
    /**
     * Built during construction, so the StemLaTeXView exists before any state arrives.
     * LateXTopScrollListener goes on sv and LateXBottomScrollListener on the outer view, and both
     * hold this renderer.
     */
    private val scrollView = InterceptingScrollView(context).apply {
        val textView = StemLaTeXView(context)
        sv.addView(
            textView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        sv.setOnScrollChangeListener(LateXTopScrollListener(this@LateXOcrRender))
        setOnScrollChangeListener(LateXBottomScrollListener(this@LateXOcrRender))
    }

    /**
     * Fed by the dispatch methods below; while a callback is null, dispatching does nothing.
     */
    var onVerticalScrollChanged: ((canScrollVertically: Boolean) -> Unit)? = null
    var onHorizontalScrollChanged: ((canScrollHorizontally: Boolean) -> Unit)? = null

    /**
     * Expects the scroll view's first child to be a ViewGroup whose first child is the LaTeXView;
     * if either cast fails, nothing is bound. On the first call oldUiState is null, so any text
     * binds, and later calls skip an unchanged ocrText.
     */
    override fun onSelectionChanged(newUiState: StemEditUiState, oldUiState: StemEditUiState?) {
        (scrollView.getChildAt(0) as? ViewGroup)?.let { contentView ->
            (contentView.getChildAt(0) as? LaTeXView)?.let { latexView ->
                if (newUiState.ocrText != oldUiState?.ocrText) {
                    parent.post(LateXBindDataRunnable(latexView, this@LateXOcrRender, newUiState))
                }
            }
        }
    }

    fun dispatchVerticalScrollState() {
        val canScrollVertically = scrollView.sv.canScrollVertically(1) // 1 表示向下滑动
        onVerticalScrollChanged?.invoke(canScrollVertically)
    }

    fun dispatchHorizontalScrollState() {
        val canScrollHorizontally = scrollView.canScrollHorizontally(1) // 1 表示向右滑动
        onHorizontalScrollChanged?.invoke(canScrollHorizontally)
    }

    companion object {

        fun bindTexData(view: LaTeXView, render: LateXOcrRender, s: StemEditUiState) {
            // For example "<tex>x^2</tex>" becomes "x^2"; every occurrence of either tag is
            // removed.
            val text = s.ocrText.replace("<tex>", "").replace("</tex>", "")

            // If building the icon fails, the result is null and binding is skipped. A failed bind
            // is also caught, and in every case the refresh is still posted.
            tryCatch({
                val textColor = getColorCompat(R.color.ui_standard_color_grey_text4)
                val bgColor = getColorCompat(R.color.ui_standard_color_transparent)
                val texWidth = TexSize(render.parent.width.toFloat(), 0)
                val texFontSize = TexSize(16f, 1)
                val density = render.context.resources.displayMetrics.density
                val latexParam = LaTeXParam(
                    content = text,            // 要渲染的TeX内容
                    maxWidth = texWidth,               // 可渲染的最大宽度
                    fontSize = texFontSize,                 // TeX默认渲染字号
                    deviceDensity = density,          // 设备density
                    textColor = textColor,               // TeX渲染内容的前景色，用于显示文本、线条等
                    backgroundColor = bgColor,         // TeX渲染内容的背景色，用于填充画布
                    fontFamily = "ehi_ui_roboto_regular",
                )
                HtmlIconBuilder(latexParam).build()
            }, null)?.let { result ->
                tryCatch({
                    view.bindTexIcon(result)
                }, null)
            }

            view.post(LateXRefreshRunnable(render))
        }
    }

}
