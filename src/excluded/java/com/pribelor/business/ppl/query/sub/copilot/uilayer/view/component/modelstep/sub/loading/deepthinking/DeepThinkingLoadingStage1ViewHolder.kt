/*
 * Shows the first deep-thinking loading stage as at most two lines of markdown, drawn by a
 * LatexComposeRender inside a fading container capped at 200dp. bind ignores any state that is not
 * a DeepThinkingLoading in stage S1. It re-renders only when the thinking text changed, and
 * dispatches DeepThinkingFinishAction through reduce when the text first turns finished.
 * lastLoading is the baseline for bind's comparisons and also the text source for doBindContent,
 * which retries every 100 ms until the render view has a width.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.dip2Px
import com.edu.onetex.latex.TextSplitStyle
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.color
import com.ss.android.common.utility.extension.launch
import com.ss.android.common.utility.extension.setFadeMask
import com.ss.android.common.utility.extension.setVisible
import kotlinx.coroutines.delay
import logging.Logger
import app.dispatch.ViewAction

internal class DeepThinkingLoadingStage1ViewHolder(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val reduce: (action: ViewAction) -> Unit
) : DeepThinkingLoadingView {

    override val contentLayout: DeepThinkingContentLayout

    /**
     * A getter, so each read builds a new params object: full width, pinned on all four sides,
     * with a 24dp start margin and a 3dp top margin.
     */
    override val layoutParams: ConstraintLayout.LayoutParams
        get() = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = BaseApplication.appContext.dip2Px(24).toInt()
            topMargin = BaseApplication.appContext.dip2Px(3).toInt()
        }

    private val latexRender: LatexComposeRender

    init {
        contentLayout = DeepThinkingContentLayout(context)
        latexRender = LatexComposeRender(context)
        // Resolved once, so the render view and its gTextView share the same grey.
        val normalTextColor = color(R.color.ui_standard_color_grey_text5)
        contentLayout.contentFadeInAnimTime = 300
        // The 200dp cap is also the threshold the bottom-mask predicate checks against.
        contentLayout.maxHeight = BaseApplication.appContext.dip2Px(200).toInt()
        contentLayout.addView(
            latexRender,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        contentLayout.setPadding(0, BaseApplication.appContext.dip2Px(12).toInt(), 0, 0)
        // The text starts at the top, so a top mask is never requested.
        contentLayout.inTimeNeedTopMask = {
            false
        }
        // Masks the bottom only while the rendered content overflows the cap; at density 2 the cap
        // is 400px, so a 450px render is masked and a 300px one is not.
        contentLayout.inTimeNeedBottomMask = {
            latexRender.height > contentLayout.maxHeight
        }
        latexRender.textSize = 14f
        latexRender.textColor = normalTextColor
        latexRender.fontName = "ehi_ui_roboto_regular"
        latexRender.numberOfLines = 2
        latexRender.slipStyle = TextSplitStyle.SPLIT_STYLE_WORD
        latexRender.gTextView.setTextStyle(TextStyle.P1_regular)
        latexRender.gTextView.setTextColor(normalTextColor)
        latexRender.gTextView.maxLines = 2
        latexRender.gTextView.ellipsize = TextUtils.TruncateAt.END
        setFadeMask(contentLayout)
    }

    /**
     * Holds the previous S1 state and stays null until the first S1 bind; an equal repeat state
     * skips re-rendering.
     */
    private var lastLoading: DeepThinkingLoading? = null

    override fun bind(modelType: UIState.Normal.ModelKeyState, uiState: UIState.Normal.ModelStageUIState) {
        (uiState as? DeepThinkingLoading)?.also { loading ->
            if (loading.stageType == StageType.S1) {
                if (loading != lastLoading && loading.stageType == StageType.S1) {
                    // Only a text change re-renders; a state whose finished flag flips while the
                    // text stays the same does not redraw.
                    if (loading.thinkingText.text != lastLoading?.thinkingText?.text) {
                        doBindContent(loading.thinkingText.text)
                    }
                    val finished = loading.stageType == StageType.S1 && loading.thinkingText.isFinished
                    // Evaluates to false when there is no previous state, so a state that is
                    // already finished on its first bind still dispatches the action.
                    val lastFinished =
                        lastLoading?.stageType == StageType.S1 && lastLoading?.thinkingText?.isFinished ?: false
                    if (finished && !lastFinished) { // 只会发送一次
                        reduce.invoke(UIAction.DeepThinkingFinishAction(0, modelType, loading))
                    }
                }
                // Runs on every S1 bind, even an unchanged one; blank or whitespace-only text
                // hides the container.
                contentLayout.setVisible(!loading.thinkingText.text.isBlank())
                lastLoading = loading
            }
        }
    }

    private fun doBindContent(text: String? = null) {
        // A zero width means the view has not been laid out yet, and the content cannot be
        // measured against it.
        if (latexRender.width == 0) {
            lifecycleOwner.lifecycleScope.launch {
                delay(100)
                // Rereads lastLoading rather than the argument, so the retry picks up the newest
                // text bound while it waited; it keeps retrying until the width is non-zero or the
                // lifecycle scope is cancelled.
                doBindContent(lastLoading?.thinkingText?.text)
                return@launch
            }
        } else {
            (text ?: lastLoading?.thinkingText?.text)?.also { content ->
                Logger.instance.dOnlyDebug("DeepThinkingLoadingStage1ViewHolder", "doBindContent: $content", true)
                // texWidth is refreshed from the measured width before every render.
                latexRender.texWidth = latexRender.width
                latexRender.bindContent(content, LatexComposeRender.ContentType.MARKDOWN, lifecycleOwner) {
                }
            }
        }
    }

    companion object {

    }
}
