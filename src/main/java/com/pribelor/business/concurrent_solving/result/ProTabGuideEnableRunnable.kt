/*
 * Re-enables the pro tab view of the given guide controller.
 */
package com.pribelor.business.concurrent_solving.result

class ProTabGuideEnableRunnable(
    private val guide: ProTabGuideController,
) : Runnable {
    override fun run() {
        guide.binding.proTab.isEnabled = true
    }
}
