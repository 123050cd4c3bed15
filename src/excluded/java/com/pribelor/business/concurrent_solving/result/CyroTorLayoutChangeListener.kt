/*
 * Merges many layout changes into one task. The first change sets hasPendingLayoutTask and posts
 * scrollSyncTask for the next animation frame. Later changes post nothing until something clears
 * the flag.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View

class CyroTorLayoutChangeListener(
    private val solvingView: CyroTorView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (!solvingView.hasPendingLayoutTask) {
            solvingView.hasPendingLayoutTask = true
            solvingView.binding.root.postOnAnimation(solvingView.scrollSyncTask)
        }
    }
}
