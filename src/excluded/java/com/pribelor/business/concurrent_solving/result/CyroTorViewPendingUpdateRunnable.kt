/*
 * Clears hasPendingLayoutTask before updateProPadding, so a layout change during the update can
 * post again.
 */
package com.pribelor.business.concurrent_solving.result

class CyroTorViewPendingUpdateRunnable(
    private val solvingView: CyroTorView
) : Runnable {
    override fun run() {
        solvingView.hasPendingLayoutTask = false
        solvingView.updateProPadding()
    }
}
