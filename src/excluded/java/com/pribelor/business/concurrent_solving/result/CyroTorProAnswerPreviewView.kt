/*
 * Shows an answer preview, an optional explanation preview and an image area, each text region
 * drawn either as an OneTex LaTeX icon or as a plain TextView fallback. render fills both text
 * regions at once with plain text. startOnetexRender builds icons on the IO dispatcher under a
 * mutex shared by every instance, then returns to the main thread and applies them through
 * applyPreview only if its version still equals renderVersion. applyPreview chooses the visible
 * child of each region through the *For lookups and sizes the container and masks, after which
 * scheduleCallback posts renderAction under the same version check. reset cancels the job, hides
 * every region and restores the default heights.
 */
package com.pribelor.business.concurrent_solving.result

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.bytedance.common.utility.UIUtils
import com.edu.onetex.latex.LaTeXParam
import com.edu.onetex.latex.TextSplitStyle
import com.edu.onetex.latex.graphic.FontStyle
import com.edu.onetex.latex.icon.LaTeXIcon
import com.edu.onetex.latex.view.LaTeXView
import com.edu.onetex.markdown.MarkdownIconBuilder
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.model.CyroTorProTextRenderPolicy
import com.pribelor.business.concurrent_solving.model.CyroTorTableDetector
import com.pribelor.common.business.solve.onetex.OneTexRenderFactory
import com.pribelor.common.business.solve.onetex.OneTexRuntime
import com.pribelor.common.business.solve.onetex.OneTexScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import databinding.ProAnswerPreviewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.cyrotor.action.ProAnswerPreview
import onetex.TexSize

/**
 * Concurrent Solving 中 Pro Step 答案预览组件。
 */
internal class CyroTorProAnswerPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    /**
     * 答案或解释对应的预览区域标识。
     */
    private enum class PreviewTarget {
        /**
         * Each lookup helper maps ANSWER to the answer* binding views and EXPLANATION to the
         * explanation* ones.
         */
        ANSWER,
        EXPLANATION
    }

    /**
     * 预览面板视图绑定对象。
     */
    private val binding: ProAnswerPreviewBinding

    /**
     * 答案 OneTex 渲染 View，仅在开关开启且 SO 可用时创建。
     */
    private var answerLatexView: LaTeXView? = null

    /**
     * 解释 OneTex 渲染 View，仅在开关开启且 SO 可用时创建。
     */
    private var explanationLatexView: LaTeXView? = null

    /**
     * 用于取消上一轮 onetex 渲染任务
     */
    private var job: Job? = null

    /**
     * 记录最新一次渲染请求，避免异步回调覆盖已切换的同级预览状态。
     */
    private var renderVersion = 0

    /**
     * 延迟触发渲染完成回调的任务。
     */
    private var pendingRunnable: AnswerPreviewDoneRunnable? = null

    /**
     * 渲染完成后要触发的回调。
     */
    var renderAction: (() -> Unit)? = null

    /**
     * 初始化答案和解释的 Latex 预览区域。
     */
    init {
        // Inflating with attachToRoot false and then adding the view lets the same root go to
        // ProAnswerPreviewBinding.bind; binding must be set before createLatexView reads its
        // containers.
        val root = LayoutInflater.from(context).inflate(R.layout.view_concurrent_solving_pro_answer_preview, this, false)
        addView(root)
        binding = ProAnswerPreviewBinding.bind(root)
        // Either call may return null, and a region whose LaTeXView is null always takes the
        // fallback TextView path in applyPreview.
        answerLatexView = createLatexView(binding.answerLatexContainer)
        explanationLatexView = createLatexView(binding.explanationLatexContainer)
    }

    /**
     * 以纯文本渲染答案和解释预览。
     *
     * @param preview 渲染内容。
     * @param policy 预览行数策略。
     * @param showExplanation 是否展示解释。
     */
    fun render(
        preview: ProAnswerPreview,
        policy: CyroTorProTextRenderPolicy,
        showExplanation: Boolean
    ) {
        // 按策略解析答案和解释的最大行数。
        val answerPolicy = policy.answerMaxLines
        val explanationLines = policy.explanationMaxLines

        // With icon null, applyPreview always takes the fallback path, so the 23 and 21 dp line
        // heights have no effect here; only the maxLines value reaches the TextView.
        applyPreview(
            icon = null,
            content = preview.answerMarkdown,
            maxLines = answerPolicy,
            lineHeightDp = 23,
            target = PreviewTarget.ANSWER
        )
        // When showExplanation is false the explanation region is not touched and keeps whatever
        // visibility it already had.
        if (showExplanation) {
            applyPreview(
                icon = null,
                content = preview.explanationMarkdown,
                maxLines = explanationLines,
                lineHeightDp = 21,
                target = PreviewTarget.EXPLANATION
            )
        }
    }

    /**
     * 在后台构建 OneTex 预览，版本未变化时应用到视图。
     *
     * @param version 本轮渲染版本。
     * @param preview 渲染内容。
     * @param policy 预览行数策略。
     * @param texWidth OneTex 渲染宽度（px）。
     */
    fun startOnetexRender(
        version: Int,
        preview: ProAnswerPreview,
        policy: CyroTorProTextRenderPolicy,
        texWidth: Int
    ) {
        // The job is cancelled and renderVersion updated before launching. renderPreview blocks
        // inside the mutex and has no suspension points, so the version check below is what drops
        // results from older requests.
        job?.cancel()
        renderVersion = version
        // After withContext the block resumes on the main dispatcher, so every view change below
        // runs on the UI thread.
        job = MainScope().launch {
            val rendered = withContext(Dispatchers.IO) {
                // The mutex lives in the companion object, so icon building is serialised across
                // all instances of this view; other requests wait on IO threads.
                mutex.withLock { renderPreview(preview, policy, texWidth) }
            }
            // 渲染期间已有新的请求时丢弃本轮结果。
            if (version != renderVersion) return@launch

            // This uses the same 100 dp rule as renderPreview. A null answer icon counts as height
            // 0, so a failed answer still lets the explanation show. At density 3 the limit is 300
            // px, and an answer icon 320 px tall hides the explanation.
            val shouldShowExplanation =
                preview.explanationMarkdown.isNotBlank() &&
                        (rendered.answerIcon?.height ?: 0) <= UIUtils.dip2Px(BaseApplication.instance, 100f).toInt()
            // Math-delimited answers get one line, which matches firstLinePolicy in renderPreview,
            // so the icon and its text fallback use the same limit.
            val answerLines = policy.answerMaxLines.let {
                if (CyroTorTableDetector.isMathDelimited(preview.answerMarkdown)) 1 else it
            }
            applyPreview(
                icon = rendered.answerIcon,
                content = preview.answerMarkdown,
                maxLines = answerLines,
                lineHeightDp = 23,
                target = PreviewTarget.ANSWER
            )
            if (shouldShowExplanation) {
                applyPreview(
                    icon = rendered.explanationIcon,
                    content = preview.explanationMarkdown,
                    maxLines = policy.explanationMaxLines,
                    lineHeightDp = 21,
                    target = PreviewTarget.EXPLANATION
                )
            } else {
                // The explanation is hidden directly and not through applyPreview, so any
                // explanation icon that was built is ignored.
                binding.explanationContainer.visibility = GONE
            }
            // Only this OneTex path schedules renderAction; render never does.
            scheduleCallback(version)
        }
    }

    /**
     * 渲染单个预览区域。
     *
     * @param icon OneTex 渲染图标。
     * @param content 原始文本内容。
     * @param maxLines 最大展示行数。
     * @param lineHeightDp 单行高度（dp）。
     * @param target 目标区域。
     */
    private fun applyPreview(
        icon: LaTeXIcon?,
        content: String,
        maxLines: Int,
        lineHeightDp: Int,
        target: PreviewTarget
    ) {
        // 内容为空或行数策略为 0 时不展示对应预览。
        if (content.isBlank() || maxLines <= 0) {
            // The early return leaves the fallback, LaTeX and mask views inside the container with
            // whatever visibility they already had.
            containerFor(target).visibility = GONE
            return
        }

        containerFor(target).visibility = VISIBLE

        // 当前区域对应的 LaTeXView
        val latexView = when (target) {
            PreviewTarget.ANSWER -> answerLatexView
            PreviewTarget.EXPLANATION -> explanationLatexView
        }

        // onetex 与 fallback TextView 互斥展示。
        val shouldUseOnetex = icon != null
        // The fallback is used whenever there is no icon or no LaTeXView. The container goes back
        // to WRAP_CONTENT, so the TextView's maxLines alone sets the height.
        if (!shouldUseOnetex || latexView == null) {
            // Both the FrameLayout that holds the LaTeXView and the LaTeXView itself are hidden.
            latexViewFor(target).visibility = GONE
            latexView?.visibility = GONE
            fallbackFor(target).apply {
                visibility = VISIBLE
                setMaxLines(maxLines)
                text = content
            }
            horizontalMaskFor(target).visibility = GONE
            verticalMaskFor(target).visibility = GONE
            containerFor(target).updateLayoutParams {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            return
        }

        // 展示 onetex。
        fallbackFor(target).visibility = GONE
        latexViewFor(target).visibility = VISIBLE
        latexView.visibility = VISIBLE
        // icon is non-null here because shouldUseOnetex was true to get past the check above.
        latexView.bindTexIcon(icon!!)

        // 图标高度，至少为一行高度
        val originalHeight = icon.height
        // The minimum height is always 21 dp, even for the answer region, whose line height is 23
        // dp.
        val lineHeight = UIUtils.dip2Px(BaseApplication.instance, 21f).toInt()
        val latexHeight = if (originalHeight < lineHeight) lineHeight else originalHeight
        // 最大展示高度
        val maxHeight: Int = UIUtils.dip2Px(BaseApplication.instance, 256f).toInt()
        // 表格按最大高度展示，公式只展示一行，其余按行数计算
        val showLatexHeight =
            if (CyroTorTableDetector.containsMarkdownTable(content)) 256
            else if (CyroTorTableDetector.isMathDelimited(content)) 44
            else (maxLines * lineHeightDp).coerceAtMost(256)

        // showLatexHeight is in dp. Tables get 256, math-delimited content gets 44, and other
        // content gets maxLines times lineHeightDp, capped at 256. For an answer with 3 lines,
        // 3×23 = 69 dp, which is 138 px at density 2. defaultHeight is then min(138, latexHeight),
        // so a 90 px icon stays 90 px and a 400 px icon is clipped to 138 px.
        val finalLatexHeight = UIUtils.dip2Px(BaseApplication.instance, showLatexHeight.toFloat()).toInt()
        val defaultHeight = finalLatexHeight.coerceAtMost(latexHeight)

        // 内容宽度超出时展示水平遮罩
        val needHorizontalMask = icon.width > width
        // 表格高度超出时展示垂直遮罩
        val needVerticalMask =
            CyroTorTableDetector.containsMarkdownTable(content) && latexHeight > maxHeight

        // The container height is fixed to defaultHeight, so any part of the icon beyond it is
        // clipped.
        containerFor(target).updateLayoutParams {
            height = defaultHeight
        }

        // The horizontal mask is one line tall, no taller than the container, and sits at the
        // bottom-end corner. The typed update fails with a cast error unless the mask's parent
        // supplies FrameLayout.LayoutParams.
        horizontalMaskFor(target).updateLayoutParams<FrameLayout.LayoutParams> {
            val maskHeight = UIUtils.dip2Px(BaseApplication.instance, lineHeightDp.toFloat()).toInt()
            height = if (maskHeight > defaultHeight) defaultHeight else maskHeight
            gravity = Gravity.BOTTOM or Gravity.END
        }
        // The mask compares icon.width with this view's current width; before layout that width is
        // 0, so any positive icon width shows the mask.
        horizontalMaskFor(target).visibility = if (needHorizontalMask) VISIBLE else GONE
        // Only tables show the vertical mask, and only when the floored icon height exceeds 256 dp
        // in px.
        verticalMaskFor(target).visibility = if (needVerticalMask) VISIBLE else GONE
    }

    /**
     * 使用 OneTex 生成文本预览图标。
     *
     * @param widthPx 预览最大宽度（px）。
     * @param maxLines 最大展示行数。
     * @param textSizeSp 文本字号（sp）。
     * @param textColor 文本颜色。
     * @param content 原始文本内容。
     * @param isAnswer 是否为答案内容。
     * @return 生成成功时返回 OneTex 图标。
     */
    private fun renderIcon(
        widthPx: Int,
        maxLines: Int,
        textSizeSp: Int,
        textColor: Int,
        content: String,
        isAnswer: Boolean
    ): LaTeXIcon? {
        // A null result makes applyPreview show plain text for that region.
        if (content.isBlank() || maxLines <= 0) return null

        val icon = buildIcon(
            width = widthPx,
            maxLines = maxLines,
            textSizeSp = textSizeSp,
            textColor = textColor,
            content = content,
            isAnswer = isAnswer
        ) ?: return null
        // An icon with width or height of 1 px or less counts as unusable.
        if (icon.width > 1 && icon.height > 1) return icon
        // 内容不可用时再用相同参数重试一次 onetex，仍不可用才 fallback 到纯文本。
        val retryIcon = buildIcon(
            width = widthPx,
            maxLines = maxLines,
            textSizeSp = textSizeSp,
            textColor = textColor,
            content = content,
            isAnswer = isAnswer
        ) ?: return null
        // If either build attempt throws, the null from buildIcon ends the method early; this
        // warning covers only a second icon that was built but is still too small.
        if (retryIcon.width > 1 && retryIcon.height > 1) return retryIcon
        CyroTorLogger.w(
            TAG,
            "Onetex preview is unusable, fallback to plain text, " +
                    "isAnswer=$isAnswer, contentLength=${content.length}, " +
                    "width=${retryIcon.width}, height=${retryIcon.height}"
        )
        return null
    }

    /**
     * 依次构建答案和解释的预览图标。
     *
     * @param preview 渲染内容。
     * @param policy 预览行数策略。
     * @param widthPx 渲染宽度（px）。
     * @return 答案和解释预览图标。
     */
    private fun renderPreview(
        preview: ProAnswerPreview,
        policy: CyroTorProTextRenderPolicy,
        widthPx: Int
    ): RenderedPreview {
        // 公式只渲染一行
        val firstLinePolicy = policy.answerMaxLines.let {
            // This row limit reaches buildIcon as maxRow, and startOnetexRender repeats the same
            // choice for the fallback.
            if (CyroTorTableDetector.isMathDelimited(preview.answerMarkdown)) 1 else it
        }
        // 公式按 4 倍宽度渲染
        val rawTween = if (CyroTorTableDetector.isMathDelimited(preview.answerMarkdown)) {
            // rawTween is four times the width for math-delimited answers, so 300 px becomes 1200
            // px. Such an icon can come out wider than the view, and applyPreview then shows the
            // horizontal mask.
            widthPx * 4
        } else widthPx
        // This runs on an IO thread while holding the mutex; the colour lookups here read the
        // view's context.
        val answerIcon = renderIcon(
            widthPx = rawTween,
            maxLines = firstLinePolicy,
            textSizeSp = 16,
            textColor = ContextCompat.getColor(context, R.color.concurrent_solving_text_primary),
            content = preview.answerMarkdown,
            isAnswer = true
        )

        // The same 100 dp rule as in startOnetexRender skips building an explanation icon when it
        // would be hidden anyway.
        val shouldRenderExplanation =
            preview.explanationMarkdown.isNotBlank() &&
                    (answerIcon?.height ?: 0) <= UIUtils.dip2Px(BaseApplication.instance, 100f).toInt()

        val explanationIcon = if (shouldRenderExplanation) {
            renderIcon(
                widthPx = widthPx,
                maxLines = policy.explanationMaxLines,
                textSizeSp = 14,
                textColor = ContextCompat.getColor(context, R.color.concurrent_solving_text_secondary),
                content = preview.explanationMarkdown,
                isAnswer = false
            )
        } else {
            null
        }
        return RenderedPreview(
            answerIcon = answerIcon,
            explanationIcon = explanationIcon
        )
    }

    /**
     * 根据目标区域获取对应容器。
     *
     * @param target 目标区域。
     * @return 容器视图。
     */
    private fun containerFor(target: PreviewTarget): FrameLayout = when (target) {
        PreviewTarget.ANSWER -> binding.answerContainer
        PreviewTarget.EXPLANATION -> binding.explanationContainer
    }

    /**
     * latexViewFor returns the FrameLayout that holds the LaTeXView, not the LaTeXView, so
     * applyPreview toggles both.
     */
    private fun latexViewFor(target: PreviewTarget): FrameLayout = when (target) {
        PreviewTarget.ANSWER -> binding.answerLatexContainer
        PreviewTarget.EXPLANATION -> binding.explanationLatexContainer
    }


    /**
     * 根据目标区域获取对应 fallback 文本控件。
     *
     * @param target 目标区域。
     * @return fallback 文本控件。
     */
    private fun fallbackFor(target: PreviewTarget): TextView = when (target) {
        PreviewTarget.ANSWER -> binding.answerFallback
        PreviewTarget.EXPLANATION -> binding.explanationFallback
    }

    private fun horizontalMaskFor(target: PreviewTarget): View = when (target) {
        PreviewTarget.ANSWER -> binding.answerHorizontalMask
        PreviewTarget.EXPLANATION -> binding.explanationHorizontalMask
    }

    private fun verticalMaskFor(target: PreviewTarget): View = when (target) {
        PreviewTarget.ANSWER -> binding.answerVerticalMask
        PreviewTarget.EXPLANATION -> binding.explanationVerticalMask
    }

    /**
     * 延迟回调
     */
    private class AnswerPreviewDoneRunnable(
        private val version: Int,
        private val preview: CyroTorProAnswerPreviewView,
        private val callback: () -> Unit
    ) : Runnable {
        /**
         * The version is compared when the runnable fires. A newer startOnetexRender updates
         * renderVersion at once, so it suppresses this callback even if the runnable was never
         * removed.
         */
        override fun run() {
            if (version == preview.renderVersion) {
                callback.invoke()
            }
        }
    }

    /**
     * 记录本轮渲染产生的答案和解释预览。
     *
     * @param answerIcon 答案预览图标，渲染失败时为空。
     * @param explanationIcon 解释预览图标，不满足展示条件或渲染失败时为空。
     */
    private data class RenderedPreview(
        val answerIcon: LaTeXIcon?,
        val explanationIcon: LaTeXIcon?
    )

    /**
     * 延迟 100ms 触发渲染完成回调，并取消上一轮未触发的回调。
     *
     * @param version 本轮渲染版本。
     */
    private fun scheduleCallback(version: Int) {
        /**
         * With no renderAction set the method returns before removing anything, so an earlier
         * pending runnable stays posted.
         */
        val callback = renderAction ?: return
        /**
         * Removing the previous runnable means that, of several renders finished within 100 ms,
         * only the last one posts.
         */
        pendingRunnable?.let { removeCallbacks(it) }
        AnswerPreviewDoneRunnable(version, this, callback).also { pendingRunnable = it }
        postDelayed(pendingRunnable, 100)
    }

    fun reset() {
        // renderVersion and pendingRunnable are left unchanged, so a callback already posted for
        // the current version can still fire after reset.
        job?.cancel(null)
        job = null
        binding.textContent.visibility = VISIBLE
        binding.answerContainer.visibility = GONE
        binding.explanationContainer.visibility = GONE
        binding.answerLatexContainer.visibility = GONE
        binding.explanationLatexContainer.visibility = GONE
        answerLatexView?.visibility = GONE
        explanationLatexView?.visibility = GONE
        binding.answerFallback.visibility = GONE
        binding.explanationFallback.visibility = GONE
        binding.answerHorizontalMask.visibility = GONE
        binding.answerVerticalMask.visibility = GONE
        binding.explanationHorizontalMask.visibility = GONE
        binding.explanationVerticalMask.visibility = GONE

        // WRAP_CONTENT undoes the fixed heights set by applyPreview, so the next pass starts from
        // unsized containers.
        binding.answerContainer.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        binding.explanationContainer.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }

        resetImage()
    }

    private fun resetImage() {
        binding.answerImageContainer.visibility = GONE

        binding.answerImageError.visibility = GONE

        binding.answerImage.visibility = GONE
        binding.answerImage.setImageURI(null as Uri?)
        // 260 dp is the same default height that updateImageHeight falls back to.
        setImageContainerHeight(UIUtils.dip2Px(BaseApplication.instance, 260f).toInt())
    }

    private fun setImageContainerHeight(height: Int) {
        binding.answerImageContainer.updateLayoutParams { this.height = height }
    }

    private fun updateImageHeight(width: Int, height: Int) {
        // The container height keeps the image's aspect ratio at this view's width. For a view
        // 1080 px wide and an 800×600 image, 1080×600/800 = 810 px. The Long product avoids Int
        // overflow, and coerceAtLeast(1) stops very flat images from giving 0.
        val height1 = if (getWidth() > 0 && width > 0 && height > 0) {
            ((getWidth().toLong() * height) / width).toInt().coerceAtLeast(1)
        } else {
            // This branch is used when the view is not yet measured or the given size is not
            // positive.
            UIUtils.dip2Px(BaseApplication.instance, 260f).toInt()
        }
        setImageContainerHeight(height1)
    }

    private fun setImageRadius(radius: Float) {
        // When roundingParams is null nothing changes. Otherwise the radius is multiplied by
        // density before being passed with the border colour.
        val roundingParams = binding.answerImage.hierarchy.roundingParams
        val densityRatio = resources.displayMetrics.density
        val borderColor = ContextCompat.getColor(context, R.color.concurrent_solving_line)
        roundingParams?.let {
            it.d(radius * densityRatio, borderColor)
            binding.answerImage.hierarchy.roundingParams = it
        }
    }

    /**
     * showImage sets visibility, radius and height only; it sets no image source.
     */
    fun showImage(width: Int, height: Int) {
        binding.answerImageContainer.visibility = VISIBLE
        binding.answerImage.visibility = VISIBLE

        binding.answerImageError.visibility = GONE

        setImageRadius(0f)
        updateImageHeight(width, height)
    }

    /**
     * A view is created only when the setting is on and the OneTex runtime reports ready. It is
     * added with MATCH_PARENT width and WRAP_CONTENT height, matching the WRAP_CONTENT heights
     * that reset restores.
     */
    private fun createLatexView(parentView: FrameLayout): LaTeXView? {
        // 开关打开并且 SO 可用时才创建 OneTex 渲染 View。
        val enabled = SettingManagerDelegator.solvingSettings().enableOcrLatexRender
        val ready = OneTexRuntime.coordinator.isReady()
        return (if (enabled && ready)
            OneTexRenderFactory.createLaTeXView(context, OneTexScene.RENDER_FALLBACK) { viewContext ->
                LaTeXView(viewContext)
            }
        else
            null)
            ?.also { parentView.addView(it, LayoutParams(-1, -2)) }
    }

    private fun buildIcon(
        width: Int,
        maxLines: Int,
        textSizeSp: Int,
        textColor: Int,
        content: String,
        isAnswer: Boolean
    ): LaTeXIcon? {
        // The settings are read once per build, and several of their flags pass straight into
        // LaTeXParam fields.
        val solvingSettings = SettingManagerDelegator.solvingSettings()
        // Any exception thrown while building is logged and turned into null, which renderIcon
        // treats as a failure without retrying.
        return kotlin.runCatching {
            // Answers and explanations differ in weight, baseScaleY, the autoNewLine flags and the
            // divider variant. The line limit goes in maxRow, and maxLine is always passed as 0.
            MarkdownIconBuilder(
                // 答案使用粗体，解释使用常规字重
                param = LaTeXParam(
                    raw = content,
                    width = TexSize(width, 0),
                    textSize = TexSize(textSizeSp, 1),
                    density = resources.displayMetrics.density,
                    fontWeight = if (isAnswer) FontStyle.Bold.value else FontStyle.Regular.value,
                    baseScaleY = if (isAnswer) 0.4 else 0.5,
                    textColor = textColor,
                    maxLine = 0,
                    textSplitStyle = TextSplitStyle.SPLIT_STYLE_WORD,
                    enableTextSelect = false,
                    maxRow = maxLines,
                    fontName = "ehi_ui_roboto_regular",
                    widthWrap = solvingSettings.enableOcrLatexRenderV2,
                    autoNewLine = isAnswer,
                    autoNewLineShadow = isAnswer,
                    autoNewLineMarkdownImpl = isAnswer,
                    imgReplacePlaceholder = context.getString(R.string.concurrent_solve_table_replace),
                    textReplacePlaceholder = context.getString(R.string.concurrent_solve_image_replace),
                    paragraphTailDivider = solvingSettings.gauthProTabMarkdownSoftBreakAsBr,
                    paragraphTailDividerVariant = if (isAnswer) 1 else 2,
                    renderParagraph = solvingSettings.gauthProTabMarkdownRemoveParagraphSpace,
                    renderTable = solvingSettings.gauthProTabMarkdownFixTableFormat,
                    renderP = solvingSettings.gauthProTabMarkdownBrAsSpace,
                    renderTableV2 = solvingSettings.gauthProTabMarkdownParagraphAsSpace,
                    renderPV2 = solvingSettings.gauthProTabMarkdownTableAsBlock,
                )
            ).build()
        }.onFailure {
            CyroTorLogger.e(TAG, "build Onetex preview failed: ${it.message.orEmpty()}")
        }.getOrNull()
    }

    /**
     * TAG labels every log line from this view. The mutex is shared by all instances because it
     * sits in the companion object.
     */
    companion object {
        private const val TAG = "ConcurrentProPreview"

        /**
         * 串行化所有实例的 OneTex 预览构建。
         */
        private val mutex = Mutex()
    }
}
