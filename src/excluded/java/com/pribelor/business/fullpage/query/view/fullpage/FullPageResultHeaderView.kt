/*
 * Shows a page image as a header made of a blurred background, two content layers that swap roles
 * on a cross-fade, and an overlay layer that draws question boxes. render resolves which question
 * is selected and stores the result in displayState. It then binds the image, loading a new image
 * into the standby layer first, and calls updateTransform. updateTransform fits the image with
 * computeTransform, shifts it vertically so the selected box sits below a label area, and passes
 * the result to applyTransform, which places the layers and feeds the overlay. Every image load
 * carries a token, and resets, detaches and dropped switches bump imageLoadToken so stale
 * callbacks do nothing. Question boxes are drawn only while the shown image matches the state and
 * no switch is pending.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.fullpage.query.view.fullpage.preview.PreviewTransforms
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadListener
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.commonbusiness.context.track.PageTrackable
import app.debug2.DebugServiceProxy
import decoding.DecodedImage
import drawee.scaling.ScaleTypes
import logging.Logger
import preimage.PreImage
import java.io.File
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 拍题结果页头部：背景模糊图、前后两层内容图以及题框层。
 */
class FullPageResultHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GradientConstraintLayout(context, attrs, 0) {

    // ---- 头布局 ----
    private val backgroundView: SimpleDraweeView
    /**
     * Starts as the active layer, and returns to that role after resetContentImages.
     */
    private val contentView: SimpleDraweeView
    /**
     * Starts as the standby layer; the two layers trade roles in completeTransition.
     */
    private val transitionView: SimpleDraweeView
    /**
     * Receives the state, transform and minimum box height from applyTransform, or a null
     * transform when no fit is possible.
     */
    private val overlayView: FullPageHeaderOverlayView
    // ---- 头展示规格（容器比例 / 左右内缩） ----
    private val layoutSpec = HeaderDisplaySpec()
    /**
     * Created at most once, in renderDebugLayer, and then kept for the life of the view.
     */
    private var debugLayer: HeaderDebugRenderer.FullPageHeaderDebugLayer? = null
    /**
     * The last uri sent to the blur loader, so rendering the same image again does not reload the
     * blur.
     */
    private var backgroundUri: String = ""
    /**
     * Only the last prefetched high-resolution uri is remembered, so alternating between two
     * images prefetches each again.
     */
    private var preloadUri: String = ""
    // ---- 最后一次完整渲染状态，用于 bounds 变化后重新计算 ----
    private var displayState: FullPageResultHeaderState? = null
    // ---- 当前用户本轮主动选择，页面内临时保存 ----
    private var selectedQuestionId: String? = null
    // ---- 前后图层，用于题目切换时 A 淡出 / B 淡入 ----
    private lateinit var activeView: SimpleDraweeView
    private lateinit var standbyView: SimpleDraweeView
    // ---- 当前已展示图片 uri ----
    private var displayedUri: String = ""
    // ---- 待切换图片 uri，加载完成前不绘制题框 ----
    private var pendingUri: String = ""
    /**
     * Set after a server load uses up its retries; it is cleared on a later success, on reset, or
     * when render sees a different low uri.
     */
    private var failedUri: String = ""
    // ---- 当前图层与对应偏移缓存，用于重新测量后立即复用 ----
    private var activeTransform: HeaderTransformInfo? = null
    /**
     * Vertical pixel shift added on top of computeTransform's centered position; onLayout
     * reapplies it so a relayout keeps the current anchor.
     */
    private var currentOffset: Float = 0f
    // ---- 首次定位不补动画，直接落位 ----
    private var hasAppliedTransform: Boolean = false
    /**
     * Held so a new transform, a reset or a detach can cancel an offset animation that is still
     * running.
     */
    private var transformAnimator: ValueAnimator? = null
    /**
     * Receives the state to preview and the locally selected question id; notifyPreviewClick
     * decides whether it fires at all.
     */
    private var previewClickListener: ((FullPageResultHeaderState, selectedQuestionId: String?) -> Unit)? = null
    /**
     * Generation counter for image loads: a load callback acts only if the token it was started
     * with still equals this value.
     */
    private var imageLoadToken = 0

    /**
     * The inflated layout must contain all four ids. A click anywhere on the header goes to
     * notifyPreviewClick.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.fullpage_result_header_layout, this, true)
        backgroundView = findViewById(R.id.headerImageBackground)
        contentView = findViewById(R.id.headerImageContent)
        transitionView = findViewById(R.id.headerImageContentTransition)
        overlayView = findViewById(R.id.headerOverlay)
        clipChildren = true
        clipToPadding = true
        activeView = contentView
        standbyView = transitionView
        setOnClickListener { notifyPreviewClick() }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the offset animation from applying transforms after the view has
        // left the window.
        transformAnimator?.cancel()
        transformAnimator = null
        // ---- 令牌自增，之后返回的图片加载回调都会被忽略 ----
        imageLoadToken++
        // The dropped switch is forgotten, so the next render with that uri loads it again.
        pendingUri = ""
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Restoring to the saved count keeps the clip from affecting anything drawn after the
        // children.
        val save = canvas.save()
        // ---- 子控件绘制裁剪到自身边界 ----
        canvas.clipRect(0, 0, width, height)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    /**
     * After each layout pass, reapplies the last rendered state at the cached offset so the layers
     * and overlay follow the new bounds; without a state or a computable transform, nothing
     * changes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val state = displayState ?: return
        val transform = computeTransform(state) ?: return
        applyTransform(state, offsetTransformY(transform, currentOffset))
    }

    /**
     * When the width has a size, the height is forced to EXACTLY width / containerRatio; for
     * example, a width of 1080 with a ratio of 1.5 gives a height of 720. Otherwise the incoming
     * height spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpec = if (MeasureSpec.getSize(widthMeasureSpec) > 0) {
            // ---- 高度按容器宽高比由宽度推出 ----
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) / layoutSpec.containerRatio).roundToInt(),
                MeasureSpec.EXACTLY,
            )
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, widthSpec)
    }

    /**
     * A resize snaps the layers to the new size without animation.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateTransform(animate = false)
    }

    companion object {
        @Deprecated("")
        private val overlayScaleType = ScaleTypes.DEFAULT
    }

    /**
     * Passing null removes the listener, and clicks are then ignored.
     */
    fun setOnPreviewClickListener(listener: ((FullPageResultHeaderState, selectedQuestionId: String?) -> Unit)?) {
        previewClickListener = listener
    }

    /** 预览态原图点击要兼容题状态和图片加载完成前的本地原图两条主链 */
    private fun notifyPreviewClick() {
        // A click before any render does nothing.
        val state = displayState ?: return
        // While boxes cannot be drawn (areas unusable, the image not yet shown, or a switch
        // pending), the click falls back to a local pre-image. It uses localPagePreImage first,
        // then pagePreImage only when the source is LOCAL_PAGE_IMG; either one needs a non-blank
        // lowUri, or the click is dropped.
        val previewState = if (!canDrawOverlay(state)) {
            val localPreImage = state.localPagePreImage?.takeIf { it.lowUri.isNotBlank() }
                ?: state.pagePreImage?.takeIf { state.imageSource == HeaderImageSource.LOCAL_PAGE_IMG && it.lowUri.isNotBlank() }
                ?: return
            // The copy strips questions, selection and the server image, so the listener gets a
            // plain local-image preview; the aspect ratio comes from the pre-image when it is
            // positive.
            state.copy(
                pagePreImage = localPreImage,
                pageImage = null,
                questions = emptyList(),
                selectedQuestionId = null,
                imageSource = HeaderImageSource.LOCAL_PAGE_IMG,
                displayAspectRatio = localPreImage.aspectRatio.takeIf { it > 0f } ?: state.displayAspectRatio,
            )
        } else {
            // When boxes can be drawn, the click goes through only if there is an image, the state
            // is drawable and at least one question has a non-empty source rect.
            if (!state.canDrawAreas() || (state.pageImage == null && state.pagePreImage == null) || !state.isDrawable() || state.questions.none { it.sourceBounds.right > it.sourceBounds.left && it.sourceBounds.bottom > it.sourceBounds.top }) {
                return
            }
            state
        }
        previewClickListener?.invoke(previewState, selectedQuestionId)
    }

    /**
     * Returns null until both the view and the image have a size. The image is scaled uniformly to
     * the content rect's width and centered vertically, so a tall image can spill above and below
     * the rect.
     */
    private fun computeTransform(state: FullPageResultHeaderState): HeaderTransformInfo? {
        val source = if (state.canDrawAreas()) {
            state.imageWidth to state.imageHeight
        } else {
            // Without usable areas, the image size is made up from the aspect ratio at a width of
            // 1000; for example, a ratio of 0.75 gives 1000 x 1333. A NaN ratio fails the check on
            // the next line.
            val ratio = state.displayAspectRatio ?: return null
            if (!(ratio > 0f)) return null
            1000 to (1000 / ratio).roundToInt().coerceAtLeast(1)
        }
        val (imageWidth, imageHeight) = source
        if (width <= 0 || height <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return null
        }

        val spec = layoutSpec
        val insetPx = spec.contentHorizontalInsetDp * resources.displayMetrics.density
        if (spec.containerRatio <= 0) {
            return null
        }
        if (spec.contentRatio <= 0) {
            return null
        }
        val contentWidth = width.toFloat()
        val contentHeight = height.toFloat()
        // ---- 有左右内缩时内容区纵向铺满；否则按 contentRatio 居中放置 ----
        val rect = if (insetPx > 0f) {
            // The inset is capped at half the width so that left never passes right; for example,
            // a 48 px inset on a 1080-wide view gives a rect from 48 to 1032.
            val inset = insetPx.coerceAtMost(contentWidth / 2f)
            RectF(
                inset,
                0f,
                contentWidth - inset,
                contentHeight,
            )
        } else {
            // Letterboxes at contentRatio: for a 1080x720 view with a ratio of 2, the target width
            // is min(1080, 1440) = 1080 and the height is 540, centered at top 90.
            val targetWidth = min(contentWidth, contentHeight * spec.contentRatio)
            val targetHeight = targetWidth / spec.contentRatio
            val left = (contentWidth - targetWidth) / 2f
            val top = (contentHeight - targetHeight) / 2f
            RectF(left, top, left + targetWidth, top + targetHeight)
        }
        // The scale fits by width only; for example, a 1000x2000 image in a 984-wide rect gives a
        // scale of 0.984 and a draw height of 1968.
        val scale = rect.width() / imageWidth.toFloat()
        val drawHeight = scale * imageHeight
        val translateX = rect.left
        // ---- 整图默认垂直居中于内容区；选中题目的偏移在 updateTransform 里再叠加 ----
        val translateY = rect.centerY() - drawHeight / 2f
        return HeaderTransformInfo(
            contentRect = rect,
            imageDrawRect = RectF(
                translateX,
                translateY,
                translateX + imageWidth * scale,
                translateY + imageHeight * scale,
            ),
            scale = scale,
            translateX = translateX,
            translateY = translateY,
        )
    }

    /** 按选择策略解析选中题目，并渲染背景图、内容图与题框层 */
    fun render(
        state: FullPageResultHeaderState?,
        policy: HeaderSelectionPolicy,
    ) {
        // Captured only for the render log below.
        val previousSelectedQuestionId = selectedQuestionId
        val resolvedState = if (state != null) {
            val resolvedSelectedId: String?
            val resolvedQuestions: List<HeaderQuestionBox>
            // Selection is resolved only when areas are usable and questions exist. In the other
            // branch the local selectedQuestionId is left untouched, so a later KEEP_LOCAL render
            // can restore it if that id returns.
            if (state.canDrawAreas() && state.questions.isNotEmpty()) {
                // An incoming id is kept only if it names a question in this state; otherwise it
                // counts as absent.
                val normalizedIncomingSelectedId = state.selectedQuestionId
                    ?.takeIf { incomingSelectedId -> state.questions.any { question -> question.questionId == incomingSelectedId } }
                resolvedSelectedId = when (policy) {
                    // USE_INCOMING takes the valid incoming id, falling back to the first
                    // question.
                    HeaderSelectionPolicy.USE_INCOMING -> {
                        normalizedIncomingSelectedId ?: state.questions.firstOrNull()?.questionId
                    }
                    // KEEP_LOCAL tries the local id first, then the incoming id, then the first
                    // question; for example, with local q2, questions q1 and q3 and incoming q3,
                    // it resolves to q3.
                    HeaderSelectionPolicy.KEEP_LOCAL -> {
                        selectedQuestionId
                            ?.takeIf { localSelectedId -> state.questions.any { question -> question.questionId == localSelectedId } }
                            ?: normalizedIncomingSelectedId
                            ?: state.questions.firstOrNull()?.questionId
                    }
                }
                selectedQuestionId = resolvedSelectedId
                Logger.logger.i(
                    TAG,
                    "resolveSelection policy=$policy, incoming=$normalizedIncomingSelectedId, resolved=$resolvedSelectedId, questions=${describeSelection(state.questions)}",
                )
                // Every question whose id equals the resolved id is flagged selected, and all
                // others are cleared.
                resolvedQuestions = state.questions.map { question ->
                    question.withSelected(question.questionId == resolvedSelectedId)
                }
            } else {
                resolvedQuestions = state.questions.map { question -> question.withSelected(selected = false) }
                resolvedSelectedId = null
            }
            state.copy(
                questions = resolvedQuestions,
                selectedQuestionId = resolvedSelectedId,
            )
        } else {
            null
        }
        // Stored before any layer work, because onLayout, updateTransform and the click handler
        // all read this resolved copy.
        displayState = resolvedState
        // A frame needs a positive size (or, without areas, a positive aspect ratio) and either an
        // image or a NONE source; a null state gives false.
        val shouldRenderFrame = resolvedState?.let { headerState ->
            val hasSizeOrAspect = if (headerState.canDrawAreas()) {
                headerState.isDrawable()
            } else {
                (headerState.displayAspectRatio ?: 0f) > 0f
            }
            hasSizeOrAspect && (
                    headerState.pageImage != null ||
                            headerState.pagePreImage != null ||
                            headerState.imageSource == HeaderImageSource.NONE
                    )
        } == true
        isVisible = shouldRenderFrame
        Logger.logger.i(
            TAG,
            "render policy=$policy, incoming=${state?.selectedQuestionId}, localBefore=$previousSelectedQuestionId, resolved=${resolvedState?.selectedQuestionId}, source=${resolvedState?.imageSource}, shouldRenderFrame=$shouldRenderFrame, questions=${resolvedState?.questions?.let(::describeSelection)}",
        )
        if (shouldRenderFrame && resolvedState != null) {
            renderDebugLayer(resolvedState)
            // With no image at all, the layers are cleared, yet stateUri and displayedUri are then
            // both empty, so canDrawOverlay still lets boxes be drawn on the empty frame.
            if (resolvedState.pageImage == null && resolvedState.pagePreImage == null) {
                resetContentImages()
            } else {
                backgroundView.isVisible = true
                // The pre-image is preferred; otherwise the server page image is converted.
                val previewImage = resolvedState.pagePreImage ?: resolvedState.pageImage?.let(::convertTosImage)
                // Without a convertible image, only the transform is refreshed.
                if (previewImage == null) {
                    updateTransform(animate = true)
                    return
                }
                val nextUri = previewImage.lowUri
                // Rendering the same uri that last failed keeps the failure mark; any other uri
                // clears it.
                if (nextUri != failedUri) {
                    clearServerImageFailure(reason = "newImage")
                }
                Logger.logger.i(
                    TAG,
                    "bindImage source=${resolvedState.imageSource}, next=${truncateUri(nextUri)}, displayed=${truncateUri(displayedUri)}, pending=${truncateUri(pendingUri)}, active=${describeLayerState(activeView)}, standby=${describeLayerState(standbyView)}",
                )
                val highUri = previewImage.highUri
                // Only server sources prefetch the high-resolution image to disk, and only when it
                // differs from the low uri and from the last prefetch.
                if (
                    (resolvedState.imageSource == HeaderImageSource.SERVER_PAGE_IMG || resolvedState.imageSource == HeaderImageSource.SERVER_PROCESSED_PAGE_IMG) &&
                    highUri.isNotBlank() &&
                    highUri != previewImage.lowUri &&
                    highUri != preloadUri
                ) {
                    preloadUri = highUri
                    ImageLoadHelper.prefetchToDisk(
                        url = highUri,
                        sceneName = ImageLoadScene.FULL_PAGE.sceneName,
                        currentPage = (context as? PageTrackable)?.currentPageInfo?.pageName ?: "",
                        fromPage = (context as? PageTrackable)?.fromPageInfo?.pageName.orEmpty(),
                    )
                }
                when {
                    // Re-rendering the uri that is already loading lets that load finish
                    // untouched.
                    nextUri == pendingUri -> Unit
                    nextUri == displayedUri -> {
                        // Returning to the shown image drops any switch still loading.
                        if (pendingUri.isNotBlank()) {
                            // Bumping the token makes the abandoned load's callbacks return early.
                            imageLoadToken++
                            pendingUri = ""
                            standbyView.animate().cancel()
                            standbyView.isVisible = false
                            standbyView.alpha = 0f
                        }
                    }
                    displayedUri.isBlank() -> {
                        // ---- 首张图直接显示在 active 图层 ----
                        displayedUri = nextUri
                        activeView.isVisible = true
                        activeView.alpha = 1f
                        if (resolvedState.imageSource == HeaderImageSource.LOCAL_PAGE_IMG) {
                            // Local images are bound without a completion callback, so this bump
                            // only invalidates callbacks from any older server load.
                            imageLoadToken++
                            bindPreImage(activeView, previewImage)
                        } else {
                            // The pre-incremented token becomes the one this load must still match
                            // when it completes.
                            loadServerImage(
                                target = activeView,
                                preImage = previewImage,
                                uri = nextUri,
                                initialLoad = true,
                                retryCount = 0,
                                token = ++imageLoadToken,
                            )
                        }
                        // ---- 不带 scheme 的本地路径补成 file uri ----
                        val blurUri = previewImage.lowUri
                            .takeIf { it.isNotBlank() }
                            ?.let { rawUri ->
                                Uri.parse(rawUri)
                                    .takeIf { uri -> !uri.scheme.isNullOrBlank() }
                                    ?.toString()
                                    ?: Uri.fromFile(File(rawUri)).toString()
                            }
                            ?: previewImage.lowUri
                        if (blurUri != backgroundUri && blurUri.isNotBlank()) {
                            backgroundUri = blurUri
                            FrescoUtils.loadBlurImage(
                                backgroundView,
                                blurUri,
                                UIUtils.dpToPx(BaseApplication.getAppContext(), 25).toInt(),
                                3,
                            )
                        }
                    }

                    else -> {
                        // ---- 新图先加载到 standby 图层，完成后再交叉淡入 ----
                        pendingUri = nextUri
                        // Any fade left over on the standby layer is cancelled, and the layer
                        // waits invisible at alpha 0 while the new image loads.
                        standbyView.animate().cancel()
                        standbyView.alpha = 0f
                        standbyView.isVisible = true
                        Logger.logger.i(
                            TAG,
                            "loadPendingContentImage start source=${resolvedState.imageSource}, nextUri=${truncateUri(nextUri)}, displayed=${truncateUri(displayedUri)}, active=${describeLayerState(activeView)}, standby=${describeLayerState(standbyView)}",
                        )
                        // Local images have no load callback here, so the cross-fade starts right
                        // away.
                        if (resolvedState.imageSource == HeaderImageSource.LOCAL_PAGE_IMG) {
                            imageLoadToken++
                            bindPreImage(standbyView, previewImage)
                            completeTransition(nextUri)
                        } else {
                            loadServerImage(
                                target = standbyView,
                                preImage = previewImage,
                                uri = nextUri,
                                initialLoad = false,
                                retryCount = 0,
                                token = ++imageLoadToken,
                            )
                        }
                    }
                }
            }
            // Every frame render ends here; the offset animates only after an earlier transform
            // was applied.
            updateTransform(animate = true)
            return
        }
        // A null or unrenderable state drops the local selection, clears both layers and gives the
        // overlay no state.
        selectedQuestionId = null
        resetContentImages()
        overlayView.updateState(
            state = null,
            transform = null,
            canDrawQuestions = true,
            minQuestionVisualHeightPx = null,
        )
        renderDebugLayer(null)
    }

    /**
     * The debug layer is created only when the channel check and the debug mode both pass; if they
     * fail, the check runs again on the next render.
     */
    private fun renderDebugLayer(displayState: FullPageResultHeaderState?) {
        var layer = debugLayer
        if (layer == null) {
            val canOpen = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext()) &&
                    DebugServiceProxy.instance.getFullPageResultHeaderDebugMode()
            layer = if (canOpen) {
                HeaderDebugRenderer.FullPageHeaderDebugLayer(this, ::switchDebugSelectedQuestion)
            } else {
                null
            }
            if (layer != null) {
                debugLayer = layer
            }
        }
        layer?.render(displayState)
    }

    /**
     * Returns both layers to their initial roles and forgets displayed and pending uris, so the
     * next image goes through the first-image path and the next transform snaps. The token bump
     * discards in-flight loads. backgroundUri is kept, so the same blur is not loaded twice.
     */
    private fun resetContentImages() {
        transformAnimator?.cancel()
        imageLoadToken++
        clearServerImageFailure(reason = "resetContentImages")
        contentView.animate().cancel()
        transitionView.animate().cancel()
        contentView.isVisible = false
        transitionView.isVisible = false
        backgroundView.isVisible = false
        contentView.alpha = 1f
        transitionView.alpha = 0f
        activeView = contentView
        standbyView = transitionView
        displayedUri = ""
        pendingUri = ""
        activeTransform = null
        currentOffset = 0f
        hasAppliedTransform = false
    }

    /**
     * 按选中题目计算纵向偏移，使题框顶部对齐到标签下方的目标位置，再应用到图层与题框层。
     */
    private fun updateTransform(animate: Boolean) {
        val state = displayState
        val transform = state?.let(::computeTransform)
        val activeLayer = activeView
        // Without a fit, both layers are hidden.
        if (transform == null) {
            activeLayer.isVisible = false
            standbyView.isVisible = false
        } else {
            // The active layer shows only once something is displayed, and the standby layer stays
            // visible while a switch is pending.
            activeLayer.isVisible = displayedUri.isNotBlank()
            if (pendingUri.isNotBlank()) standbyView.isVisible = true
        }
        var targetOffset = 0f
        if (state != null && transform != null) {
            // While boxes cannot be drawn, the offset stays 0 and the image keeps its centered
            // position.
            if (!canDrawOverlay(state)) {
                Logger.logger.i(
                    TAG,
                    "anchorOffset blocked selected=${state.selectedQuestionId}, stateUri=${truncateUri(stateUri(state))}, displayed=${truncateUri(displayedUri)}, pending=${truncateUri(pendingUri)}",
                )
            } else {
                val selectedQuestion = state.questions.getOrNull(state.selectedQuestionIndex())
                if (selectedQuestion != null) {
                    val sourceArea = selectedQuestion.sourceBounds
                    // Empty or inverted source bounds skip anchoring.
                    val sourceRect = if (sourceArea.right > sourceArea.left && sourceArea.bottom > sourceArea.top) {
                        selectedQuestion.getSourceRect()
                    } else {
                        null
                    }
                    // Maps the box from image pixels into view coordinates using the unshifted
                    // transform.
                    val scaledSelectedRect = sourceRect?.takeIf { rect ->
                        rect.width() > 0f &&
                                rect.height() > 0f &&
                                transform.scale > 0f
                    }?.let { rect ->
                        RectF(
                            transform.translateX + rect.left * transform.scale,
                            transform.translateY + rect.top * transform.scale,
                            transform.translateX + rect.right * transform.scale,
                            transform.translateY + rect.bottom * transform.scale,
                        )
                    }
                    if (scaledSelectedRect != null) {
                        val bubbleHeightPx = HeaderOverlayStyle().bubbleHeightDp * resources.displayMetrics.density
                        // The box top is placed below the label gap, the bubble and the box gap;
                        // for example, at density 3 with 12, 24 and 8 dp, that is 132 px below the
                        // content top, so a box at y=500 gives an offset of -368 and moves the
                        // image up.
                        val targetBoxTop = transform.contentRect.top +
                                layoutSpec.labelToBoxTopDp * resources.displayMetrics.density +
                                bubbleHeightPx +
                                layoutSpec.boxBelowLabelDp * resources.displayMetrics.density
                        targetOffset = targetBoxTop - scaledSelectedRect.top
                        Logger.logger.i(
                            TAG,
                            "anchorOffset selected=${state.selectedQuestionId}, selectedIndex=${state.selectedQuestionIndex()}, selectedRect=$scaledSelectedRect, targetBoxTop=$targetBoxTop, offset=$targetOffset",
                        )
                    }
                }
            }
            Logger.logger.i(
                TAG,
                "updateTransform animate=$animate, hasApplied=$hasAppliedTransform, selected=${state.selectedQuestionId}, selectedIndex=${state.selectedQuestionIndex()}, canUseAreas=${canDrawOverlay(state)}, currentOffset=$currentOffset, targetOffset=$targetOffset, baseDraw=${transform.imageDrawRect}",
            )
            // The offset snaps when animation is off, on the first application, or when nothing
            // moves; otherwise it animates from the current offset to the target.
            if (!animate || !hasAppliedTransform || currentOffset == targetOffset) {
                transformAnimator?.cancel()
                currentOffset = targetOffset
                applyTransform(state, offsetTransformY(transform, currentOffset))
            } else {
                transformAnimator?.cancel()
                // The animator runs from 0 to 1; the updater receives the start and target
                // offsets, the state and the unshifted transform.
                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = layoutSpec.defaultAnimDurationMs
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(TransformAnimationUpdater(
                            owner = this@FullPageResultHeaderView,
                            startOffset = currentOffset,
                            targetOffset = targetOffset,
                            state = state,
                            baseTransform = transform,
                        ),
                    )
                    start()
                }
                transformAnimator = animator
            }
            // Marks that an offset is in place, so later calls may animate.
            hasAppliedTransform = true
        } else {
            // Without a state or a fit, the anchor is reset, so the next successful transform
            // snaps.
            transformAnimator?.cancel()
            hasAppliedTransform = false
            currentOffset = 0f
            // ---- 无可用变换时题框层不带变换 ----
            overlayView.updateState(
                state = state?.takeIf(FullPageResultHeaderState::canDrawAreas),
                transform = null,
                canDrawQuestions = true,
                minQuestionVisualHeightPx = null,
            )
        }
    }

    private fun applyTransform(
        state: FullPageResultHeaderState,
        transform: HeaderTransformInfo,
    ) {
        // Read from displayState rather than the state argument, so an animation update built from
        // an older state still compares against the current uri.
        val currentStateUri = displayState?.let(::stateUri) ?: ""
        // ---- 待切换图片未完成时，active 图层保持原变换，新变换只作用于 standby 图层 ----
        val targetView = if (pendingUri.isNotBlank() && currentStateUri == pendingUri) {
            Logger.logger.i(
                TAG,
                "updateBounds pending stateUri=${truncateUri(currentStateUri)}, transform=${transform.imageDrawRect}, activeTransform=${activeTransform?.imageDrawRect}, active=${describeLayerState(activeView)}, standby=${describeLayerState(standbyView)}",
            )
            // The active layer keeps the last transform it got outside a pending switch, falling
            // back to the new one if none is cached.
            updateBounds(activeView, activeTransform ?: transform)
            standbyView
        } else {
            // Cached only when not pending, so it always describes the image actually on screen.
            activeTransform = transform
            activeView
        }
        updateBounds(targetView, transform)
        val canDrawQuestions = canDrawOverlay(state)
        // ---- 题框最小视觉高度：全屏预览中的 20dp 换算到头部绘制坐标 ----
        var minQuestionVisualHeightPx: Float? = null
        // Converts a minimum of 20dp on a full-screen preview into header pixels; for example, at
        // density 3 that is 60 px, which at a preview scale of 0.5 is 120 image pixels, and at a
        // header scale of 0.3 becomes 36 px.
        if (canDrawQuestions && state.canDrawAreas() && state.imageWidth > 0 && state.imageHeight > 0 && !(transform.scale <= 0f)) {
            val displayMetrics = resources.displayMetrics
            val previewTransform = PreviewTransforms.calculate(
                RectF(0f, 0f, displayMetrics.widthPixels.toFloat(), displayMetrics.heightPixels.toFloat()),
                state.imageWidth,
                state.imageHeight,
            )
            if (previewTransform != null && !(previewTransform.scale <= 0f)) {
                minQuestionVisualHeightPx = displayMetrics.density * 20f / previewTransform.scale * transform.scale
            }
        }
        Logger.logger.i(
            TAG,
            "applyTransform canDrawOverlay=$canDrawQuestions, canDrawAreas=${state.canDrawAreas()}, " +
                    "questionCount=${state.questions.size}, stateUri=${truncateUri(stateUri(state))}, " +
                    "displayed=${truncateUri(displayedUri)}, pending=${truncateUri(pendingUri)}, " +
                    "drawRect=${transform.imageDrawRect}, contentRect=${transform.contentRect}, " +
                    "minQuestionVisualHeightPx=$minQuestionVisualHeightPx",
        )
        overlayView.updateState(
            state = state,
            transform = transform,
            canDrawQuestions = canDrawQuestions,
            minQuestionVisualHeightPx = minQuestionVisualHeightPx,
        )
    }

    /**
     * 当前展示图与状态一致且没有待切换图片时，才绘制题框。
     */
    private fun canDrawOverlay(state: FullPageResultHeaderState): Boolean =
        state.canDrawAreas() && stateUri(state) == displayedUri && pendingUri.isBlank()

    /**
     * Logs only when a failure was actually recorded.
     */
    private fun clearServerImageFailure(reason: String) {
        if (failedUri.isNotBlank()) {
            Logger.logger.i(TAG, "clearServerImageFailure reason=$reason, uri=${truncateUri(failedUri)}")
        }
        failedUri = ""
    }

    /**
     * A completion for a uri that is no longer pending is ignored.
     */
    private fun completeTransition(uri: String) {
        if (pendingUri != uri) return
        val newLayer = standbyView
        val oldLayer = activeView
        Logger.logger.i(
            TAG,
            "completeTransition before next=${truncateUri(uri)}, new=${describeLayerState(newLayer)}, old=${describeLayerState(oldLayer)}",
        )
        // Roles are swapped before updateTransform, so the new transform lands on the new active
        // layer and canDrawOverlay sees displayedUri equal to the state with nothing pending.
        pendingUri = ""
        displayedUri = uri
        activeView = newLayer
        standbyView = oldLayer
        updateTransform(animate = true)
        newLayer.animate().cancel()
        oldLayer.animate().cancel()
        newLayer.isVisible = true
        // The new layer fades in from the alpha 0 it was given while loading.
        newLayer.animate()
            .alpha(1f)
            .setDuration(HEADER_IMAGE_SWITCH_ANIM_MS)
            .start()
        // The old layer ends hidden at alpha 0, ready to serve as the next standby layer.
        oldLayer.animate()
            .alpha(0f)
            .setDuration(HEADER_IMAGE_SWITCH_ANIM_MS)
            .withEndAction { oldLayer.isVisible = false }
            .start()
        Logger.logger.i(
            TAG,
            "completeTransition after next=${truncateUri(uri)}, active=${describeLayerState(activeView)}, standby=${describeLayerState(standbyView)}",
        )
    }

    /**
     * Used only in log messages; any view other than these three is reported as unknown.
     */
    private fun describeLayer(target: SimpleDraweeView): String =
        when (target) {
            contentView -> "content"
            transitionView -> "transition"
            backgroundView -> "background"
            else -> "unknown"
        }

    private fun describeLayerState(target: SimpleDraweeView): String =
        "${describeLayer(target)}(visible=${target.isVisible},alpha=${target.alpha},left=${target.left},top=${target.top},width=${target.width},height=${target.height})"

    /**
     * Anything without an http or https scheme, including file uris and plain paths, is treated as
     * local.
     */
    private fun bindPreImage(target: SimpleDraweeView, preImage: PreImage) {
        // ---- 非 http(s) 的本地图片先直接解码文件设置到 hierarchy，再设置 uri ----
        val parsedUri = Uri.parse(preImage.lowUri)
        val isRemote = parsedUri.scheme == "http" || parsedUri.scheme == "https"
        if (!isRemote) {
            // Only the path part is decoded; a missing or blank path skips the decode, and
            // setImageURI still runs.
            val localPath = parsedUri.path?.takeIf { it.isNotBlank() }
            val drawable = localPath?.let(Drawable::createFromPath)
            if (drawable != null) {
                target.hierarchy.r(drawable, overlayScaleType)
            }
            target.setImageURI(parsedUri)
            return
        }
        ImageLoadHelper.loadPreImage(
            draweeView = target,
            preImage = preImage,
            sceneName = ImageLoadScene.FULL_PAGE.sceneName,
            currentPage = (context as? PageTrackable)?.currentPageInfo?.pageName ?: "",
            fromPage = (context as? PageTrackable)?.fromPageInfo?.pageName.orEmpty(),
        )
    }

    /**
     * Each attempt reuses the token given by its caller, so retries stay valid until something
     * bumps imageLoadToken.
     */
    private fun loadServerImage(
        target: SimpleDraweeView,
        preImage: PreImage,
        uri: String,
        initialLoad: Boolean,
        retryCount: Int,
        token: Int,
    ) {
        Logger.logger.i(
            TAG,
            "serverImageLoad start uri=${truncateUri(uri)}, layer=${describeLayer(target)}, initial=$initialLoad, retryIndex=$retryCount/3, token=$token",
        )
        // The debug mock skips the network and goes straight through the failure path, including
        // its retries.
        if (DebugServiceProxy.instance.getFullPageResultHeaderMockImageLoadFailed()) {
            val msg = "mocked by fullPageResultHeaderMockImageLoadFailed"
            Logger.logger.e(
                TAG,
                "serverImageLoad mockedFailed uri=${truncateUri(uri)}, layer=${describeLayer(target)}, initial=$initialLoad, retryIndex=$retryCount/3",
            )
            onServerImageLoadFailed(
                uri = uri,
                initialLoad = initialLoad,
                token = token,
                retryCount = retryCount,
                target = target,
                preImage = preImage,
                msg = msg,
            )
            return
        }
        ImageLoadHelper.loadPreImage(
            draweeView = target,
            preImage = preImage,
            sceneName = ImageLoadScene.FULL_PAGE.sceneName,
            currentPage = (context as? PageTrackable)?.currentPageInfo?.pageName ?: "",
            fromPage = (context as? PageTrackable)?.fromPageInfo?.pageName.orEmpty(),
            imageLoadListener = object : ImageLoadListener {
                override fun onComplete() {
                    // A success counts only if the token is current and the uri is still the one
                    // expected: displayedUri for first loads, pendingUri for switches.
                    if (token != imageLoadToken || uri != if (initialLoad) displayedUri else pendingUri) {
                        Logger.logger.i(
                            TAG,
                            "serverImageLoad success ignored uri=${truncateUri(uri)}, initial=$initialLoad, token=$token, currentToken=$imageLoadToken",
                        )
                        return
                    }
                    Logger.logger.i(
                        TAG,
                        "serverImageLoad success uri=${truncateUri(uri)}, layer=${describeLayer(target)}, initial=$initialLoad, retryIndex=$retryCount/3",
                    )
                    FullPageResultHeaderTechTracker.reportProcessedPageStemImageLoad(uri, true, retryCount, null)
                    clearServerImageFailure(reason = "serverImageSuccess")
                    // A first load snaps into place, while a switch cross-fades through
                    // completeTransition.
                    if (initialLoad) {
                        displayedUri = uri
                        target.isVisible = true
                        target.alpha = 1f
                        updateTransform(animate = false)
                    } else {
                        completeTransition(uri)
                    }
                }

                override fun onImageReady(p0: DecodedImage?) = Unit

                override fun onError(msg: String) {
                    onServerImageLoadFailed(
                        uri = uri,
                        initialLoad = initialLoad,
                        token = token,
                        retryCount = retryCount,
                        target = target,
                        preImage = preImage,
                        msg = msg,
                    )
                }
            },
        )
    }

    /**
     * Stale failures are ignored by the same token and uri check used on success.
     */
    private fun onServerImageLoadFailed(
        uri: String,
        initialLoad: Boolean,
        token: Int,
        retryCount: Int,
        target: SimpleDraweeView,
        preImage: PreImage,
        msg: String,
    ) {
        if (token != imageLoadToken || uri != if (initialLoad) displayedUri else pendingUri) {
            Logger.logger.i(
                TAG,
                "serverImageLoad failed ignored uri=${truncateUri(uri)}, initial=$initialLoad, token=$token, currentToken=$imageLoadToken, msg=$msg",
            )
            return
        }
        // Retries run immediately with retryCount 1 to 3, giving four attempts in all before the
        // final failure.
        if (retryCount < 3) {
            val nextRetryCount = retryCount + 1
            Logger.logger.e(
                TAG,
                "serverImageLoad failed uri=${truncateUri(uri)}, layer=${describeLayer(target)}, initial=$initialLoad, retry=$nextRetryCount/3, willRetry=true, msg=$msg",
            )
            loadServerImage(
                target = target,
                preImage = preImage,
                uri = uri,
                initialLoad = initialLoad,
                retryCount = nextRetryCount,
                token = token,
            )
            return
        }
        Logger.logger.e(
            TAG,
            "serverImageLoad finalFailed uri=${truncateUri(uri)}, layer=${describeLayer(target)}, initial=$initialLoad, retry=$retryCount/3, msg=$msg",
        )
        FullPageResultHeaderTechTracker.reportProcessedPageStemImageLoad(uri, false, retryCount, msg)
        // A failed first load clears displayedUri, so rendering the same uri again goes back
        // through the first-image path.
        failedUri = uri
        if (initialLoad && displayedUri == uri) {
            displayedUri = ""
            target.isVisible = false
            target.alpha = 1f
        }
        if (!initialLoad && pendingUri == uri) {
            pendingUri = ""
            target.animate().cancel()
            target.isVisible = false
            target.alpha = 0f
        }
        // Refreshes layer visibility and the overlay without animation after the failure.
        updateTransform(animate = false)
    }

    /**
     * Works only on a state whose areas are usable and which has questions.
     */
    private fun switchDebugSelectedQuestion(question: HeaderQuestionBox) {
        val state = displayState?.takeIf(FullPageResultHeaderState::canDrawAreas)?.takeIf { it.questions.isNotEmpty() } ?: return
        Logger.logger.i(
            TAG,
            "debugSelect click index=${question.index}, id=${question.questionId}, current=${state.selectedQuestionId}, questions=${describeSelection(state.questions)}",
        )
        selectedQuestionId = question.questionId
        // Setting the local id first and rendering with KEEP_LOCAL lets the tapped question win
        // over the stored selection.
        render(state, HeaderSelectionPolicy.KEEP_LOCAL)
    }

    /**
     * Rounds the draw rect to whole pixels with a minimum size of 1; for example, (48.4, -624.6,
     * 1032.2, 1343.4) gives left 48, top -625, width 984 and height 1968.
     */
    private fun updateBounds(target: SimpleDraweeView, transform: HeaderTransformInfo) {
        val rect = transform.imageDrawRect
        val targetWidth = rect.width().roundToInt().coerceAtLeast(1)
        val targetHeight = rect.height().roundToInt().coerceAtLeast(1)
        val targetLeft = rect.left.roundToInt()
        val targetTop = rect.top.roundToInt()
        val lp = target.layoutParams as? ConstraintLayout.LayoutParams
        // Layout params are reassigned only on a change, which avoids requesting a layout on every
        // animation frame.
        if (lp != null) {
            val needUpdate = lp.width != targetWidth ||
                lp.height != targetHeight ||
                lp.leftMargin != targetLeft ||
                lp.topMargin != targetTop
            if (needUpdate) {
                lp.width = targetWidth
                lp.height = targetHeight
                lp.leftMargin = targetLeft
                lp.topMargin = targetTop
                target.layoutParams = lp
            }
        }
        // Measuring and laying out the child directly moves it at once, without waiting for the
        // next layout pass.
        if (width > 0 && height > 0) {
            target.measure(
                MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY),
            )
            target.layout(targetLeft, targetTop, targetLeft + targetWidth, targetTop + targetHeight)
        }
        Logger.logger.i(TAG, "updateBounds target=${describeLayer(target)}, drawRect=$rect")
    }

}

private const val TAG = "FullPageResultHeader"
private const val HEADER_IMAGE_SWITCH_ANIM_MS = 200L

/**
 * The uri the state wants shown, compared with displayedUri and pendingUri; it is empty when the
 * state has no image.
 */
private fun stateUri(state: FullPageResultHeaderState): String = state.pagePreImage?.lowUri
    ?: state.pageImage?.let(::convertTosImage)?.lowUri
    ?: ""

/**
 * Keeps log lines short; blank uris are logged as <blank>.
 */
private fun truncateUri(uri: String): String =
    if (uri.isBlank()) "<blank>" else uri.take(URI_LOG_LENGTH)

private fun describeSelection(questions: List<HeaderQuestionBox>): String =
    questions.joinToString(separator = "|") { question ->
        "${question.index}:${question.questionId}:${question.selected}"
    }

/**
 * Shifts only the vertical position; contentRect, scale and translateX stay as computed.
 */
private fun offsetTransformY(transform: HeaderTransformInfo, dy: Float) =
    HeaderTransformInfo(
        contentRect = transform.contentRect,
        imageDrawRect = RectF(
            transform.imageDrawRect.left,
            transform.imageDrawRect.top + dy,
            transform.imageDrawRect.right,
            transform.imageDrawRect.bottom + dy,
        ),
        scale = transform.scale,
        translateX = transform.translateX,
        translateY = transform.translateY + dy,
    )

private const val URI_LOG_LENGTH = 96
