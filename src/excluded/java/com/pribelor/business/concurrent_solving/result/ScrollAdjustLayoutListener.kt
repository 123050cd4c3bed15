/*
 * Listens for layout changes of a view inside the pro answer container and scrolls by the shift in
 * its top, so content under the viewport stays in place.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View

internal class ScrollAdjustLayoutListener(
    private val solvingView: CyroTorView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val offsetY = solvingView.binding.proAnswerContainer.top
        val targetTab = solvingView.tabTransitionTracker.committedTab
        val isSwitching = solvingView.tabTransitionTracker.isSwitching
        val hadAnswer = solvingView.hasPresentedAnswer
        // Adding the container's top shifts the view's bounds into the coordinates compared with
        // scrollY.
        val beforeContentTop = oldTop + offsetY
        val beforeContentBottom = oldBottom + offsetY
        val afterContentTop = top + offsetY
        val afterContentBottom = bottom + offsetY
        val currentScrollY = solvingView.binding.scrollView.scrollY
        // Keep the visible content in place when the view above it moves while scrolled into it
        val canKeepPosition = targetTab == com.pribelor.business.concurrent_solving.contract.CyroTorTab.GAUTH_PRO
            && !isSwitching
            && !hadAnswer
            && beforeContentBottom > beforeContentTop
            && afterContentBottom > afterContentTop
            && currentScrollY in beforeContentTop until beforeContentBottom
        // Example: scrollY 500 inside a view moving from 400..900 to 520..1020 gives delta 120, so
        // the scroll moves down 120. A zero delta becomes null and nothing scrolls.
        val delta = if (canKeepPosition) {
            (afterContentTop - beforeContentTop).takeIf { it != 0 }
        } else {
            null
        }
        if (delta != null) {
            solvingView.binding.scrollView.scrollBy(0, delta)
            // Clamping is posted so it runs after this layout pass, in case the adjustment
            // scrolled past the content.
            solvingView.binding.scrollView.post { solvingView.clampScrollToContent() }
        }
    }
}
