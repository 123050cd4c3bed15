/*
 * Resets the guide first, then reports "pro_tab_guide" as finished through the controller's
 * callback.
 */
package com.pribelor.business.concurrent_solving.result

class ProTabGuideFinishRunnable(
    private val guide: ProTabGuideController,
) : Runnable {
    override fun run() {
        guide.resetGuide()
        guide.onAnimationFinished("pro_tab_guide")
    }
}
