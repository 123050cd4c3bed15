/*
 * Applies one pending scroll to the owner's scroll view on the next global layout pass after this
 * listener is registered. It first unregisters itself and clears owner.layoutListener, so each
 * registration fires once. It then reads and clears up to three pending requests from owner.state.
 * If none is pending, it hands back to owner.updateLayoutListener; otherwise the first request in
 * a fixed order wins. A label request starts an eased ValueAnimator to the bottom, stored in
 * owner.animator, an active IME flag jumps to the bottom, and a positive position scrolls by that
 * amount.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.ValueAnimator
import android.view.ViewTreeObserver
import app.animation.AnimationCurves
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import kotlin.math.absoluteValue

/**
 * Embedded chat scroll layout listener.
 * Once layout has run, applies the pending scroll: an animated scroll to the bottom for a
 * scroll request, a jump to the bottom for the IME, or a scroll by the input occlusion offset.
 */
internal class EmbeddedChatScrollLayoutListener(
    val owner: ConcurrentScrollController,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removal goes through the observer only while it is alive, because a dead
        // ViewTreeObserver throws on removal.
        owner.layoutListener?.let { listener ->
            val viewTreeObserver = owner.scrollView.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
        owner.layoutListener = null

        // The label is taken only when index is 0 and the state is unlocked. While locked, all
        // three requests stay pending for a later pass.
        val lockedRequestId = owner.state.label?.takeIf { owner.state.index == 0 && !owner.state.isLocked }
        if (lockedRequestId != null) {
            owner.state.label = null
        }
        val shouldApplyImeBottom = owner.state.isActive && !owner.state.isLocked
        if (shouldApplyImeBottom) {
            owner.state.isActive = false
        }
        val inputOcclusionOffset = owner.state.position.takeIf { it > 0 && !owner.state.isLocked } ?: 0
        if (inputOcclusionOffset > 0) {
            owner.state.position = 0
        }
        // With nothing to apply, control goes back to the owner without scrolling.
        if (lockedRequestId == null && !shouldApplyImeBottom && inputOcclusionOffset == 0) {
            owner.updateLayoutListener()
            return
        }

        val maxScrollY = owner.getScrollRange()
        CyroTorLogger.debug(
            owner.logTag,
            "apply embedded chat scroll: requestId=$lockedRequestId, imeBottom=$shouldApplyImeBottom, inputOcclusionOffset=$inputOcclusionOffset, maxScrollY=$maxScrollY",
        )
        // All taken requests were already cleared above, but only one branch runs. For example, a
        // label plus an IME flag yields only the animation.
        if (lockedRequestId != null) {
            // Any earlier scroll animation is cancelled so two animators never drive scrollY at
            // once.
            owner.animator?.cancel()
            owner.animator = null
            val startY = owner.scrollView.scrollY
            val dist = (maxScrollY - startY).absoluteValue
            val distancePx = dist.takeIf { it >= 0 } ?: 0
            // The viewport excludes vertical padding, and a negative result becomes 0.
            val viewportHeight =
                (owner.scrollView.height - owner.scrollView.paddingTop - owner.scrollView.paddingBottom).takeIf {
                    it >= 0
                } ?: 0
            // Duration grows with the distance, capped at one viewport height.
            val durationMs = if (distancePx == 0) {
                0L
            } else if (viewportHeight <= 0) {
                350L
            } else {
                val clamped = minOf(distancePx, viewportHeight)
                // For example, with a 1000px viewport, a 500px distance gives 220 + 65 = 285ms.
                // Any distance of 1000px or more gives 350ms.
                220L + clamped * 130L / viewportHeight
            }
            // A zero distance returns without animating, with the old animator already cancelled
            // and cleared.
            if (durationMs == 0L) {
                return
            }
            CyroTorLogger.debug(
                owner.logTag,
                "animate embedded chat scroll: requestId=$lockedRequestId, startScrollY=$startY, targetScrollY=$maxScrollY, distancePx=$dist, durationMs=$durationMs",
            )
            val scrollAnimator = ValueAnimator.ofInt(startY, maxScrollY)
            owner.animator = scrollAnimator
            scrollAnimator.apply {
                duration = durationMs
                interpolator = AnimationCurves.easeOutStrong()
                addUpdateListener(ScrollAnimatorUpdateListener(owner))
                addListener(AnimatorEndClearListener(owner))
                start()
            }
        } else if (shouldApplyImeBottom) {
            owner.scrollView.scrollTo(0, maxScrollY)
        } else if (inputOcclusionOffset > 0) {
            owner.scrollView.scrollBy(0, inputOcclusionOffset)
        }
    }
}
