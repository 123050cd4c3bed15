/*
 * Handles each model-loading start event by capturing the current stem, text or image, as a 975 x
 * 315 bitmap and handing it to the guide container. It then swaps the guide animations. The fixed
 * loading Lottie is stopped through the module, and the normal model loading Lottie gets the
 * bitmap as an image delegate plus listeners. The bottom Lottie starts playing. The emitted Unit
 * carries no data; only the arrival of the event matters.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.glivetutor.bizui.view.AnimatorListenerWrapper
import com.pribelor.business.ppl.glivetutor.bizui.view.ImageDrawableWrapper
import com.pribelor.business.ppl.glivetutor.bizui.view.LottieListenerWrapper
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.common.utility.extension.visibleOrGone
import com.ss.android.ui_standard.animate.SafeLottieView
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import tutorlog.TutorLog

class ModelLoadingStartCollector(
    private val module: ElsaZoTutorGuideModule
) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        TutorLog.logI("tutor guide module received modelLoadingLottieStartEvent: $value, start play model loading lottie")
        // 截取题干视图的bitmap，供模型加载Lottie使用
        val captureView = module.binding.guideContainer
        // This is the same test onBind uses, so the captured view is the one that was filled in.
        val isStemText = module.viewModel.startPageData?.stemText.isNotNullOrEmpty()
        // Any exception during capture is logged and gives a null bitmap. The remaining steps
        // still run, and only the image delegate is skipped.
        val bitmap: Bitmap? = try {
            val stemView: View = if (isStemText) {
                captureView.stemTextView
            } else {
                captureView.stemImageContainer
            }
            stemView.run {
                // The stem is forced visible and sized to exactly 975 x 315 px so it can be drawn
                // even while gone; visibility and the layoutParams with their size are restored
                // afterwards.
                val originVisibility = visibility
                val originParams = layoutParams
                // Width and height are saved as separate values because the existing layoutParams
                // object is changed in place below.
                val originWidth = originParams?.width ?: 0
                val originHeight = originParams?.height ?: 0
                this.visibility = View.VISIBLE
                if (this.layoutParams != null) {
                    this.layoutParams.width = 975
                    this.layoutParams.height = 315
                } else {
                    this.layoutParams = ViewGroup.LayoutParams(
                        975, 315
                    )
                }
                this.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        975, View.MeasureSpec.EXACTLY
                    ), View.MeasureSpec.makeMeasureSpec(
                        315, View.MeasureSpec.EXACTLY
                    )
                )
                this.layout(0, 0,
                    975,
                    315
                )
                // At ARGB_8888 this allocates 975 × 315 × 4 = 1,228,500 bytes, about 1.2 MB, for
                // each event.
                val window = Bitmap.createBitmap(
                    975,
                    315,
                    Bitmap.Config.ARGB_8888
                )
                this.draw(Canvas(window))
                visibility = originVisibility
                if (originParams != null) {
                    originParams.width = originWidth
                    originParams.height = originHeight
                }
                layoutParams = originParams
                window
            }
        } catch (e: Exception) {
            Logger.e(
                "[LiveTutor]",
                "guide module getCaptureViewForStem err : ${e.message}"
            )
            null
        }
        captureView.stemBitmap = bitmap
        captureView.stemImageContainer.gone()
        module.playFixedLoadingLottie(false)

        TutorLog.logI("tutor guide module play normal model loading lottie")
        module.binding.guideContainer.run {
            // This method only gives the Lottie its image delegate and listeners; it makes no
            // playAnimation call on it.
            findViewById<SafeLottieView>(R.id.normalModelLoadingLottie)?.run {
                // This is the container's stemBitmap set just above, so a failed capture leaves
                // the Lottie without the delegate.
                stemBitmap?.let {
                    val drawable = ImageDrawableWrapper(it)
                    // 将截取的题干bitmap提供给Lottie
                    applyImageDelegate(drawable, true)
                }
                useHardwareAcceleration()
                addLottieOnCompositionLoadedListener(LottieListenerWrapper(this))
                addAnimatorListener(AnimatorListenerWrapper(captureView, this))
            }
            findViewById<SafeLottieView>(R.id.guideBottomLottie)?.run {
                setAnimation("g_live_tutor/putong_AiShuoHua.json")
                visibleOrGone()
                playAnimation()
            }
        }
    }
}
