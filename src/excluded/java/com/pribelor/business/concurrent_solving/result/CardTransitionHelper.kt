/*
 * Tracks one item view's card transition: its animator, an image added to a parent's overlay, a
 * pending screenshot bitmap and a running flag; reset tears all of it down.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class CardTransitionHelper(val itemView: View) {
    var animator: AnimatorSet? = null
    var originalParent: ViewGroup? = null
    var overlayImage: ImageView? = null
    var overlayParent: ViewGroup? = null

    var pendingTask: ScreenshotBitmap? = null

    var startTime: Long = 0

    var running: Boolean = false

    /**
     * With false, a live animator keeps running but is forgotten. The overlay image is removed
     * while overlayParent is still set, before both are cleared.
     */
    fun reset(cancelAnimator: Boolean) {
        if (cancelAnimator) {
            animator?.removeAllListeners()
            animator?.cancel()
        }
        animator = null
        running = false
        overlayImage?.let { v -> overlayParent?.overlay?.remove(v) }
        overlayImage?.setImageDrawable(null)
        overlayImage = null
        overlayParent = null
        pendingTask?.recycle()
        pendingTask = null
        ProCardAnimationUtils.resetViewState(itemView)
    }

    companion object
}
