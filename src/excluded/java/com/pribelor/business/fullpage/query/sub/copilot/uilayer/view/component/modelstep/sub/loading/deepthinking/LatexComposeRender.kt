/*
 * A FrameLayout that holds one child, a LaTeX view when the factory could create one and otherwise
 * a plain GTextView, chosen once when the view is built. bindContent reads the public style fields
 * at call time. It builds a LaTeXParam off the main path on the IO dispatcher, turns it into an
 * icon with the HTML or Markdown builder, then binds that icon back on the coroutine's own
 * context. Set the style fields and texWidth before calling bindContent, because later changes do
 * not affect an icon that is already built.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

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
import com.ss.android.common.utility.extension.ResourceExtKt
import com.ss.android.common.utility.extension.launch
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import texsize.TexSize

/**
 * Renders content with a latex view when one is available,
 * otherwise falls back to a plain text view.
 */
class LatexComposeRender @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // latex formula view
    private val latexView = OneTexRenderFactory.createLaTeXViewIfReady(context, OneTexScene.FULLPAGE_THINKING) {
        // The factory may return null, and then this instance always uses the plain text path.
        LaTeXView(it, null, 0)
    }

    // plain text view 
    val gTextView = GTextView(context)

    // whether the latex view is used instead of the plain text view
    private var latexEnabled: Boolean = latexView != null

    // latex formula width
    var texWidth: Float = 0f

    /**
     * Only the latex path reads these style values. The GTextView fallback sets its text but does
     * not apply this color, size, font or line setting.
     */
    var textColor: Int = ResourceExtKt.getColor(R.color.ui_standard_color_grey_text4)
    var textSize: Float = 14f
    var fontName: String = "ehi_ui_roboto_regular"
    var numberOfLines: Int = -1
    var slipStyle: TextSplitStyle = TextSplitStyle.SPLIT_STYLE_WORD

    init {
        // The choice of child is made only here, since the shown code never reassigns
        // latexEnabled.
        updateChildView()
    }

    private fun updateChildView() {
        // This clears any previous child, so the layout never holds both views at once.
        removeAllViews()
        val (childView, layoutParam) = if (latexEnabled && latexView != null) {
            // The latex child wraps its content and is centered vertically, while the text child
            // fills the width.
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }.let {
                latexView to it
            }
        } else {
            gTextView to LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        addView(childView, layoutParam)
    }

    fun bindContent(text: String, contentType: ContentType, lifecycleOwner: LifecycleOwner, onEnd: () -> Unit) {
        // A local copy lets the null check carry into the coroutine lambda without further checks.
        val view = latexView
        if (latexEnabled && view != null) {
            lifecycleOwner.lifecycleScope.launch {
                Logger.d("latex-render", "bindContent begin: $text")
                withContext(Dispatchers.IO) {
                    // The float size is truncated, so 14.5f becomes 14 before it is wrapped as a
                    // TexSize.
                    val textSize = this@LatexComposeRender.textSize.toInt()
                    val maxWidth = this@LatexComposeRender.texWidth
                    val density = context.resources.displayMetrics.density
                    // If runSafely yields null, the ?.let below is skipped and nothing is bound,
                    // but onEnd still runs.
                    runSafely {
                        LaTeXParam(
                            latexFormula = text,
                            width = TexSize(value = maxWidth, unit = 0),
                            textSize = TexSize(value = textSize, unit = 1),
                            densityDpi = density,
                            textColor = this@LatexComposeRender.textColor,
                            fontFamily = fontName,
                            numberOfLines = numberOfLines,
                            enableAutoEnter = SettingManagerDelegator.solvingSettings().enableMathFormat,
                            slipStyle = slipStyle,
                            backgroundColor = ResourceExtKt.getColor(R.color.ui_standard_color_transparent),
                            lineWeight = 0.5
                        ).let { param ->
                            when (contentType) {
                                // OCR text is built with the HTML builder and MARKDOWN text with
                                // the Markdown builder.
                                ContentType.OCR -> {
                                    HtmlIconBuilder(param).build()
                                }

                                ContentType.MARKDOWN -> {
                                    MarkdownIconBuilder(param).build()
                                }
                            }
                        }
                    }
                }?.let {
                    Logger.d(
                        "latex-render",
                        "bindContent end: $text,  ${this@LatexComposeRender.texWidth}| ${it.height}, ${it.width}"
                    )
                    // Binding happens after withContext returns, so it runs on the launching
                    // context and not on the IO dispatcher.
                    runSafely {
                        view.bindTexIcon(it)
                    }
                }
                // onEnd runs after the bind attempt whether or not an icon was produced.
                onEnd()
            }
        } else {
            // The fallback is synchronous, so onEnd runs before bindContent returns.
            gTextView.text = text
            onEnd()
        }
    }

    enum class ContentType {
        OCR,
        MARKDOWN,
    }
}
