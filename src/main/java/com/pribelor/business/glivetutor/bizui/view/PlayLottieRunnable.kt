/*
 * Starts the Lottie at frame 404 and limits playback to frames 404 through 763, making the view
 * visible just before it plays.
 */
package com.pribelor.business.glivetutor.bizui.view

import com.ss.android.common.utility.extension.visible
import com.ss.android.ui_standard.animate.SafeLottieView

class PlayLottieRunnable(private val lottieView: SafeLottieView) : Runnable {
    override fun run() {
        lottieView.setFrame(404)
        lottieView.setMinAndMaxFrame(404, 763)
        lottieView.visible()
        lottieView.playAnimation()
    }
}
