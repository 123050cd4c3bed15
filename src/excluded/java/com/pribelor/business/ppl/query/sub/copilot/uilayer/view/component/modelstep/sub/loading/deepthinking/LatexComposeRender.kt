/*
 * Shows a piece of text either through a cached LaTeX view or through a plain text view. A LaTeX
 * view is used only when the render factory can create one for the thinking scene and useLatex
 * stays true. refreshChildView keeps exactly one of the two views attached. bindContent reads the
 * current style fields, builds a tex icon on the IO dispatcher and binds it to the LaTeX view, or
 * writes the text straight into the text view. After changing useLatex, call refreshChildView so
 * the visible child matches the path bindContent takes.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.edu.onetex.html.api.HtmlIconBuilder
import com.edu.onetex.latex.LaTeXParam
import com.edu.onetex.latex.TextSplitStyle
import com.edu.onetex.markdown.MarkdownIconBuilder
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.solve.onetex.OneTexRenderFactory
import com.pribelor.common.business.solve.onetex.OneTexScene
import com.ss.android.common.utility.extension.execute
import com.ss.android.common.utility.extension.getColorCompat
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import texsize.TexSize

class LatexComposeRender(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {
    /**
     * Null when the factory cannot create a LaTeX view; useLatex then starts false and only the
     * text view can be shown.
     */
    val latexView: CachedLaTeXView? = OneTexRenderFactory.createLaTeXViewIfReady(context, OneTexScene.PPL_THINKING) { viewContext ->
        CachedLaTeXView(viewContext, null, 0)
    }

    private val textView = GTextView(context)
    /**
     * Read on each bindContent as the width given to the tex layout; at its default of 0 nothing
     * else sets it here.
     */
    var texWidth: Float = 0f
    val gTextView: GTextView
    get() = textView

    enum class ContentType {
        OCR,
        MARKDOWN
    }

    var useLatex: Boolean = (latexView != null)

    // latex 透传参数
    var textColor: Int = getColorCompat(R.color.ui_standard_color_grey_text4)
    var textSize: Float = 14F
    var fontName: String = "ehi_ui_roboto_regular"
    /**
     * Passed through unchanged as numberOfLines in the LaTeX parameters.
     */
    var numberOfLines: Int = -1

    var slipStyle: TextSplitStyle = TextSplitStyle.SPLIT_STYLE_WORD

    init {
        refreshChildView()
    }

    fun refreshChildView() {
        // Clearing first means repeated calls never stack both children or add the same child
        // twice.
        removeAllViews()
        // The LaTeX view wraps its content and is centred vertically, while the text view fills
        // the width.
        val (childView, lp) = if (useLatex && latexView != null) {
            latexView to LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        } else {
            textView to LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        addView(childView, lp)
    }

    fun bindContent(text: String, contentType: ContentType = ContentType.OCR, lifecycleOwner: LifecycleOwner, onEnd: () -> Unit) {
        val view = latexView
        if (useLatex && view != null) {
            val wrapLatextRaw = (text)
            lifecycleOwner.lifecycleScope.launchTask {
                Logger.d("rowan-latex", "bindContent begin: ${wrapLatextRaw}")
                // textSize and texWidth are read when this block runs, so values changed after the
                // call but before the block runs are still picked up.
                val texIcon = withContext(Dispatchers.IO) {
                    val textSize = textSize.toInt()
                    val texWidth = texWidth
                    val density = context.resources.displayMetrics.density
                    execute({
                        val param = LaTeXParam(
                            latexRaw = wrapLatextRaw,
                            textWidth = TexSize(texWidth, 0),
                            textSize = TexSize(textSize, 1),
                            density = density,
                            baseLineRatio = 0.5,
                            placeHolderColor = getColorCompat(R.color.ui_standard_color_grey_text4),
                            bubbleColor = getColorCompat(R.color.ui_standard_color_transparent),
                            splitStyle = slipStyle,
                            numberOfLines = numberOfLines,
                            fontName = fontName,
                            enableLatex = SettingManagerDelegator.solvingSettings().enableNewLatex
                        )
                        // OCR text is built with the HTML builder and MARKDOWN text with the
                        // markdown builder, both from the same parameters.
                        when (contentType) {
                            ContentType.OCR -> HtmlIconBuilder(param).build()
                            ContentType.MARKDOWN -> MarkdownIconBuilder(param).build()
                        }
                    }, null)
                }
                // When no icon comes back, nothing is bound, but onEnd below still runs.
                texIcon?.let {
                    Logger.d("rowan-latex", "bindContent end: ${wrapLatextRaw},  $texWidth| ${it.height}, ${it.width}")
                    execute({
                        view.bindTexIcon(it)
                    }, null)
                }
                // In the LaTeX path onEnd runs only after the coroutine finishes, so callers
                // cannot assume the content is bound when bindContent returns.
                onEnd()
            }
        } else {
            // The plain path is synchronous: the text is set and onEnd is called before returning.
            textView.text = text
            onEnd()
        }
    }
}
