/*
 * Renders the question stem: the first image with a count badge, and the stem text as either a
 * two-line GTextView or a LaTeX icon. Which of the two is used depends on two settings that are
 * read once. Each render compares the incoming state with the last stored one, so it reloads
 * images, re-lays-out text and toggles the loading shimmer only when something changed. Taps on
 * the image corner or on the text are sent as actions through reduce. Text gets 16dp when it fits
 * on one line and 13dp otherwise.
 */
package com.pribelor.business.fullpage.query.view.stem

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
import androidx.fragment.app.Fragment
import app.binding2.StemViewBinding
import ui.click.setOnClickBlock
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
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getDrawable
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.safeCall
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.showView
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.track.PageTrackable
import featuregate.RemoteFgUtil
import jw.r_2
import logging.Logger
import monitor.ErrorReporter
import tex.TexSize
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import java.io.File

class QuestionStemView(
    parentView: ConstraintLayout,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> Fragment?
) : MVIView<StemState>(fragmentManager, reduce) {
    /**
     * The root is inflated without being attached to parentView, which only supplies the context
     * and layout params; getRootView hands it out.
     */
    val binding = StemViewBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
    /**
     * Holds the last rendered state. render diffs against it and the click handlers read it at tap
     * time, so it is assigned only at the end of render.
     */
    var uiState: StemState? = null
    /**
     * The solving setting and the remote flag must both be on. The value is read once, and it
     * decides whether the text child is a LaTeXView or a GTextView.
     */
    val latexEnabled = SettingManagerDelegator.solvingSettings().isLatexOpen && RemoteFgUtil.isLatexOpen

    init {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, StemWindowInsetsListener(this))
        // The preview opens only while the current state is an ImageState with at least one image
        // that converts to a spec; any other tap sends nothing.
        binding.stemImageCorner.setOnClickBlock {
            val ui = uiState as? StemState.ImageState ?: return@setOnClickBlock
            val images = ui.images.mapNotNull { it.toImageSpec() }.takeIf { it.isNotEmpty() } ?: return@setOnClickBlock
            // Every preview entry uses stemImage as its source view. The preview starts at index
            // 0, and the last flag is true only with several images. Empty is reduced after the
            // launch.
            ImagePreviewLauncher.showImageList(List(images.size) { binding.stemImage }, images, 0, true, images.size > 1)
            reduce(QuestionStemState.Empty)
        }
        // 设置错误兜底
        binding.stemImage.hierarchy.apply {
            val res = R.drawable.ppl_stem_load_fail
            // 5 is the failure image slot of the hierarchy
            p(getDrawable(null, res), 5)
            m(5).r(r_2.b_2.i)
        }
    }

    override fun render(uiState: StemState) {
        Logger.d("QuestionStemView", "handleUIState: \n${uiState.toInternalLogStr(true)}\n")
        // An equal state skips all view work but still stores the new object, so later comparisons
        // and taps see the latest instance.
        if (uiState == this.uiState) {
            this.uiState = uiState
            return
        }
        if (uiState is StemState.ImageState) {
            binding.stemImageCorner.visibility = View.VISIBLE
            val image = uiState.images.firstOrNull()
            if (image?.serverImage != null) {
                image.serverImage?.let { serverImage ->
                    val loadImage = convertTosImage(serverImage)
                    // The reload is skipped when the converted image equals the first image of the
                    // previous NormalState. If the previous state was of any other kind, the right
                    // side is null and the image loads.
                    if (loadImage != (this.uiState as? StemState.ImageState.NormalState)?.images?.firstOrNull()?.serverImage?.let { convertTosImage(it) }) {
                        ImageLoadHelper.loadPreImage(
                            imageView = binding.stemImage,
                            image = loadImage,
                            scene = ImageLoadScene.SOLVING_V2.sceneName,
                            eventCategory = (binding.root.context as? PageTrackable)?.currentPageInfo?.pageName ?: "", // 当前显示页面的pagename
                            eventPosition = (binding.root.context as? PageTrackable)?.fromPageInfo?.pageName ?: "" // event_position 表示埋点对应的来源页
                        )
                    }
                }
            } else if (image?.localImageData != null) {
                image.localImageData?.let { updateLocalImage(it.localImage ?: "") }
            }
            // The badge shows only with two or more images (3 images show "3"); the count text is
            // set even for one.
            binding.imageNumberBg.visibility = if (uiState.images.size > 1) View.VISIBLE else View.GONE
            binding.imageNumber.text = uiState.images.size.toString()
        } else if (uiState is StemState.TextState) {
            binding.stemImageCorner.visibility = View.GONE
        }
        // 渲染文本
        var targetView = binding.ocrTextWrapper.getChildAt(0)
        if (targetView == null) {
            binding.ocrTextWrapper.removeAllViews()
            if (latexEnabled) {
                targetView = LaTeXView(binding.root.context)
                binding.ocrTextWrapper.addView(targetView, FrameLayout.LayoutParams(-1, -2))
            } else {
                targetView = GTextView(binding.root.context).apply {
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 2
                    setTextColor(R.color.ui_standard_color_grey_text4.getColor())
                    setTextStyle(TextStyle.P1_regular)
                }
                binding.ocrTextWrapper.addView(targetView, FrameLayout.LayoutParams(-1, -2))
            }
            // The handler reads this.uiState when tapped, so only a NormalState image or any
            // TextState at that moment sends Loading.
            targetView.setOnClickBlock {
                if (this.uiState is StemState.ImageState.NormalState || this.uiState is StemState.TextState) {
                    reduce(QuestionStemState.Loading)
                }
            }
        }
        // Newlines become spaces so that multi-part OCR output reads as one line. The previous
        // text is flattened the same way, so the checks below react only to real changes.
        val text = getStemText(uiState).replace("\n", " ")
        when (targetView) {
            is GTextView -> {
                if (text != this.uiState?.let { getStemText(it).replace("\n", " ") }) {
                    // A zero width means the wrapper has not been measured yet, and line counts at
                    // width 0 would be meaningless, so the work is posted to the wrapper's queue
                    // instead.
                    if (binding.ocrTextWrapper.width == 0) {
                        binding.ocrTextWrapper.post(TextRenderTask(this, targetView , text))
                    } else {
                        applyAutoSizeText(this, targetView, text)
                    }
                }
            }
            is LaTeXView -> {
                if (text != this.uiState?.let { getStemText(it).replace("\n", " ") }) {
                    // LaTeX text is always posted, because buildTexIcon takes its maximum width
                    // from the wrapper's current width.
                    binding.ocrTextWrapper.post(OcrTextRenderTask(text, this, targetView))
                }
            }
        }
        if (uiState != this.uiState) {
            // Normal states hide the loader, error and empty states show it frozen, and waiting or
            // other states show it shimmering.
            when (uiState) {
                is StemState.ImageState.NormalState,
                is StemState.TextState.NormalText -> {
                    binding.ocrLoading.setVisible(false)
                    binding.ocrLoading.stopShimmerAnimation(true)
                }
                is StemState.ImageState.ErrorState,
                is StemState.TextState.EmptyText -> {
                    binding.ocrLoading.showView()
                    binding.ocrLoading.stopShimmerAnimation(true)
                }
                is StemState.ImageState.WaitingOcrTextState,
                is StemState.TextState.OtherText -> {
                    binding.ocrLoading.showView()
                    binding.ocrLoading.startShimmerAnimation()
                }
            }
        }
        this.uiState = uiState
    }

    /**
     * Lays out text as a LaTeX icon and binds it to render. A failure goes to onError with the
     * text, a negative code and an optional message; a successful bind calls onSuc.
     */
    fun doBuildLatexOcrText(
        render: LaTeXView,
        text: String,
        onSuc: () -> Unit,
        onError: (String, Int, String?) -> Unit
    ) {
        val iconData = buildTexIcon(text, 13)
        val iconWidth = safeCall({ iconData?.width }, null) ?: 0
        val iconHeight = safeCall({ iconData?.height }, null) ?: 0
        val iconLine = safeCall({ iconData?.lineCount }, null) ?: 0
        // 3dp is the smallest accepted height. At density 2 that is 6px, so a 5px icon, or a
        // missing icon whose height reads as 0, is reported.
        val minHeight = UIUtils.dip2Px(BaseApplication.getApp(), 3f).toInt()
        // Error codes: -100 no icon, -102 icon too low, -103 binding failed
        if (iconData == null) {
            onError(text, -100, null)
            return
        }
        if (iconHeight < minHeight) {
            onError(text, -102, null)
            return
        }
        // A single-line formula is retried at the larger text size if it still fits on one line
        val finalIconData = if (iconLine == 1) {
            val oneLineIconData = buildTexIcon(text, 16)
            val oneLineIconHeight = safeCall({ oneLineIconData?.height }, null) ?: 0
            val oneLineIconLine = safeCall({ oneLineIconData?.lineCount }, null) ?: 0
            // The 16dp icon is kept only if it exists, is between 3dp and 40dp high and still fits
            // on one line. For example, at density 2 a 60px one-line icon passes the 80px cap,
            // while a 16dp icon that wraps to two lines leaves the 13dp one in place.
            if (oneLineIconData != null && oneLineIconHeight >= minHeight &&
                oneLineIconHeight <= UIUtils.dip2Px(BaseApplication.getApp(), 40f).toInt() && oneLineIconLine <= 1
            ) {
                oneLineIconData
            } else {
                iconData
            }
        } else {
            iconData
        }
        // A throw while binding reports -103 with the exception message, and onSuc is skipped in
        // that case.
        safeCall({
            render.bindTexIcon(finalIconData)
            onSuc()
        }, { onError(text, -103, it.message) })
        // The task is posted whatever the bind outcome, and it receives the width measured at
        // 13dp.
        render.post(LatexIconLayoutTask(this, render, iconWidth))
    }

    /**
     * Returns null if any step throws. The maximum width is the wrapper's pixel width, which is 0
     * before layout; that is why render posts the LaTeX work. The 40dp height cap matches the one
     * checked by the caller.
     */
    private fun buildTexIcon(text: String, textSizeDp: Int): LaTeXIcon? = safeCall({
        val textColor = R.color.ui_standard_color_grey_text4.getColor()
        val backgroundColor = R.color.ui_standard_color_transparent.getColor()
        val textSize = TexSize(textSizeDp.toFloat(), 1)
        val maxWidth = TexSize(binding.ocrTextWrapper.width.toFloat(), 0)
        val density = binding.root.context.resources.displayMetrics.density
        val maxHeight = UIUtils.dip2Px(BaseApplication.getApp(), 40f).toInt()
        val param = LaTeXParam(
            text,
            maxWidth,
            textSize,
            density,
            lineSpacing = 1.2,
            textColor = textColor,
            backgroundColor = backgroundColor,
            maxHeight = maxHeight,
            fontFamily = "ehi_ui_roboto_regular"
        )
        HtmlIconBuilder(param).a()
    }, null)

    override fun getRootView(): View {
        return binding.root
    }

    override fun handleEffect(uiEffect: UiEvent) {
    }

    private fun updateLocalImage(localImage: String) {
        val s = Uri.fromFile(File(localImage)).toString()
        binding.stemImage.setImageURI(s)
        // A NullPointerException while setting the drawable from the path is caught and handed to
        // ErrorReporter.
        try {
            binding.stemImage.hierarchy?.r(Drawable.createFromPath(localImage), r_2.b_2.k)
        }catch (e: NullPointerException) {
            ErrorReporter.throwException(e, "updateLocalImage")
        }

    }

    companion object {
        /**
         * Uses 16dp only when the text fits on one line at both 13dp and 16dp, and 13dp otherwise.
         * Text that wraps at 13dp, or fits at 13dp but wraps at 16dp, gets 13dp. A null layout
         * counts as 0 lines, so if measuring fails at both sizes the text gets 16dp.
         */
        @JvmStatic
        fun applyAutoSizeText(view: QuestionStemView, render: GTextView, text: String) {
            val width = view.binding.ocrTextWrapper.width
            val statusLayout = createStaticLayout(render, 13, text, width)
            if ((statusLayout?.lineCount ?: 0) > 1) {
                render.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2Px(BaseApplication.getApp(), 13f))
            } else {
                val threeLineStaticLayout = createStaticLayout(render, 16, text, width)
                if ((threeLineStaticLayout?.lineCount ?: 0) <= 1) {
                    render.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2Px(BaseApplication.getApp(), 16f))
                } else {
                    render.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2Px(BaseApplication.getApp(), 13f))
                }
            }
            render.text = text
        }

        /**
         * Measures with a copy of the view's paint, so changing the size leaves the view's own
         * paint unchanged. It copies the view's spacing and padding so line counts match the view,
         * and it returns null if building throws.
         */
        private fun createStaticLayout(render: GTextView, textSizeDp: Int, text: String, width: Int): StaticLayout? = safeCall({
            val paint = TextPaint(render.paint)
            paint.textSize = UIUtils.dip2Px(BaseApplication.getApp(), textSizeDp.toFloat())
            StaticLayout.Builder.obtain(text, 0, text.length, paint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(render.lineSpacingExtra, render.lineSpacingMultiplier)
                .setIncludePad(render.includeFontPadding)
                .build()
        }, null)

        /**
         * Waiting, error, empty and other states give empty text. Non-blank OCR strings are joined
         * with line breaks, so "x+1", " ", "=2" gives two lines that render shows as "x+1 =2". An
         * all-blank or empty list, like blank typed text, falls back to the default stem string.
         */
        @JvmStatic
        fun getStemText(uiState: StemState): String {
            return when(uiState) {
                is StemState.ImageState.ErrorState -> {
                    ""
                }
                is StemState.ImageState.NormalState -> {
                    uiState.imageOcrs.filter { it.isNotBlank() }.joinToString(separator = "\n").takeIf { it.isNotBlank() }
                        ?: getString(R.string.ppl_solve_stem_ocr_text_default)
                }
                is StemState.ImageState.WaitingOcrTextState -> ""
                is StemState.TextState.NormalText-> {
                    uiState.text.takeIf { it.isNotBlank() } ?: getString(R.string.ppl_solve_stem_ocr_text_default)
                }
                is StemState.TextState.EmptyText -> ""
                is StemState.TextState.OtherText -> ""
            }
        }
    }
}
