/*
 * Drives the guide's fade-in frame by frame, scaling the mask and highlight alpha by the animated
 * value out of 255 and forcing a redraw.
 */
package guide

import android.animation.ValueAnimator

class GuideAlphaUpdateListener(private val controller: GuideController) :
    ValueAnimator.AnimatorUpdateListener {
    private val fadeIn = true

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fadeIn = this.fadeIn
        val endAlpha = animation.animatedValue as Int
        controller.guideView?.apply {
            if (fadeIn) {
                // For example, a mask alpha of 200 and a frame value of 128 give 200*128/255 = 100
                // after integer division.
                maskAlpha = (controller.alpha * endAlpha) / 255
                controller.highlightManager?.currentLayout?.alpha = endAlpha / 255f
            }
            animAlpha = endAlpha
        }
        controller.guideView?.apply {
            needsRedraw = true
            invalidate()
        }
    }
}
