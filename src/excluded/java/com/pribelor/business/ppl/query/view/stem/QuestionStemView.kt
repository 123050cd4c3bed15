/*
 * Renders the question stem card for an MVI screen: an image thumbnail for image stems, a short
 * OCR text line, and a shimmer placeholder for states without text. handleUiState compares each
 * new StemState with the one saved in uiState and redraws only the image, text and placeholder
 * that changed, so uiState must be saved at the end of every call. The text child is created once,
 * as a LaTeXView when latexEnabled is true and as a GTextView otherwise. Both paths choose a size
 * of 13 or 16 dp by measuring the text, and doBuildLatexOcrText reports LaTeX failures through a
 * callback with negative codes.
 */
package com.pribelor.business.ppl.query.view.stem

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.edu.onetex.html.api.HtmlIconBuilder
import com.edu.onetex.latex.LaTeXParam
import com.edu.onetex.latex.icon.LaTeXIcon
import com.edu.onetex.latex.view.LaTeXView
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.ss.android.business.crop.toFileUrl
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getDrawable
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.track.PageTrackable
import abtest.AbTestSetting
import ui.click.setOnClickBlock
import app.ui.binding2.ShimmerCardBinding
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import jw.r_2
import logger.QuestionPageLogger
import monitor.ErrorReporter
import preimage.PreImage
import texsize.TexSize
import java.io.File

/**
 * reduce sends view actions on to the owner, and fragmentManager is a supplier that is passed
 * straight to MVIView.
 */
class QuestionStemView(
    parentView: ConstraintLayout,
    reduce: (action: ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager?
) : MVIView<StemState, ViewAction, UiEvent>(fragmentManager, reduce) {

    /**
     * Holds the last state that was handled; it is null until the first handleUiState call and is
     * also read by the click handlers at tap time.
     */
    var uiState: StemState? = null
    /**
     * Inflated without attaching to parentView, so the host has to add getRootView() itself.
     */
    val binding = ShimmerCardBinding.inflate(
        LayoutInflater.from(parentView.context),
        parentView,
        false
    )
    /**
     * Read once at construction, so a change to the setting or the A/B flag only reaches new
     * instances; both must be true to use LaTeXView.
     */
    val latexEnabled =
        SettingManagerDelegator.solvingSettings().enableLatexStem && AbTestSetting.latexEnabled

    init {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, StemInsetsListener(this))
        // 预览点击
        binding.stemImageCorner.setOnClickBlock {
            (uiState as? StemState.ImagesStemState)?.apply {
                // Builds the preview list and prefers the server image; a local image becomes a
                // PreImage that uses its file URL for both fields, and an item with neither image
                // is dropped.
                val images = this.images.mapNotNull {
                    val serverImage = it.serverImage
                    val localImageData = it.localImageData
                    when {
                        serverImage != null -> serverImage.convertTosImage()
                        localImageData != null -> {
                            // A missing local path gives an empty URL instead of dropping the
                            // item.
                            val fileUrl = localImageData.localImage?.toFileUrl() ?: ""
                            PreImage(fileUrl, fileUrl, localImageData.localImageAspectRatio)
                        }
                        else -> null
                    }
                }
                // Nothing opens if every item was dropped; otherwise the preview starts at the
                // first image, every entry is anchored to the same stemImage view, and the tag
                // shows only when there are two or more images.
                if (images.isNotEmpty()) {
                    ImagePreviewLauncher.showImageList(
                        imageTarget = images.map { binding.stemImage },
                        imageData = images,
                        index = 0,
                        finishIfOutSide = true,
                        showTag = images.size > 1,
                    )
                    // RetryAction is sent only when the preview was actually opened.
                    reduce(StemAction.RetryAction)
                }
            }
        }
        // 设置图片加载失败回退图
        binding.stemImage.hierarchy.run {
            p(getDrawable(null, R.drawable.ppl_stem_load_fail), 5)
            m(5).r(r_2.b_2.i)
        }
    }

    override fun getRootView(): View = binding.root

    override fun handleUiEvent(uiEvent: UiEvent) {
    }

    override fun handleUiState(uiState: StemState) {
        QuestionPageLogger.d("QuestionStemView", "handleUIState: \n${uiState.toInternalLogStr(true)}\n")
        // Captured before any update so that each comparison below is made against the state shown
        // before this call.
        val lastState = this.uiState
        // An equal state skips all redrawing but is still saved at the end.
        if (uiState != lastState) {
            when (uiState) {
                is StemState.ImagesStemState -> {
                    binding.stemImageCorner.isVisible = true
                    // Only the first image is displayed, and an empty list leaves the previous
                    // picture in place.
                    uiState.images.getOrNull(0)?.let {
                        val serverImage = it.serverImage
                        val localImageData = it.localImageData
                        if (serverImage != null) {
                            val preImage = serverImage.convertTosImage()
                            // The previous first image is taken only from a NormalImagesState's
                            // images2, so after any other previous state the image is always
                            // reloaded.
                            val lastPreImage = (lastState as? StemState.ImagesStemState.NormalImagesState)?.images2?.getOrNull(0)?.serverImage?.convertTosImage()
                            if (preImage != lastPreImage) {
                                // Page names come from the context when it is PageTrackable, and
                                // are empty otherwise.
                                ImageLoadHelper.loadPreImage(
                                    binding.stemImage,
                                    preImage,
                                    ImageLoadScene.SOLVING_V2.sceneName,
                                    (binding.root.context as? PageTrackable)?.currentPageInfo?.pageName ?: "",
                                    (binding.root.context as? PageTrackable)?.fromPageInfo?.pageName ?: "",
                                )
                            }
                        } else if (localImageData != null) {
                            // A null local path falls back to an empty string instead of skipping
                            // the load.
                            val localFilePath = localImageData.localImage ?: ""
                            val uri = Uri.fromFile(File(localFilePath)).toString()
                            binding.stemImage.setImageURI(uri)
                            // Drawable.createFromPath returns null when the file cannot be
                            // decoded; a NullPointerException at this point is reported under
                            // updateLocalImage instead of crashing the view.
                            try {
                                binding.stemImage.hierarchy?.r(
                                    Drawable.createFromPath(localFilePath),
                                    r_2.b_2.k
                                )
                            } catch (e: NullPointerException) {
                                ErrorReporter.report(e, "updateLocalImage")
                            }
                        }
                    }
                    // 多图标识
                    binding.imageNumberBg.isVisible = uiState.images.size > 1
                    // The count text is set even for a single image, when its background is
                    // hidden.
                    binding.imageNumber.text = uiState.images.size.toString()
                }
                is StemState.StemTextState -> {
                    // Text stems hide the whole image area.
                    binding.stemImageCorner.isVisible = false
                }
            }
            val views = binding.ocrTextWrapper
            // The text child is built only when the wrapper is empty, and later states reuse it,
            // so the LaTeX or plain choice is fixed for the life of this view.
            var childView = views.getChildAt(0)
            if (childView == null) {
                views.removeAllViews()
                childView = if (latexEnabled) {
                    LaTeXView(binding.root.context).also {
                        views.addView(it,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT))
                    }
                } else {
                    // Plain fallback that shows at most two lines and ellipsizes the end.
                    GTextView(binding.root.context).apply {
                        ellipsize = TextUtils.TruncateAt.END
                        maxLines = 2
                        setTextColor(getColor(R.color.ui_standard_color_grey_text4))
                        setTextStyle(TextStyle.P1_regular)
                    }.also {
                        views.addView(it,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT))
                    }
                }
                // 点击识别文本
                childView.setOnClickBlock {
                    // Reads the field at tap time; only a normal image state or any text state
                    // sends ClearAction, while waiting and error image states ignore the tap.
                    when (this.uiState) {
                        is StemState.ImagesStemState.NormalImagesState,
                        is StemState.StemTextState -> {
                            reduce(StemAction.ClearAction)
                        }
                        else -> { /*do nothing*/ }
                    }
                }
            }
            // stem文本渲染
            (childView as? GTextView)?.let { view ->
                val newValue = uiState.extractOcrText().replace("\n", " ")
                val preValue = lastState?.let { state -> state.extractOcrText().replace("\n", " ") }
                if (newValue != preValue) {
                    // Before layout the wrapper width is 0, which would make the StaticLayout
                    // measurement meaningless, so sizing is posted until after layout.
                    if (views.width == 0) {
                        views.post(SetStemTextRunnable(this, view, newValue))
                    } else {
                        adjustTextSize(this, view, newValue)
                    }
                }
            }
            (childView as? LaTeXView)?.let { view ->
                val newValue = uiState.extractOcrText().replace("\n", " ")
                val preValue = lastState?.let { state -> state.extractOcrText().replace("\n", " ") }
                if (newValue != preValue) {
                    // LaTeX binding is always deferred with post, while the plain text path
                    // measures at once when a width is known.
                    views.post(BindLatexOcrRunnable(newValue, this, view))
                }
            }
            // 骨架屏
            if (uiState != lastState) {
                when (uiState) {
                    is StemState.ImagesStemState.NormalImagesState,
                    is StemState.StemTextState.NormalTextState -> {
                        // Loaded states hide the placeholder and stop its shimmer.
                        val loading = binding.ocrLoading
                        loading.setVisible(false)
                        loading.stopShimmer(true)
                    }
                    is StemState.ImagesStemState.ErrorImagesState,
                    is StemState.StemTextState.EmptyTextState -> {
                        // Error and empty states keep the placeholder visible but still.
                        val loading = binding.ocrLoading
                        loading.visible()
                        loading.stopShimmer(true)
                    }
                    is StemState.ImagesStemState.WaitingOcrTextImagesState,
                    is StemState.StemTextState.WaitingTextState -> {
                        // Waiting states show the animated shimmer.
                        val loading = binding.ocrLoading
                        loading.visible()
                        loading.startShimmer()
                    }
                }
            }
        }
        // Saved on every call, equal or not, so the next comparison and the click handlers see the
        // latest state.
        this.uiState = uiState
    }

    /**
     * Builds a LaTeX icon at 13 and, if it fits on one line, tries 16, then binds it to render.
     * onError receives the text, a code and a message: -100 if no icon could be built, -102 if the
     * icon is under 3 dp tall, and -103 if binding throws.
     */
    fun doBuildLatexOcrText(
        render: LaTeXView,
        text: String,
        onSuc: () -> Unit,
        onError: (String, Int, String?) -> Unit,
    ) {
        // The width is the wrapper's current pixel width and the height is capped at 40 dp; any
        // exception gives null instead of propagating.
        fun buildTexIcon(txt: String, textSize: Int): LaTeXIcon? {
            return runSafely({
                HtmlIconBuilder(
                    LaTeXParam(
                    content = txt,
                    width = TexSize(binding.ocrTextWrapper.width.toFloat(), 0),
                    textSize = TexSize(textSize, 1),
                    density = binding.root.context.resources.displayMetrics.density,
                    lineSpacing = 1.2,
                    textColor = getColor(R.color.ui_standard_color_grey_text4),
                    bgColor = getColor(R.color.ui_standard_color_transparent),
                    maxHeight = UIUtils.dip2Px(BaseApplication.instance, 40f).toInt(),
                    fontFamily = "ehi_ui_roboto_regular",
                )).build()
            }, null)
        }
        //13
        val iconData = buildTexIcon(text, 13)
        // Each size is read inside runSafely and is 0 when the icon is null or the read throws.
        val iconWidth = runSafely({ iconData?.width }, null) ?: 0
        val iconHeight = runSafely({ iconData?.height }, null) ?: 0
        val iconLine = runSafely({ iconData?.lineCount }, null) ?: 0
        // An icon shorter than 3 dp is treated as a failed render.
        val minHeight = UIUtils.dip2Px(BaseApplication.instance, 3f).toInt()
        if (iconData == null) {
            onError.invoke(text, -100, null)
            return
        }
        if (iconHeight < minHeight) {
            onError.invoke(text, -102, null)
            return
        }
        //16
        val finalIconData = if (iconLine == 1) {
            val oneLineIconData = buildTexIcon(text, 16)
            val oneLineIconHeight = runSafely({ oneLineIconData?.height }, null) ?: 0
            val oneLineIconLine = runSafely({ oneLineIconData?.lineCount }, null) ?: 0
            if (oneLineIconData != null && oneLineIconHeight >= minHeight &&
                oneLineIconHeight <= UIUtils.dip2Px(BaseApplication.instance, 40f).toInt() &&
                oneLineIconLine <= 1
            ) {
                oneLineIconData
            } else {
                iconData
            }
        } else {
            iconData
        }
        // onSuc runs only after a successful bind; an exception from onSuc is reported as -103 as
        // well.
        runSafely({
            render.bindTexIcon(finalIconData)
            onSuc.invoke()
        }, {
            onError.invoke(text, -103, it.message)
        })
        // Posted even after a failed bind, and it uses the width of the 13 icon rather than the
        // icon that was chosen.
        render.post(OcrMaskRunnable(this, render, iconWidth))
    }

    companion object {
        @JvmStatic
        fun adjustTextSize(view: QuestionStemView, textView: GTextView, text: String) {
            val width = view.binding.ocrTextWrapper.width
            fun createStaticLayout(textSize: Int): StaticLayout? {
                return runSafely({
                    val textPaint = TextPaint(textView.paint).apply {
                        setTextSize(UIUtils.dip2Px(BaseApplication.instance, textSize.toFloat()))
                    }
                    StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(textView.lineSpacingExtra,
                            textView.lineSpacingMultiplier)
                        .setIncludePad(textView.includeFontPadding)
                        .build()
                }, null)
            }
            // A failed layout counts as 0 lines, so it passes as fitting on one line.
            val textSize = if ((createStaticLayout(13)?.lineCount ?: 0) <= 1) {
                if ((createStaticLayout(16)?.lineCount ?: 0) <= 1) 16 else 13
            } else {
                13
            }
            // Set in pixels converted from the same dp value, so the shown size matches the
            // measurement.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                UIUtils.dip2Px(BaseApplication.instance, textSize.toFloat()))
            textView.text = text
        }

        @JvmStatic
        fun StemState.extractOcrText(): String {
            return when (this) {
                is StemState.ImagesStemState.ErrorImagesState -> ""
                is StemState.ImagesStemState.NormalImagesState -> {
                    imageOcrs.filter { it.isNotBlank() }.run {
                        joinToString("\n").takeIf { it.isNotBlank() }
                            ?: getString(R.string.ppl_solve_stem_ocr_text_default)
                    }
                }
                is StemState.ImagesStemState.WaitingOcrTextImagesState,
                is StemState.StemTextState.EmptyTextState,
                is StemState.StemTextState.WaitingTextState -> ""
                is StemState.StemTextState.NormalTextState -> {
                    text.takeIf { it.isNotBlank() }
                        ?: getString(R.string.ppl_solve_stem_ocr_text_default)
                }
            }
        }
    }

}
