/*
 * Reveals the answer loading skeleton with shimmer, doing nothing if skeletonVisible is already
 * false when the runnable finally runs.
 */
package com.pribelor.business.concurrent_solving.detail

import com.ss.android.common.utility.extension.show

internal class ShowAnswerRunnable(private val detailView: CyroTorProDetailView) : Runnable {
    override fun run() {
        if (!detailView.skeletonVisible) return
        detailView.binding.answerShimmer.startShimmer(true)
        detailView.binding.answerSkeleton.show()
        detailView.binding.answerSkeleton.setAlpha(1.0f)
    }
}
