/*
 * Renders the OCR text of a stem edit state as a LaTeX image inside a scroll container and reports
 * whether that content can still scroll. When onSelectionChanged sees ocrText differ from the
 * previous state, it posts a runnable to the parent container. renderTexState then strips the tex
 * tags, builds an icon bounded by the container width, binds it to the LaTeXView and posts a
 * refresh runnable. The two dispatch methods read whether the content can scroll further and pass
 * that to the optional callbacks.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.content.Context
import android.view.ViewGroup
import com.renvenia.android.h.intelligence.R
import com.edu.onetex.html.api.HtmlIconBuilder
import com.edu.onetex.latex.LaTeXParam
import com.edu.onetex.latex.view.LaTeXView
import com.ss.android.common.utility.extension.getColorCompat
import com.ss.android.common.utility.extension.tryCatchWithHandler
import tex.TexSize

/**
 * tex renderer
 */
class LateXOcrRender(parent: ViewGroup) : OnPopupSelectionListener {

    val container: ViewGroup = parent

    val context: Context = parent.context

    /**
     * Receives true while sv can still scroll further down; while it is null, nobody is told.
     */
    var verticalScrollListener: ((Boolean) -> Unit)? = null

    var horizontalScrollListener: ((Boolean) -> Unit)? = null

    // Tex 滚动容器
    private val scrollView: ScrollContainerView = ScrollContainerView(context).apply {
        // 隐藏两个内置滚动条
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
        // The -2 params are WRAP_CONTENT in both directions, so the measure view's size follows
        // the rendered formula.
        sv.addView(LaTeXMeasureView(context), ViewGroup.LayoutParams(-2, -2))
        // 设置滚动监听器
        sv.setOnScrollChangeListener(LateXOcrScrollRefreshListener(this@LateXOcrRender))
        setOnScrollChangeListener(LateXOcrScrollMaskListener(this@LateXOcrRender))
    }

    /**
     * 状态中的 ocr 文本变化时，重新进行 tex 渲染
     */
    override fun onSelectionChanged(newUiState: StemEditState, oldUiState: StemEditState?) {
        // The LaTeXView is found two child levels below scrollView; if any level is missing or of
        // another type, the update is skipped silently.
        val scroll = scrollView as? ViewGroup ?: return
        val layer2 = scroll.getChildAt(0) as? ViewGroup ?: return
        val renderView = layer2.getChildAt(0) as? LaTeXView ?: return

        // change tex content
        if (newUiState.ocrText != oldUiState?.ocrText) {
            // Posting runs the render later on the UI thread instead of inside this callback; the
            // render reads container.width at that later time.
            container.post(LateXRenderRunnable(renderView, this, newUiState))
        }
    }

    companion object {
        @JvmStatic
        fun renderTexState(view: LaTeXView, render: LateXOcrRender, state: StemEditState) {
            val text = extractOcrTexContent(state)
            val icon = tryCatchWithHandler({
                val textColor = getColorCompat(R.color.ui_standard_color_grey_text4)
                val bgColor = getColorCompat(R.color.ui_standard_color_transparent)
                // Only the width comes from the layout: a 1080 px wide container gives a maxSize
                // width of 1080f.
                val availableWidth = render.container.width.toFloat()
                val size = TexSize(availableWidth, 0)
                val param = LaTeXParam(
                    text = text,
                    maxSize = size,
                    textSize = TexSize(16f, 1),
                    pixelDensity = render.context.resources.displayMetrics.density,
                    textColor = textColor,
                    backgroundColor = bgColor,
                    overrideFontFamily = "ehi_ui_roboto_regular",
                )
                HtmlIconBuilder(param).build()
            }, null)
            // A null icon leaves the view's current content in place, but the refresh runnable
            // below is still posted.
            icon?.let {
                tryCatchWithHandler({
                    view.bindTexIcon(it)
                }, null)
            }
            view.post(LateXOcrRefreshRunnable(render))
        }

        private fun extractOcrTexContent(state: StemEditState): String {
            val ocrText = state.ocrText
            // Every occurrence of each tag is removed, not only at the ends: "<tex>a+b</tex>"
            // becomes "a+b".
            return ocrText
                .replace("<tex>", "")
                .replace("</tex>", "")
        }
    }

    /**
     * 纵向滚动状态变化时通知外部
     */
    fun dispatchVerticalScroll() {
        // Vertical ability is read from sv, but horizontal ability is read from the outer
        // container; direction 1 asks about scrolling further down.
        verticalScrollListener?.invoke(scrollView.sv.canScrollVertically(1))
    }


    /**
     * 横向滚动状态变化时通知外部
     */
    fun dispatchHorizontalScroll() {
        // Direction 1 asks whether the content can still scroll further to the right.
        horizontalScrollListener?.invoke(scrollView.canScrollHorizontally(1))
    }
}
