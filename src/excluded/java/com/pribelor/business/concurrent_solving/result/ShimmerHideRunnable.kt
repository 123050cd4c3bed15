/*
 * Hides the normal answer skeleton unless it is showing again by then: the shimmer stops with a
 * fade, the skeleton is gone with alpha restored to 1, and readiness is checked without forcing.
 */
package com.pribelor.business.concurrent_solving.result

import com.ss.android.common.utility.extension.gone

internal class ShimmerHideRunnable(
    private val solvingView: CyroTorView
) : Runnable {
    override fun run() {
        if (solvingView.isSkeletonShowing) return
        solvingView.binding.normalAnswerShimmer.StopShimmering(animAlpha = true)
        solvingView.binding.normalAnswerSkeleton.gone()
        solvingView.binding.normalAnswerSkeleton.alpha = 1f
        solvingView.maybeNotifyReady(force = false)
    }
}
