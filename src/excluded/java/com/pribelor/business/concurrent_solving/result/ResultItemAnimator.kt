/*
 * Animates one result view into place. When not entering from the top right, it first lays a
 * screenshot of the view's old look on the parent's overlay and fades it out. It then renders the
 * new state and pops the view in from half scale and full transparency. A generation counter,
 * raised by every start and cancel, lets the end listeners ignore animations that were superseded.
 * cancelAnimations stops both animations and removes and recycles the snapshot.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationCurves
import com.ss.android.ui_standard.animate.CubicBezierInterpolator
import util.MathUtils

// 单条结果动画状态
class ResultItemAnimator(view: View) {
    companion object {
        /**
         * A y control point above 1 makes the scale overshoot past 1 before settling, which gives
         * a springy pop.
         */
        private val springInterpolator =
            CubicBezierInterpolator(0.3f, 1.3f, 0.3f, 1.0f)
    }

    val view = view
    var fadeAnimator: Animator? = null
    var scaleAnimatorSet: android.animation.AnimatorSet? = null
    /**
     * Raised on each animateIn and cancelAnimations; end listeners compare their captured token
     * against it to drop stale ends.
     */
    var generation = 0L
    private var overlayParent: ViewGroup? = null
    private var snapshotDrawable: BitmapDrawable? = null
    private var snapshot: ScreenshotBitmap? = null

    fun animateIn(
        enterFromTopRight: Boolean,
        enterDelay: Long,
        renderTerminalState: () -> Unit,
        onFinished: () -> Unit
    ) {
        cancelAnimations()
        // cancelAnimations has already raised the generation and this raises it again, so the
        // token is unique to this run.
        val token = ++generation
        if (!enterFromTopRight) {
            val overlayParent = view.parent as? ViewGroup
            if (overlayParent != null) {
                // The snapshot must be taken before renderTerminalState changes the view; if
                // capture returns null, no cross-fade is shown.
                val captured = ScreenshotBitmap.capture(view)
                if (captured != null) {
                    val drawable = BitmapDrawable(view.resources, captured.bitmap)
                    // The position includes translation so the overlay lines up with where the
                    // view is drawn, not with its layout position.
                    val left = MathUtils.roundToInt(view.left + view.translationX)
                    val top = MathUtils.roundToInt(view.top + view.translationY)
                    drawable.setBounds(left, top, left + view.width, top + view.height)
                    this.overlayParent = overlayParent
                    snapshotDrawable = drawable
                    snapshot = captured
                    overlayParent.overlay.add(drawable)
                    // Drawable alpha runs over its full integer range, 255 down to 0, in 250 ms,
                    // and starts at once without enterDelay.
                    val fadeAnimator = ValueAnimator.ofInt(255, 0).apply {
                        duration = 250L
                        interpolator = AnimationCurves.linear()
                        addUpdateListener { animator ->
                            drawable.alpha = animator.animatedValue as Int
                        }
                        addListener(
                            FadeOutEndListener(
                                generation = token,
                                owner = this@ResultItemAnimator
                            )
                        )
                    }
                    fadeAnimator.start()
                    this.fadeAnimator = fadeAnimator
                }
            }
        }
        // Runs after the snapshot is on the overlay, so the old look stays visible while the view
        // itself restarts from alpha 0.
        renderTerminalState()
        view.alpha = 0f
        view.scaleX = 0.5f
        view.scaleY = 0.5f
        view.pivotX = view.width / 2f
        // The pivot is at top center, so the view grows downward from its top edge.
        view.pivotY = 0f
        // Alpha finishes in 250 ms while scale runs 416 ms, both after enterDelay; only the set's
        // end triggers onFinished.
        val showAnimatorSet = android.animation.AnimatorSet().apply {
            startDelay = enterDelay
            val showAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
                duration = 250L
                interpolator = AnimationCurves.linear()
            }
            val showScaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1f).apply {
                duration = 416L
                interpolator = springInterpolator
            }
            val showScaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1f).apply {
                duration = 416L
                interpolator = springInterpolator
            }
            playTogether(showAlpha, showScaleX, showScaleY)
            addListener(
                ShowEndListener(
                    generation = token,
                    owner = this@ResultItemAnimator,
                    onFinished = onFinished
                )
            )
        }
        showAnimatorSet.start()
        scaleAnimatorSet = showAnimatorSet
    }

    /**
     * Listeners are removed before cancel because cancel also dispatches onAnimationEnd, which
     * would otherwise release state or call onFinished.
     */
    fun cancelAnimations() {
        generation += 1L
        fadeAnimator?.removeAllListeners()
        fadeAnimator?.cancel()
        fadeAnimator = null
        releaseSnapshot()
        scaleAnimatorSet?.removeAllListeners()
        scaleAnimatorSet?.cancel()
        scaleAnimatorSet = null
        // Also stops any view.animate() animation still running on this view.
        view.animate().cancel()
        ProCardAnimationUtils.resetViewState(view)
    }

    /**
     * Repeatable: when no snapshot is held every step does nothing, so both the fade end listener
     * and cancelAnimations can call it.
     */
    fun releaseSnapshot() {
        val drawable = snapshotDrawable
        if (drawable != null) {
            overlayParent?.overlay?.remove(drawable)
        }
        snapshotDrawable = null
        overlayParent = null
        snapshot?.recycle()
        snapshot = null
    }
}
