/*
 * Drives a splash screen built from a Lottie template. It styles up to four text views from a
 * TemplateLanguage and decodes image assets into a map the caller owns. It then wires the bitmaps
 * and listeners onto the Lottie view and starts playback on the main thread. Frame and end events
 * reach the caller's FrameListener through FrameUpdateListener and AnimationStateListener. When
 * the Lottie cannot be used, onLottieLoadFail hides the view, signals onFinished and shows a
 * static background image instead.
 */
package com.ss.android.business.intelligence.splash

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.bytedance.android.ehi.ui.view.DimenUtils
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.tiangong.custom.TemplateLanguage
import com.ss.android.business.tiangong.custom.TemplateLottie
import com.ss.android.common.utility.extension.isValid as isValidText
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadListener
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.tryOrDefault
import com.ss.android.ui_standard.animate.BitmapCompositionListener
import com.ss.android.ui_standard.animate.SafeLottieView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.facebook.imagepipeline.image.ImageInfo
import logging.Logger
import monitor.ErrorReporter
import fonts.loadFont
import java.io.File
import java.util.HashMap

class LottieTemplateManager(
    val resourceId: String,
    scope: LifecycleCoroutineScope,
    val lottieView: SafeLottieView?,
    val backgroundView: SimpleDraweeView?,
    val textContentViews: TextContentViews
) {
    val scope: CoroutineScope = scope

    /**
     * While this is null, LoadFinishCallback and OnLottieLoadFailCallback skip their stability
     * event and only forward the result.
     */
    var devTracker: LottieTemplateDevTracker? = null

    companion object {
        private const val TAG = "LottieTemplateManager"
        
        /**
         * Styles one text view; a null view is left untouched, and text that formats to null or
         * empty hides the view with no other change. Color1 falls back to the white resource when
         * it is missing, invalid or when parsing yields null through tryOrDefault; color2 has no
         * default, and having one switches the view to a gradient.
         */
        fun updateTextContent(
            view: GTextView?,
            text: String?,
            textArgs: List<String>?,
            textColor1: String?,
            textColor2: String?,
            textSize: Int?,
            textFont: Int?,
            applyLineHeightOffset: Boolean,
            isFocusTitle: Boolean
        ) {
            if (view == null) return
            val displayText = TemplateLanguage.formatI18n(text, textArgs)
            if (displayText.isNullOrEmpty()) {
                view.gone()
                return
            }
            
            val color1 = textColor1?.takeIf { it.isValidText() }?.let { color ->
                tryOrDefault({ Color.parseColor(color) }, null)
            } ?: getColor(R.color.ui_standard_color_white)
            
            val color2 = textColor2?.takeIf { it.isValidText() }?.let { color ->
                tryOrDefault({ Color.parseColor(color) }, null)
            }
            
            // When no size is configured, the view's current pixel size is converted back to sp
            // and truncated, so the existing size is roughly kept.
            val sizeSp = textSize ?: DimenUtils.px2sp(view.context, view.textSize).toInt()
            val fontSize = sizeSp * 1f
            
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            view.text = displayText
            
            if (color2 != null) {
                // The gradient runs from color1 at the start to color2 at both center and end, and
                // applyTextColors runs before the gradient is enabled.
                with(view.delegate) {
                    gradientStartColor = color1
                    gradientCenterColor = color2
                    gradientEndColor = color2
                    applyTextColors()
                }
                view.delegate.setGradientEnabled(true)
            } else {
                with(view.delegate) {
                    normalColor = color1
                    applyTextColors()
                }
            }
            
            // Only the value 1 changes the typeface; a null result from loadFont keeps the current
            // one.
            if (textFont == 1) {
                // 根据是否为聚焦标题选择字体
                val fontRes = if (isFocusTitle) {
                    com.renvenia.android.h.intelligence.R.font.ehi_ui_roboto_black_italic
                } else {
                    com.renvenia.android.h.intelligence.R.font.ehi_ui_roboto_medium_italic
                }
                view.context.loadFont(fontRes)?.let {
                    view.typeface = it
                }
            }
            
            if (applyLineHeightOffset) {
                // 行高为字号的 1.1 倍
                val lineHeightOffsetPercent = 0.1f
                // Example: 20sp at an sp scale of 3 gives 60px, and 60px times 1.1 gives a 66px
                // line height.
                view.lineHeight = (DimenUtils.sp2px(view.context, fontSize) * (1f + lineHeightOffsetPercent)).toInt()
            }
            
            // Auto-size runs from 3sp up to the size just set, in 1sp steps, so text can shrink to
            // fit but never grows past its configured size. This must come after setTextSize,
            // because it reads view.textSize.
            androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                view, 3, DimenUtils.px2sp(view.context, view.textSize).toInt(), 1, TypedValue.COMPLEX_UNIT_SP
            )
        }

        /**
         * Makes the background view visible before loading so the image has a target, and hides it
         * again on error while passing false to the callback. A null backgroundView returns
         * without calling the callback, and a null URL is passed on as an empty string.
         */
        fun loadLottieImageBackground(
            imageUrl: String?,
            backgroundView: SimpleDraweeView?,
            callback: ((Boolean) -> Unit)?
        ) {
            Logger.d(TAG, "loadLottieImageBackground url is $imageUrl")
            if (backgroundView == null) return
            backgroundView.visibility = View.VISIBLE
            ImageLoadHelper.loadImage(
                backgroundView,
                imageUrl.orEmpty(),
                ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName,
                "",
                "",
                false,
                object : ImageLoadListener {
                    override fun onError(error: String) {
                        backgroundView.visibility = View.GONE
                        callback?.invoke(false)
                    }
                    
                    override fun onComplete() {
                        backgroundView.apply {
                            visibility = View.VISIBLE
                            callback?.invoke(true)
                        }
                    }

                    override fun onImageReady(image: ImageInfo?) {}
                }
            )
        }
    }

    // Decodes without scaling first, then falls back to default options
    private inline fun decodeBitmap(path: String, options: BitmapFactory.Options): Bitmap? {
        // Both failures are reported under separate tags, and only a second failure yields null,
        // so callers must treat null as no bitmap.
        return try {
            BitmapFactory.decodeFile(path, options)
        } catch (e: Throwable) {
            ErrorReporter.report(e, "tiangong lottie decode file1")
            try {
                BitmapFactory.decodeFile(path)
            } catch (e1: Throwable) {
                ErrorReporter.report(e1, "tiangong lottie decode file2")
                null
            }
        }
    }

    /**
     * Must be called from a coroutine. Decoding of the language's resources runs on the caller's
     * dispatcher, and only the view setup switches to Main. The caller's preDecoded map is filled
     * in place by resource key; entries with an empty path, or that fail to decode, are simply
     * absent.
     */
    suspend fun loadResources(
        languageData: TemplateLanguage,
        preDecoded: HashMap<String, Bitmap>,
        lottieData: TemplateLottie,
        geckoDir: File,
        composition: LottieComposition,
        frameListener: FrameListener?
    ) {
        languageData.lottieResources?.forEach { entry ->
            if (entry.value.isNotEmpty()) {
                decodeBitmap(File(geckoDir, entry.value).absolutePath, BitmapFactory.Options().apply {
                    inScaled = false
                })?.let { bitmap ->
                    preDecoded[entry.key] = bitmap
                }
            }
        }
        
        withContext(Dispatchers.Main) {
            lottieView?.apply {
                setRenderMode(RenderMode.HARDWARE)
                
                // With an image directory, Lottie asks for each asset in turn. A pre-decoded
                // bitmap matching the asset id wins; otherwise the file is decoded lazily from
                // geckoDir, lottieImageDir and the asset's file name.
                if (lottieData.lottieImageDir?.isValidText() == true) {
                    setImageAssetDelegate {
                        preDecoded[it.id] ?: decodeBitmap(
                            "${geckoDir}/${lottieData.lottieImageDir}/${it.fileName}",
                            BitmapFactory.Options().apply { inScaled = false }
                        )
                    }
                } else {
                    // Without a directory, only the pre-decoded bitmaps are supplied once the
                    // composition loads, and if none were decoded no image source is registered.
                    preDecoded.toList().takeIf { it.isNotEmpty() }
                        ?.let {
                            LottieImageProvider(decodeImages = it)
                        }?.let {
                            addLottieOnCompositionLoadedListener(BitmapCompositionListener(it, this))
                        }
                }
                
                // Listeners are added before setComposition and playAnimation so that the first
                // frame updates and the end event reach frameListener.
                addAnimatorUpdateListener(FrameUpdateListener(frameListener, this@LottieTemplateManager))
                addAnimatorListener(AnimationStateListener(frameListener))
                
                setComposition(composition)
                playAnimation()
            }
        }
    }

    /**
     * Title and description get the 1.1 line height and may switch to italic fonts, black italic
     * for the title and medium italic for the description; the two core views keep their font and
     * line height.
     */
    fun applyLanguage(language: TemplateLanguage) {
        updateTextContent(
            view = textContentViews.title,
            text = language.titleText,
            textArgs = language.titleTextArgs,
            textColor1 = language.titleTextColor1,
            textColor2 = language.titleTextColor2,
            textSize = language.titleTextSize,
            textFont = language.titleTextFont,
            applyLineHeightOffset = true,
            isFocusTitle = true
        )
        updateTextContent(
            view = textContentViews.description,
            text = language.subTitleText,
            textArgs = language.subTitleTextArgs,
            textColor1 = language.subTitleTextColor1,
            textColor2 = language.subTitleTextColor2,
            textSize = language.subTitleTextSize,
            textFont = language.subTitleTextFont,
            applyLineHeightOffset = true,
            isFocusTitle = false
        )
        updateTextContent(
            view = textContentViews.coreTitle,
            text = language.coreText,
            textArgs = language.coreTextArgs,
            textColor1 = language.coreTextColor1,
            textColor2 = language.coreTextColor2,
            textSize = language.coreTextSize,
            textFont = null,
            applyLineHeightOffset = false,
            isFocusTitle = false
        )
        updateTextContent(
            view = textContentViews.coreDescription,
            text = language.coreDes,
            textArgs = language.coreDesArgs,
            textColor1 = language.coreDesColor1,
            textColor2 = language.coreDesColor2,
            textSize = language.coreDesSize,
            textFont = null,
            applyLineHeightOffset = false,
            isFocusTitle = false
        )
    }

    /**
     * Fallback for when the Lottie cannot be shown. onFinished is sent at once because no
     * animation end will come, and the page background is loaded as a local file under geckoDir.
     * The callback receives the image result, or nothing at all if backgroundView is null.
     */
    fun onLottieLoadFail(
        animationFrameListener: FrameListener?,
        geckoDir: File,
        language: TemplateLanguage,
        callback: ((Boolean) -> Unit)?
    ) {
        lottieView?.gone()
        animationFrameListener?.onFinished()
        loadLottieImageBackground(
            imageUrl = "file://$geckoDir/${language.pageBackgroundImage}",
            backgroundView = backgroundView,
            callback = callback
        )
    }

    /**
     * Receives the current frame on each animation update, plus the end signal either from the
     * animation ending or from onLottieLoadFail.
     */
    interface FrameListener {
        fun onFrameChanged(frame: Int)
        fun onFinished()
    }
}
