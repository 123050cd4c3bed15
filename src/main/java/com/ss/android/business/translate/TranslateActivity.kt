/*
 * Shows a photo and its translation, with the work split between this activity and
 * TranslateViewModel. Intent extras seed the view model. Each languageData emission calls
 * loadImage, and the translateResp observer paints the result in one of two ways: it decodes a
 * server-rendered base64 image, or it lays rotated text cards over the photo inside testContainer
 * and crops a snapshot of that container. Both paths finish by setting CommonLoadState.Content,
 * and the loadState observer then swaps the spinner, the close and copy buttons, and the retry or
 * retake button. The local path also uses bgColor, the average photo color computed off the main
 * thread, and imageScale, computed during layout mapping.
 */
package com.ss.android.business.translate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import ui.click.setOnClickBlock

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.trackClick
import com.ss.android.business.translate.languagelist.TargetLanguageFragment
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.enableEdgeToEdge
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.invisible
import com.ss.android.common.utility.extension.setParam as setJsonParam
import com.ss.android.common.utility.extension.visible
import com.bytedance.android.ehi.ui.view.utils.withAlpha as applyAlpha
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.service.sandbox.BpeaClipboardProxy as SandboxClipboard
import com.ss.android.ui_standard.actionsheet.createDefaultParam as defaultSheetParam
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.card.ShadowCardView
import com.ss.android.ui_standard.roundview.RoundConstraintLayout
import com.ss.android.ui_standard.roundview.RoundRelativeLayout
import com.ss.android.ui_standard.widgets.AlphaImageView
import com.ss.common.cropper.CropImageView
import com.ss.common.cropper.GestureCropImageView
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.track.EventTracker

import monitor.ErrorReporter as ExceptionMonitor

import java.io.File

import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lifecycletrace.ActivityLifecycleTracer as ActivityLifecycleReporter
import logging.Logger
import service.ServiceManager
import app.toast.ToastManager as GToastHelper
import app.debug2.DebugServiceProxy

class TranslateActivity : BaseActivity() {
    /**
     * Activity-scoped view model. onCreate writes traceId, activity and requestTrigger into it
     * before any load, then observes its languageData, translateResp and loadState.
     */
    private val viewModel: TranslateViewModel by viewModels()

    /**
     * Returned by getCurrentPageInfo and replaced through setCurrentPageInfo; starts as a page
     * named "translate_page".
     */
    private var pageInfo: PageInfo? = PageInfo.create("translate_page")
    /**
     * Fill color for every locally rendered text card. Each card reads it when created, so cards
     * built before the averaged color arrives keep the earlier value.
     */
    private var bgColor: Int = Color.parseColor("#ffffffff")
    /**
     * Fit-inside factor from the drawable's intrinsic size to testImageView's size. It stays 1
     * until the first local render recomputes it, and it multiplies every block coordinate.
     */
    private var imageScale: Float = 1f

    companion object {
        /**
         * Fades a button in when alive is true and out when it is false, over 200 ms. The start
         * alpha is forced first, so the full 0 to 1 (or 1 to 0) range always animates, even if the
         * view already shows the target alpha.
         */
        fun fadeImageView(view: AlphaImageView, alive: Boolean) {
            view.alpha = if (alive) 0f else 1f
            view.animate().alpha(if (alive) 1f else 0f).setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Visibility and enabled state follow the fade only when the view is an
                        // AppCompatImageView; any other view changes only its alpha.
                        if (view is AppCompatImageView) {
                            view.isVisible = alive
                            view.isEnabled = alive
                        }
                        // Pins the final alpha once the animation ends, whatever value the
                        // animator last wrote.
                        view.alpha = if (alive) 1f else 0f
                    }
                })
                .start()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Reporting and tracing start before super.onCreate, so the base class's creation work
        // falls inside the traced span that closes at the end of this method.
        ActivityLifecycleReporter.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.translate.TranslateActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Lets content draw behind the status and navigation bars, with a dark style for the top
        // bar and a light style for the bottom bar.
        window.enableEdgeToEdge(
            SystemBarStyle.dark(0),
            SystemBarStyle.light(0, 0)
        )

        // The bottom bar starts transparent and 140dp below its place, then rises and fades in
        // over 300 ms. BottomMaskHider runs at the end, and finish() plays the reverse motion.
        findViewById<RoundConstraintLayout>(R.id.bottomBar)?.let {
            it.alpha = 0f
            // dip2Px is truncated to whole pixels before becoming a float; at a density of 2.75,
            // 140dp gives 385 px.
            it.translationY = UIUtils.dip2Px(BaseApplication.getApp(), 140f).toInt().toFloat()
            it.animate().alpha(1f)
                .translationY(0f)
                .setDuration(300)
                .withEndAction(BottomMaskHider(this))
                .start()
        }

        // Missing extras become empty strings rather than null.
        val imageUrl = intent.getStringExtra("image_url") ?: ""
        val source = intent.getStringExtra("photo_source") ?: ""

        viewModel.traceId = intent.getStringExtra("traceId") ?: ""
        viewModel.activity = this
        // Only the exact value "take_photo" counts as TAKE_PHOTO; any other value, including a
        // missing extra, is treated as VIEW_PHOTO_ALBUM.
        viewModel.requestTrigger = if (source == "take_photo") {
            RequestTrigger.TAKE_PHOTO
        } else {
            RequestTrigger.VIEW_PHOTO_ALBUM
        }

        // The crop overlay is hidden, so the view only displays the image.
        findViewById<GestureCropImageView>(R.id.translateImage)?.setShowCropOverlay(false)
        // The completion listener is registered before setImageUriAsync starts, so the callback
        // for that load cannot be missed.
        findViewById<GestureCropImageView>(R.id.translateImage)?.setOnSetImageUriCompleteListener(object : CropImageView.OnSetImageUriCompleteListener{
            override fun onSetImageUriComplete(
                view: CropImageView?,
                uri: Uri?,
                error: Exception?
            ) {
                // The average color is computed on the IO dispatcher only when the view yields a
                // cropped bitmap; otherwise bgColor is left unchanged.
                view?.croppedImage?.let { bitmap ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        // When the translateUseDefaultBgColor setting is on, no averaging happens
                        // and bgColor keeps its initial value.
                        if (ServiceManager.get(IAppSettings::class.java).exceptionOptSettings().translateUseDefaultBgColor) {
                            return@launch
                        }
                        // average color over all pixels of the image, -1 for a recycled bitmap
                        val averageColor = if (bitmap.isRecycled) {
                            -1
                        } else {
                            // The sums are Long because an Int would overflow: 4000 × 3000 pixels
                            // at channel value 255 give about 3.06e9, which is above
                            // Int.MAX_VALUE.
                            var redSum = 0L
                            var greenSum = 0L
                            var blueSum = 0L
                            var pixelCount = 0L
                            for (y in 0 until bitmap.height) {
                                for (x in 0 until bitmap.width) {
                                    // Alpha is read but ignored. Color.rgb always returns an
                                    // opaque color, so a transparent photo still gives a solid
                                    // card fill.
                                    val pixel = bitmap.getPixel(x, y)
                                    redSum += Color.red(pixel)
                                    greenSum += Color.green(pixel)
                                    blueSum += Color.blue(pixel)
                                    pixelCount++
                                }
                            }
                            // Integer division truncates each channel. For example, two pixels
                            // with red values 200 and 101 give 301 / 2 = 150.
                            Color.rgb((redSum / pixelCount).toInt(), (greenSum / pixelCount).toInt(), (blueSum / pixelCount).toInt())
                        }
                        // bgColor is written on the main thread, because the render code that
                        // reads it also runs there.
                        withContext(Dispatchers.Main) {
                            // In the recycled case, -1 as an ARGB int has every bit set, which is
                            // opaque white.
                            bgColor = averageColor
                            Logger.d("TranslateActivity", "bgColor: $bgColor")
                        }
                    }
                }
            }

        })
        // The same file feeds two views. translateImage is what the user sees and later receives
        // the rendered result; testImageView's drawable and bounds drive the local layout math and
        // the snapshot.
        findViewById<GestureCropImageView>(R.id.translateImage)?.setImageUriAsync(Uri.fromFile(File(imageUrl)))
        findViewById<ImageView>(R.id.testImageView).setImageURI(Uri.fromFile(File(imageUrl)))

        // Closing vibrates when permitted, logs the "close" click, and goes through the overridden
        // finish() so the bottom bar animates out.
        findViewById<AlphaImageView>(R.id.ivClose).setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            trackEvent("close")
            finish()
        }

        findViewById<AlphaImageView>(R.id.ivCopy).setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            trackEvent("copy")

            // Joins every block's translation with a blank line after each. trim then drops the
            // trailing separator, so "Hi" and "Bye" become "Hi\n\nBye".
            val resp = viewModel.translateResp.value
            var translateText = ""
            resp?.textBlocks?.forEach {
                translateText += it.translation + "\n\n"
            }
            translateText = translateText.trim()
            // An empty result, which includes the case where no response has arrived yet, shows
            // the failure toast instead of copying.
            if (translateText.length > 0) {
                // The text goes through the clipboard proxy with the certificate used for
                // translation-result copies.
                SandboxClipboard.setText(FlavorClipboardCert.translateResultCopyCert, translateText, null)
                GToastHelper.showSuccessToast(
                    GToastHelper.Config(),
                    getResString(R.string.pribelor_translate_3)
                )
            } else {
                GToastHelper.showFailToast(
                    GToastHelper.Config(),
                    getResString(R.string.pribelor_translate_4)
                )
            }
        }

        // centerCancel is visible only while the state is Loading (see the loadState observer). It
        // leaves the page the same way the close button does.
        findViewById<ConstraintLayout>(R.id.centerCancel).setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            trackEvent("close")
            finish()
        }

        findViewById<ConstraintLayout>(R.id.centerBtn).setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            // One button with two roles: in the Error state it retries the load, in the Content
            // state it leaves the page to retake the photo. Any other state, including null, does
            // nothing.
            when(viewModel.loadState.value) {
                CommonLoadState.Error -> {
                    trackEvent("retry")
                    // The trigger is set to RETRY before loadImage is called, so the repeated
                    // request is tagged as a retry rather than with the original source.
                    viewModel.requestTrigger = RequestTrigger.RETRY
                    viewModel.loadImage(imageUrl)
                }
                CommonLoadState.Content -> {
                    trackEvent("retake")
                    finish()
                }
                else -> Unit
            }
        }

        // Opens the target-language sheet. The current language data is passed only when the view
        // model has some, and the sheet's maximum height is set through maxHeightAspect on the
        // default sheet parameters.
        findViewById<ConstraintLayout>(R.id.targetLanguageChangeView).setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            trackEvent("language_select")
            val languageFragment = TargetLanguageFragment()
            viewModel.languageData.value?.let {
                languageFragment.setJsonParam(TargetLanguageFragment.Param(it))
            }
            languageFragment.setJsonParam(
                defaultSheetParam().copy(maxHeightAspect = 0.87068963f)
            )
            languageFragment.show(supportFragmentManager, "targetLanguage")
        }

        // Every emission restarts translation, including the value LiveData delivers when
        // observation begins. In the code shown, loadImage is called only here and on retry.
        viewModel.languageData.observe(this) {
            // Gestures on the shown image stay off until a render path or showInvalidLanguage
            // enables them again.
            findViewById<GestureCropImageView>(R.id.translateImage).isEnabled = false
            findViewById<GTextView>(R.id.targetLanguage).text = it.langDesc
            // Clears the cards from the previous language so new text is not drawn over old text,
            // and makes the snapshot container visible again for the next local render.
            findViewById<FrameLayout>(R.id.testTranslateView).removeAllViews()
            findViewById<FrameLayout>(R.id.testContainer).visible()
            viewModel.loadImage(imageUrl)
        }

        // render
        viewModel.translateResp.observe(this) {
            // The DebugServiceProxy flag chooses local rendering; otherwise the server's base64
            // image is shown as is.
            if (!DebugServiceProxy.instance.localRender) {
                // server render
                val base64 = it.imageBase64
                if (!base64.isNullOrEmpty())
                    lifecycleScope.launch(Dispatchers.IO) {
                        val startTime = System.currentTimeMillis()
                        var bitmapImage: Bitmap? = null
                        try {
                            // Decoding runs on the IO dispatcher. A malformed base64 string throws
                            // IllegalArgumentException, which is reported and logged;
                            // BitmapFactory returns null for bytes it cannot decode.
                            val decodedBytes: ByteArray = Base64.decode(base64, Base64.NO_WRAP)
                            bitmapImage = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                        } catch (e: IllegalArgumentException) {
                            ExceptionMonitor.reportException(e, "translate base64ToImage")
                            Logger.d("TranslateActivity", "base64ToImage error:${e.message}")
                        }

                        // Back on the main thread, the decoded image replaces the photo and
                        // gestures come back on. The copy icon reflects whether any text blocks
                        // exist, and Content restores the controls.
                        withContext(Dispatchers.Main) {
                            findViewById<GestureCropImageView>(R.id.translateImage).setImageBitmap(bitmapImage)
                            findViewById<GestureCropImageView>(R.id.translateImage).isEnabled = true
                            // With no blocks the icon looks disabled, but a click still runs the
                            // copy handler, which then shows its failure toast.
                            if (it.textBlocks.isNullOrEmpty()) {
                                findViewById<AlphaImageView>(R.id.ivCopy).setImageResource(R.drawable.ic_translate_copy_disable)
                            } else {
                                findViewById<AlphaImageView>(R.id.ivCopy).setImageResource(R.drawable.ic_translate_copy)
                            }

                            viewModel.setLoadState(CommonLoadState.Content)
                            Logger.d("TranslateActivity", "loadImage duration:${System.currentTimeMillis() - startTime}")
                        }

                    }
            } else {
                // local render
                if (it.textBlocks.isNullOrEmpty()) {
                    showInvalidLanguage()
                    return@observe
                }
                val startTime = System.currentTimeMillis()

                val imageView = findViewById<ImageView>(R.id.testImageView)
                val imgRect = Rect()
                imageView.drawable?.let { drawable ->
                    // 获取ImageView的宽和高
                    val imageViewWidth = imageView.width
                    val imageViewHeight = imageView.height
                    Logger.d("TranslateActivity", "imageview, imageViewWidth:${imageViewWidth}, imageViewHeight:${imageViewHeight}")

                    // 获取图片的实际宽和高
                    val drawableWidth = drawable.intrinsicWidth
                    val drawableHeight = drawable.intrinsicHeight
                    Logger.d("TranslateActivity", "imageview, drawableWidth:${drawableWidth}, drawableHeight:${drawableHeight}")

                    // 计算缩放比例
                    val scaleX = imageViewWidth.toFloat() / drawableWidth.toFloat()
                    val scaleY = imageViewHeight.toFloat() / drawableHeight.toFloat()
                    // The smaller scale keeps the whole image inside the view. For a 1080×1920
                    // view and a 3000×4000 drawable, scaleX is 0.36 and scaleY is 0.48, so
                    // imageScale is 0.36.
                    imageScale = min(scaleX, scaleY)

                    // 计算缩放后图片的宽和高
                    val scaledDrawableWidth = (drawableWidth * imageScale).toInt()
                    val scaledDrawableHeight = (drawableHeight * imageScale).toInt()
                    Logger.d("TranslateActivity", "imageview, scaledDrawableWidth:${scaledDrawableWidth}, scaledDrawableHeight:${scaledDrawableHeight}")

                    // 计算图片在ImageView中的位置
                    val left = (imageViewWidth - scaledDrawableWidth) / 2
                    val top = (imageViewHeight - scaledDrawableHeight) / 2
                    val right = left + scaledDrawableWidth
                    val bottom = top + scaledDrawableHeight
                    imgRect.set(left, top, right, bottom)

                    Logger.d("TranslateActivity", "imageview, left:${left}, top:${top}, right:${right}, bottom:${bottom}, scale: $imageScale")
                } ?: run {
                    Logger.d("TranslateActivity", "imageview, drawable is null")
                }

                // An empty rect means the drawable was null or the view had no size yet. The
                // render stops with the toast, and the report is tagged "1" to tell it apart from
                // the later snapshot failure.
                if (imgRect.width() <= 0 || imgRect.height() <= 0) {
                    showInvalidLanguage()
                    ExceptionMonitor.reportMessage("translate error, 1 imgRect = $imgRect, traceId: ${viewModel.traceId}")
                    return@observe
                }

                // Each usable block adds two views to testTranslateView: a background card and a
                // text view, both rotated by the block's angle.
                it.textBlocks?.forEachIndexed { index, item ->
                    Logger.d("TranslateActivity", "Original text: ${item.text}, translation text: ${item.translation}")
                    item.textBlockPoints?.forEachIndexed { pIndex, point ->
                        Logger.d("TranslateActivity", "index: ${pIndex}, point: (${point.x}, ${point.y})")
                    }

                    // Only blocks with exactly four points are drawn. Point 0 is the origin, point
                    // 1 sets the width direction and point 3 the height; point 2 is not read.
                    // Blocks that are skipped still count toward the last-index check below.
                    item.textBlockPoints?.takeIf { it.size == 4 }?.let { points ->
                        val startX = points[0].x
                        val startY = points[0].y
                        val topRightX = points[1].x
                        val topRightY = points[1].y
                        val bottomLeftX = points[3].x
                        val bottomLeftY = points[3].y
                        // The side lengths are point distances. With p0 = (100,100) and p1 =
                        // (400,500), dx = 300 and dy = 400, so the width is 500 and atan2(400,
                        // 300) gives about 53.13°.
                        val cardViewWidth = sqrt((topRightX - startX).toDouble().pow(2) + (topRightY - startY).toDouble().pow(2)).toFloat()
                        val cardViewHeight = sqrt((bottomLeftX - startX).toDouble().pow(2) + (bottomLeftY - startY).toDouble().pow(2)).toFloat()
                        val radian = atan2((topRightY - startY).toDouble(), (topRightX - startX).toDouble())
                        val degree = Math.toDegrees(radian).toFloat()
                        // The rect is axis-aligned at p0 with the measured sizes; the tilt is
                        // applied later through view rotation.
                        val cardViewRect = RectF(startX.toFloat(), startY.toFloat(), cardViewWidth + startX, cardViewHeight + startY)

                        Logger.d("TranslateActivity", "tmpRect.left:${cardViewRect.left}, tmpRect.top: ${cardViewRect.top}, tmpRect.right: ${cardViewRect.right}, " +
                                "tmpRect.bottom: ${cardViewRect.bottom}, translateViewModel.scale:${viewModel.scale}, scale: $imageScale")
                        // Block coordinates are mapped to view pixels by viewModel.scale and then
                        // imageScale. A left of 100 with a viewModel.scale of 0.5 and an
                        // imageScale of 0.36 maps to (int) 18.
                        val textRect = Rect(
                            (cardViewRect.left * viewModel.scale * imageScale).toInt(),
                            (cardViewRect.top * viewModel.scale * imageScale).toInt(),
                            (cardViewRect.right * viewModel.scale * imageScale).toInt(),
                            (cardViewRect.bottom * viewModel.scale * imageScale).toInt())
                        // The radius is one eighth of the text height, capped at 8dp. A 40 px box
                        // gets 5; a 200 px box would get 25 but is capped at 22 px at a density of
                        // 2.75.
                        val bgRadius = min(textRect.height() / 8, UIUtils.dip2Px(BaseApplication.getApp(), 8f).toInt())

                        // the background is wider than the text by its corner radius on both sides
                        val bgRect = Rect(
                            textRect.left - bgRadius, textRect.top, textRect.right + bgRadius, textRect.bottom
                        )
                        // imgRect's origin is added because margins are measured from the frame,
                        // which includes the letterbox around the image.
                        val bgLeft = bgRect.left + imgRect.left
                        val bgTop = bgRect.top + imgRect.top
                        val bgWidth = bgRect.width()
                        val bgHeight = bgRect.height()

                        val bgParams = FrameLayout.LayoutParams(bgWidth, bgHeight).apply {
                            leftMargin = bgLeft
                            topMargin = bgTop
                        }
                        // The card takes bgColor as it stands at this moment.
                        val shadowBgView = ShadowCardView(this).apply {
                            layoutParams = bgParams
                            setFillColor(bgColor)
                            setRadius(bgRadius)
                            // A debug flag adds a drop shadow, 32dp blur shifted 8dp down, to the
                            // card's fill paint, then redraws the card.
                            if (DebugServiceProxy.instance.renderShadow) {
                                val color = getResColor(R.color.ui_standard_color_4D000000)
                                val blurRadius = UIUtils.dip2Px(BaseApplication.getApp(), 32f).toInt().toFloat()
                                val shadowDy = UIUtils.dip2Px(BaseApplication.getApp(), 8f).toInt().toFloat()
                                shadowColor = color
                                shadowBlur = blurRadius
                                fillPaint.setShadowLayer(blurRadius, 0f, shadowDy, color)
                                invalidate()
                            }
                            // A debug flag lays a half-transparent grey view over the whole card.
                            if (DebugServiceProxy.instance.renderTranslucent) {
                                val maskView = View(this@TranslateActivity)
                                val lp = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,  // 宽度，填满父视图
                                    FrameLayout.LayoutParams.MATCH_PARENT   // 高度，填满父视图
                                )
                                maskView.layoutParams = lp
                                maskView.setBackgroundColor(
                                    applyAlpha(0.5f, getResColor(R.color.ui_standard_color_grey_bg))) // 添加半透明效果
                                addView(maskView)
                            }

                        }
                        findViewById<FrameLayout>(R.id.testTranslateView).addView(shadowBgView)
                        // The card's left edge is bgRadius before the text's left edge, so a pivot
                        // of (bgRadius, 0) is the same screen point as the text's top-left pivot.
                        // Card and text therefore turn about the same point and stay aligned.
                        shadowBgView.pivotX = bgRadius.toFloat()
                        shadowBgView.pivotY = 0f
                        shadowBgView.rotation = degree

                        val textLeft = textRect.left + imgRect.left
                        val textTop = textRect.top + imgRect.top
                        val cardViewParams = FrameLayout.LayoutParams(textRect.width(), textRect.height()).apply {
                            leftMargin = textLeft
                            topMargin = textTop
                        }
                        val textView = GTextView(this).apply {
                            text = item.translation
                            setTextColor(Color.BLACK)
                            layoutParams = cardViewParams
                            gravity = Gravity.CENTER_VERTICAL
                            typeface = ResourcesCompat.getFont(context, R.font.ehi_ui_roboto_regular)
                            // Uniform auto-size from 1 to 100 dp in 1 dp steps shrinks or grows
                            // the translation to fit the box.
                            setAutoSizeTextTypeUniformWithConfiguration(
                                1, 100, 1, TypedValue.COMPLEX_UNIT_DIP
                            )
                        }
                        findViewById<FrameLayout>(R.id.testTranslateView).addView(textView)
                        textView.pivotX = 0f
                        textView.pivotY = 0f
                        textView.rotation = degree
                    }

                    // The snapshot is scheduled once, after the last block index, whether or not
                    // that block had four points. post defers it so the new views are measured and
                    // laid out before drawing.
                    if (index == (it.textBlocks?.size ?: 0) - 1) {
                        findViewById<FrameLayout>(R.id.testContainer)?.post {
                            val containerBitmap = Bitmap.createBitmap(
                                findViewById<FrameLayout>(R.id.testContainer).width,
                                findViewById<FrameLayout>(R.id.testContainer).height,
                                Bitmap.Config.ARGB_8888
                            )

                            // Cropping goes ahead only if imgRect lies inside the snapshot.
                            // Otherwise the page ends in Content with the toast, and the report is
                            // tagged "2" with both sizes.
                            if (imgRect.left + imgRect.width() <= containerBitmap.width &&
                                imgRect.top + imgRect.height() <= containerBitmap.height) {
                                val canvas = Canvas(containerBitmap)
                                // Draws the whole container, the photo plus the cards, then keeps
                                // only imgRect, so the letterbox margins are cut away from the
                                // result.
                                findViewById<FrameLayout>(R.id.testContainer).draw(canvas)
                                val translateBitmap = Bitmap.createBitmap(
                                    containerBitmap, imgRect.left, imgRect.top, imgRect.width(), imgRect.height())
                                containerBitmap.recycle()
                                findViewById<GestureCropImageView>(R.id.translateImage).setImageBitmap(translateBitmap)
                                findViewById<GestureCropImageView>(R.id.translateImage).isEnabled = true
                                // Hiding the container leaves the rendered image in translateImage
                                // as the only visible copy.
                                findViewById<FrameLayout>(R.id.testContainer).gone()
                                viewModel.setLoadState(CommonLoadState.Content)
                                val duration = System.currentTimeMillis() - startTime
                                Logger.d("TranslateActivity", "loadImage duration:${duration}")
                                // Reports render time, from the response arriving to the snapshot
                                // being set, with the trace id under the "dev_feature_stability"
                                // event.
                                val logParams = LogParams()
                                logParams.put("type", "translate_render")
                                logParams.put("duration", duration)
                                logParams.put("trace_id", viewModel.traceId)
                                EventTracker.onEvent("dev_feature_stability", logParams, false)
                            } else {
                                showInvalidLanguage()
                                ExceptionMonitor.reportMessage("translate error, 2 imgRect = $imgRect, containerBitmap, width = ${containerBitmap.width}, " +
                                        "height = ${containerBitmap.height}, traceId: ${viewModel.traceId}")
                            }
                        }
                    }
                }
            }
        }

        // The state drives the controls. Loading shows the spinner and cancel button and fades out
        // close and copy. Content fades both back in and labels centerBtn as retake. Error shows a
        // connection toast, fades copy out and switches centerBtn to the retry icon.
        viewModel.loadState.observe(this) {
            when(it) {
                CommonLoadState.Loading -> {
                    findViewById<RoundRelativeLayout>(R.id.translateLoadingView).visible()
                    findViewById<SafeLottieView>(R.id.loading).playAnimation()
                    fadeImageView(findViewById<AlphaImageView>(R.id.ivClose), false)
                    fadeImageView(findViewById<AlphaImageView>(R.id.ivCopy), false)
                    findViewById<ConstraintLayout>(R.id.centerBtn).invisible()
                    findViewById<ConstraintLayout>(R.id.centerCancel).visible()
                }
                CommonLoadState.Content -> {
                    findViewById<RoundRelativeLayout>(R.id.translateLoadingView).gone()
                    findViewById<SafeLottieView>(R.id.loading).pauseAnimation()
                    findViewById<ConstraintLayout>(R.id.centerCancel).gone()
                    fadeImageView(findViewById<AlphaImageView>(R.id.ivClose), true)
                    fadeImageView(findViewById<AlphaImageView>(R.id.ivCopy), true)
                    findViewById<ConstraintLayout>(R.id.centerBtn).visible()
                    findViewById<GTextView>(R.id.tvRetake).visible()
                    findViewById<ImageView>(R.id.ivRetry).gone()
                }
                CommonLoadState.Error -> {
                    GToastHelper.showFailToast(
                        GToastHelper.Config(),
                        getResString(R.string.gauth_tutor_connection_unstable)
                    )
                    findViewById<RoundRelativeLayout>(R.id.translateLoadingView).gone()
                    findViewById<SafeLottieView>(R.id.loading).pauseAnimation()
                    findViewById<ConstraintLayout>(R.id.centerCancel).gone()
                    fadeImageView(findViewById<AlphaImageView>(R.id.ivClose), true)
                    fadeImageView(findViewById<AlphaImageView>(R.id.ivCopy), false)
                    findViewById<ConstraintLayout>(R.id.centerBtn).visible()
                    findViewById<GTextView>(R.id.tvRetake).gone()
                    findViewById<ImageView>(R.id.ivRetry).visible()
                }
                else -> Unit
            }
        }


        ActivityAgent.onTrace("com.ss.android.business.translate.TranslateActivity", "onCreate", false)
    }

    /**
     * Ends a failed local render as if it had loaded: toast, gestures back on, container hidden,
     * state set to Content, so the loading controls do not stay on screen.
     */
    fun showInvalidLanguage() {
        GToastHelper.showFailToast(GToastHelper.Config(), getResString(R.string.Pribelor_translate_invalid_language))
        findViewById<GestureCropImageView>(R.id.translateImage).isEnabled = true
        findViewById<FrameLayout>(R.id.testContainer).gone()
        viewModel.setLoadState(CommonLoadState.Content)
    }

    /**
     * Logs a page click, with the given label, against this activity.
     */
    fun trackEvent(label: String) {
        trackClick(this, clickLabel = label)
    }

    /**
     * Hides the mask and starts the bottom bar's reverse slide, 140dp down over 300 ms, before
     * super.finish. The custom transition is then set for this exit.
     */
    override fun finish() {
        findViewById<View>(R.id.bottomMask).gone()
        findViewById<RoundConstraintLayout>(R.id.bottomBar)?.let {
            it.animate().alpha(0f)
                .translationY(UIUtils.dip2Px(BaseApplication.getApp(), 140f).toInt().toFloat())
                .setDuration(300)
                .start()
        }
        super.finish()
        overridePendingTransition(R.anim.ui_standard_slide_in_left, R.anim.ui_standard_slide_none);
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_translate
    }

    fun initData() {
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    /**
     * In each lifecycle callback, reporting runs before the super call.
     */
    override fun onDestroy() {
        ActivityLifecycleReporter.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleReporter.onPause(this)
        super.onPause()
    }

    /**
     * The trace span wraps only the super call.
     */
    override fun onResume() {
        ActivityLifecycleReporter.onResume(this)
        ActivityAgent.onTrace("com.ss.android.business.translate.TranslateActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.translate.TranslateActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleReporter.onStart(this)
        ActivityAgent.onTrace("com.ss.android.business.translate.TranslateActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.translate.TranslateActivity", "onStart", false)
    }

    override fun onStop() {
        ActivityLifecycleReporter.onStop(this)
        super.onStop()
        // When EnterTransitionCrashOptimizer has a context, a pre-draw pass is forced after stop;
        // any Throwable from it is ignored so onStop still returns.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.translate.TranslateActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
