/*
 * Shows the S1 stage of a deep-thinking loading state as up to two lines of markdown text inside a
 * height-capped, height-animating scroll container. bind ignores every state that is not an S1
 * DeepThinkingLoading. It re-renders only when the text changes, and it sends a finish action
 * once, at the moment the content first becomes finished. Rendering waits until the render view
 * has a nonzero width, retrying every 100 ms and then using the latest bound text. lastLoading is
 * the shared state behind change detection, the finish edge and those delayed retries.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.edu.onetex.latex.TextSplitStyle
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.adaptToContent
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.common.utility.extension.setVisible
import kotlinx.coroutines.delay
import logging.AppLoggerExt
import app.dispatch.ViewAction

/**
 * 深度思考 加载条的组件，用于 S1 阶段展示的加载内容
 *
 * @param reduce reduce the view action
 */
internal class DeepThinkingLoadingStage1ViewHolder(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val reduce: (ViewAction) -> Unit,
) : DeepThinkingLoadingComponent {

    /**
     * 上一次绑定的加载状态
     */
    private var lastLoading: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading? = null

    /**
     * 包含内容，采用定制的容器，用于动画
     */
    override val contentLayout = DeepThinkingContentLayout(context)

    /**
     * 内容渲染view，采用自定义的渲染view
     */
    private val latexRender = LatexComposeRender(context)

    /**
     * 全部布局参数
     */
    override val layoutParams: ConstraintLayout.LayoutParams
        get() {
            // Each read builds a new instance: full parent width, wrapped height, constrained to
            // all four parent edges, with a 24dp start margin and a 3dp top margin.
            return ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).also {
                it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                it.marginStart = UIUtils.dpToPx(BaseApplication.appContext, 24).toInt()
                it.topMargin = UIUtils.dpToPx(BaseApplication.appContext, 3).toInt()
            }
        }

    init {
        val textColor = getColor(R.color.ui_standard_color_grey_text5)
        contentLayout.contentFadeInAnimTime = 300
        // Beyond 200dp the container's onMeasure clamps its height, and the bottom-mask lambda
        // below starts returning true.
        contentLayout.maxHeight = UIUtils.dpToPx(BaseApplication.appContext, 200).toInt()
        contentLayout.addView(latexRender, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        contentLayout.setPadding(0, UIUtils.dpToPx(BaseApplication.appContext, 12).toInt(), 0, 0)

        // Returning false suppresses the top fade entirely, even after the container has been
        // scrolled.
        contentLayout.inTimeNeedTopMask = {
            false
        }
        // Evaluated on every dispatchDraw of the container, so the bottom fade follows the
        // rendered height as it grows.
        contentLayout.inTimeNeedBottomMask = {
            // 如果内容高度超过了最大允许的高度，就需要底部遮罩
            latexRender.height > contentLayout.maxHeight
        }
        latexRender.textSize = 14f
        latexRender.textColor = textColor
        latexRender.fontName = "ehi_ui_roboto_regular"
        latexRender.numberOfLines = 2
        latexRender.slipStyle = TextSplitStyle.SPLIT_STYLE_WORD
        // 设置两层的 text相关的param
        latexRender.gTextView.setTextStyle(TextStyle.P1_regular)
        latexRender.gTextView.setTextColor(textColor)
        // The inner text view is also capped at two lines and ellipsized at the end, matching
        // numberOfLines on the render.
        latexRender.gTextView.maxLines = 2
        latexRender.gTextView.ellipsize = android.text.TextUtils.TruncateAt.END
        contentLayout.adaptToContent()
    }

    override fun bind(modelType: UIState.Normal.ModelType, uiState: UIState.Normal.ModelStageUIState) {
        // Any other state type or stage returns immediately, leaving lastLoading and the
        // visibility untouched.
        if (uiState is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading && uiState.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1) {
            // An identical state skips both re-rendering and the finish check, but visibility and
            // lastLoading below are still refreshed.
            if (uiState != lastLoading && uiState.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1) {
                // 内容发生变化的时候，重新渲染文本
                if (uiState.content.text != lastLoading?.content?.text) {
                    checkDoBind(uiState.content.text)
                }
                val isS1Finished = uiState.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1 && uiState.content.finished
                val isLastS1Finished = lastLoading?.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1 && lastLoading?.content?.finished == true
                // Edge detection: the action fires only when the previous state was missing or
                // unfinished. For example, with the previous finished=false and the new
                // finished=true, reduce runs once; a later state that is still finished does not
                // fire it again.
                if (isS1Finished && !isLastS1Finished) {
                    // S1的内容已经结束
                    reduce(UIAction.DeepThinkingFinishAction(0, modelType, uiState))
                }
            }
            // Blank or whitespace-only text hides the whole container.
            setVisible(
                contentLayout,
                !uiState.content.text.isBlank(),
            )
            // Stored only after the comparisons above, so they compare against the previous state.
            lastLoading = uiState
        }
    }

    /**
     * check 是否内容绑定，判断当前宽度是否0，如果是0就是还未完成
     *
     * @param text 文本
     */
    private fun checkDoBind(text: String?) {
        // A zero width means the render is not laid out yet. The retry reads lastLoading after 100
        // ms, so the newest text wins over the text passed to the first call, and it keeps
        // retrying while the width stays 0.
        if (latexRender.width == 0) {
            lifecycleOwner.lifecycleScope.launchTask {
                delay(100)
                checkDoBind(lastLoading?.content?.text)
            }
        } else {
            // A null argument falls back to the last bound text.
            doBindContent(text ?: lastLoading?.content?.text)
        }
    }

    /**
     * 执行绑定文本到渲染view
     *
     * @param text 文本
     */
    private fun doBindContent(text: String?) {
        // Null text renders nothing and leaves the previous content in place.
        text?.let {
            AppLoggerExt.reporter.dOnlyDebug("DeepThinkingLoadingStage1ViewHolder", "doBindContent: $it", true)
            // Passes the current laid-out width, which checkDoBind guarantees is nonzero, so the
            // content wraps to the visible width.
            latexRender.setTexWidth(latexRender.width)
            latexRender.bindContent(it, LatexComposeRender.ContentType.MARKDOWN, lifecycleOwner) {}
        }
    }
}
