/*
 * Clears the controller's delayedHideTask reference, then starts the loading fade-out.
 */
package com.pribelor.business.concurrent_solving.result

class ResetPendingRunnable(
    private val owner: ProLoadingController,
) : Runnable {
    override fun run() {
        owner.delayedHideTask = null
        owner.fadeOutLoading()
    }
}
