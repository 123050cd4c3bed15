/*
 * Once a Lottie composition loads, this listener swaps in bundled drawables for the image_1 and
 * image_5 assets, then plays the animation from startFrame up to frame 881.
 */
package com.pribelor.business.glivetutor.bizui.view

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.animate.updateBitmaps

/**
 * Lottie 资源加载完成后的初始化：只负责加载 bitmap 并播放动画。
 */
class LottieLoadedListener(
    private val lottieView: SafeLottieView,
    private val startFrame: Int,
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition) {
        // listOfNotNull drops any image whose decode returned null, so one failed decode does not
        // stop the other image from being applied.
        val bitmaps =
            listOfNotNull(
                decodeAssetBitmap(
                    lottieView.context,
                    composition,
                    "image_1",
                    R.drawable.live_tutor_lottie_loading_image_1
                )?.let { "image_1" to it },
                decodeAssetBitmap(
                    lottieView.context,
                    composition,
                    "image_5",
                    R.drawable.live_tutor_lottie_loading_image_5
                )?.let { "image_5" to it },
            )
        // When both decodes fail, updateBitmaps is skipped entirely.
        if (bitmaps.isNotEmpty()) {
            lottieView.updateBitmaps(*bitmaps.toTypedArray())
        }
        // The frame range is set before playAnimation, so playback starts at startFrame and ends
        // at frame 881.
        lottieView.setMinAndMaxFrame(startFrame, 881)
        lottieView.playAnimation()
    }


}
