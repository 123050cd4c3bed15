/*
 * Forwards every layout change of the observed view to the solving view's pro anchor restore.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View

internal class CyroTorLayoutListener(
    private val solvingView: CyroTorView,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // With no state bound yet there is nothing to restore, so this layout pass is ignored.
        val boundState = solvingView.state ?: return
        solvingView.scheduleProAnchorRestore(boundState)
    }
}
