/*
 * Holds the pro tab guide's bindings and its current tab and animating flag, and reports which
 * guide animation finished by passing its name to onAnimationFinished.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.ss.android.common.utility.extension.hide
import com.ss.android.ui_standard.animate.CubicBezierInterpolator
import databinding.ProTabBinding

class ProTabGuideController(
    val binding: ProTabBinding,
    val onAnimationFinished: (String) -> Unit,
) {
    var currentTab: CyroTorTab? = null
    var isAnimating: Boolean = false

    /**
     * Cancels running view animations before setting alpha and scale, because a running animator
     * would overwrite those values on its next frame. It also re-enables the tab and rewinds the
     * lottie to progress 0.
     */
    fun resetGuide() {
        isAnimating = false
        binding.proTab.isEnabled = true
        binding.proTab.animate().cancel()
        binding.proTab.alpha = 1f
        binding.proTab.scaleX = 1f
        binding.proTab.scaleY = 1f
        binding.proTabGuideLottie.animate().cancel()
        binding.proTabGuideLottie.cancelAnimation()
        binding.proTabGuideLottie.alpha = 1f
        binding.proTabGuideLottie.progress = 0f
        binding.proTabGuideLottie.hide()
    }

    companion object {
        // Cubic-bezier easing for the guide's entry animation.
        internal val ENTRY_INTERPOLATOR = CubicBezierInterpolator(0.26f, 1f, 0.48f, 1f)
    }
}
