/*
 * Builds a card view for the photo guide, starts it fully transparent and manages how it fades out
 * and is removed. The shared animator sends each frame to RecentPhotoGuideAlphaListener, which
 * writes the value to the card's alpha. Presses on the photo container reach onClickPhotoGuide
 * through RecentPhotoGuideClickListener, and the photo is dimmed to 0.5 while pressed. hide fades
 * the card with animateAlpha, waits the returned duration on the lifecycle scope, then removes the
 * card from its parent.
 */
package com.ss.android.business.takephoto.view.component

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.ss.android.business.HorizontalScrollInterceptorParent
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.ui_standard.customWhenPressed
import app.ui.binding.AvatarCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ranges.RangeUtils
import kotlin.math.abs

class RecentPhotoGuide(
    parent: HorizontalScrollInterceptorParent,
    lifecycleScope: LifecycleCoroutineScopeImpl,
    val onClickPhotoGuide: () -> Unit
) {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    val lifecycleScope: CoroutineScope = lifecycleScope
    /**
     * The card is inflated with attachToParent false, so this does not add it to the parent; the
     * caller must attach it.
     */
    val binding = AvatarCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    val animator = ValueAnimator()
    val animDuration = 200L
    init {
        animator.addUpdateListener(RecentPhotoGuideAlphaListener(this))
        binding.root.alpha = 0f
        binding.guidePhotoContainer.customWhenPressed(
            RecentPhotoGuideClickListener(this),
            { binding.guidePhoto.alpha = 0.5f },
            { binding.guidePhoto.alpha = 1f })
    }

    // Fades the guide out before detaching it from its parent; without animation it is detached at once.
    fun hide(animated: Boolean) {
        // The safe cast makes removal do nothing when the card has no ViewGroup parent, so calling
        // hide again is harmless.
        val tryRemove = { (binding.root.parent as? ViewGroup)?.removeView(binding.root) }
        if (animated) {
            // The start value is the current alpha clamped to 0..1, so the fade length scales with
            // how visible the card is: from 1 it takes 200 ms, and from 0.25 it takes 50 ms.
            val duration = animateAlpha(animator, RangeUtils.clamp(binding.root.alpha, 0f, 1f), 0f)
            lifecycleScope.launchSafely {
                delay(duration)
                tryRemove.runSafely(null)
            }.invokeOnCompletion {
                if (it != null) {
                    tryRemove.runSafely(null)
                }
            }
        } else {
            tryRemove.runSafely(null)
        }
    }

    /**
     * The duration is proportional to the distance travelled: 0.5 to 0 gives 0.5 × 200 = 100 ms.
     * Cancelling first stops any fade in progress before its values and duration are replaced.
     */
    fun animateAlpha(animator: ValueAnimator, from: Float, to: Float): Long {
        animator.cancel()
        val duration = (abs(to - from) * animDuration).toLong()
        animator.setFloatValues(from, to)
        animator.duration = duration
        animator.start()
        return duration
    }
}
