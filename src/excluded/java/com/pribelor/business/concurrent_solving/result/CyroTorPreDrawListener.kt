package com.pribelor.business.concurrent_solving.result

import android.view.View
import android.view.ViewTreeObserver

/**
 * Before drawing, applies a pending tab transition of the solving view and cancels the
 * current frame once it has been applied.
 */
internal class CyroTorPreDrawListener(
    val solvingView: CyroTorView,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        var proceedWithDraw = true
        // Only when a fade is pending and the answer snapshot is not safe is the fade dropped and
        // the tab transition applied directly.
        if (solvingView.pendingFadeTransitionId != null && !solvingView.isAnswerSnapshotSafe()) {
            val tab = solvingView.pendingTabTransition
            solvingView.clearPendingTabFade()
            solvingView.binding.tabLayout.alpha = 1f
            if (tab != null) {
                val targetTab = solvingView.binding.tabLayout.visibility == View.VISIBLE
                solvingView.applyTabTransition(tab, targetTab, false)
                // Returning false skips this frame, so the state from before the transition is not
                // drawn.
                proceedWithDraw = false
            }
        }
        return proceedWithDraw
    }
}
