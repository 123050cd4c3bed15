/*
 * Plays frames 0 to startFrame once, then LoopAnimatorListener loops startFrame through endFrame.
 */
package com.ss.android.ui_standard

import com.ss.android.ui_standard.animate.SafeLottieView

fun SafeLottieView.playLottieOnce(startFrame: Int, endFrame: Int) {
    setMinAndMaxFrame(0, startFrame)
    repeatCount = 0
    addAnimatorListener(LoopAnimatorListener(this, startFrame, endFrame))
    playAnimation()
}
