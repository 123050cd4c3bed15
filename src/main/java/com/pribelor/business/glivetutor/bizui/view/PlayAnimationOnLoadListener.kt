/*
 * When the Lottie composition finishes loading, posts a PlayLottieRunnable to the view, so frame
 * setup and playback run later on the UI thread instead of inside the load callback.
 */
package com.pribelor.business.glivetutor.bizui.view

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.ss.android.ui_standard.animate.SafeLottieView

class PlayAnimationOnLoadListener(
    private val lottieView: SafeLottieView,
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) {
        lottieView.post(PlayLottieRunnable(lottieView))
    }
}
