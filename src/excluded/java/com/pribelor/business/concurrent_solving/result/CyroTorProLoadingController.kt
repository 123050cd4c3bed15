/*
 * Hides the pro tab's first-load overlay, either at once or by a 300ms linear fade of its content
 * and background whose end actions hide the views. hideLoading picks the path from whether tabs
 * are pending, whether thinking has started and whether the content is still visible.
 * stopFlowLight separately stops and hides the flow light.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.ValueAnimator
import androidx.core.view.isVisible
import app.animation.AnimationCurves
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingAnimation
import com.ss.android.common.utility.extension.hide
import databinding.ProTabBinding

internal class CyroTorProLoadingController(
    val binding: ProTabBinding
) {
    var loadingAnimation = CyroTorProLoadingAnimation.NONE
    var loadingAnimator: ValueAnimator? = null
    var loadingAnimatorRequest: Int? = null
    var fadeOutAnimator: ValueAnimator? = null
    var fadeOutRequest: Int? = null
    var delayedHideTask: ResetPendingRunnable? = null

    fun hideLoading(
        hasPendingTabs: Boolean,
        hasStartedThinking: Boolean
    ) {
        // Any earlier delayed task and running fades are cancelled first, so only the path chosen
        // by this call takes effect.
        delayedHideTask?.let(binding.root::removeCallbacks)
        delayedHideTask = null
        binding.proFirstLoadingBackground.animate().cancel()
        binding.proFirstLoadingContent.animate().cancel()

        if (hasPendingTabs && binding.proFirstLoadingContent.isVisible) {
            if (hasStartedThinking) {
                fadeOutLoading()
            } else {
                // Before thinking starts, the work is deferred by posting a task 500ms later; the
                // reference is kept so the next call can remove it.
                delayedHideTask = ResetPendingRunnable(this).also {
                    binding.root.postDelayed(it, 500L)
                }
            }
        } else {
            // Immediate path; alpha goes back to 1 so a later show is not left transparent by a
            // cancelled fade.
            binding.proFirstLoadingBackground.apply {
                cancelAnimation()
                hide()
                alpha = 1f
            }
            binding.proLoadingLottie.cancelAnimation()
            binding.proFirstLoadingContent.apply {
                hide()
                alpha = 1f
            }
        }
    }

    fun fadeOutLoading() {
        binding.proFirstLoadingContent.animate()
            .alpha(0f)
            .setDuration(300L)
            .setInterpolator(AnimationCurves.linear())
            .withEndAction(ProLoadingHideRunnable(this))
            .start()
        binding.proFirstLoadingBackground.animate()
            .alpha(0f)
            .setDuration(300L)
            .setInterpolator(AnimationCurves.linear())
            .withEndAction(ProLoadingBackgroundHideRunnable(this))
            .start()
    }

    class Placeholder

    fun stopFlowLight() {
        binding.flowLight.apply {
            animate().cancel()
            cancelAnimation()
            hide()
            alpha = 1f
        }
    }
}
