/*
 * Clears pendingPurchaseGuideTask, then fades responseView to full opacity over 500 ms with the
 * view's fast-out-slow-in interpolator.
 */
package com.pribelor.business.concurrent_solving.result

class CyroTorViewFadeInRunnable(
    private val solvingView: CyroTorView
) : Runnable {
    override fun run() {
        solvingView.pendingPurchaseGuideTask = null
        solvingView.binding.responseView.animate()
            .alpha(1f)
            .setDuration(500L)
            .setInterpolator(CyroTorView.FAST_OUT_SLOW_IN_INTERPOLATOR)
            .start()
    }
}
