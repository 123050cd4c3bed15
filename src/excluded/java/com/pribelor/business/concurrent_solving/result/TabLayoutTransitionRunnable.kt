/*
 * Applies a deferred tab transition only if its generation still equals pendingFadeTransitionId,
 * so a newer request supersedes it. Both pending fields are cleared before the apply.
 */
package com.pribelor.business.concurrent_solving.result

class TabLayoutTransitionRunnable (private val solvingView: CyroTorView, private val transition: CyroTorTabLayoutTransition): Runnable {
    override fun run() {
        if (solvingView.pendingFadeTransitionId != transition.generation) return
        solvingView.pendingFadeTransitionId = null
        solvingView.pendingTabTransition = null
        solvingView.applyTabTransition(transition, true, true)
    }
}
