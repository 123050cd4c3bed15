/*
 * Holds the current and pending loading step and an animator set for one step row. resetViews puts
 * the row back at rest, with title and icon opaque at zero offset and subtitle and badge
 * transparent.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.AnimatorSet
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingStep
import databinding.CyroTorProModelBinding

internal class CyroTorProLoadingStepController(
    val binding: CyroTorProModelBinding
) {
    var currentStep: CyroTorProLoadingStep? = null
    var pendingStep: CyroTorProLoadingStep? = null
    var animatorSet: AnimatorSet? = null

    class Placeholder

    fun resetViews() {
        binding.stepTitle.apply {
            alpha = 1f
            translationY = 0f
        }
        binding.stepIcon.alpha = 1f
        binding.stepSubtitle.apply {
            alpha = 0f
            translationY = 0f
        }
        binding.stepBadge.alpha = 0f
    }
}
