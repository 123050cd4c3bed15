/*
 * Clears pendingRelayout before requesting layout, so the listener can schedule again later.
 */
package com.pribelor.business.concurrent_solving.result

class CyroTorProListRelayoutRunnable(
    private val proListView: CyroTorProListView
) : Runnable {

    override fun run() {
        val view = proListView
        view.pendingRelayout = false
        view.requestLayout()
    }
}
