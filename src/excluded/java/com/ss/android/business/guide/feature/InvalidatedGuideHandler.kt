/*
 * Suspends until the invalidation signal arrives, then ends the guide if it is still open: it
 * reports and logs entry_invalidated, then closes the pager or finishes with Failed. The Ref
 * holders are read only after the wait, so they show the state at that moment.
 */
package com.ss.android.business.guide.feature

import com.ss.android.business.pop.PopManager
import com.ss.android.service.guide.CandidateSnapshot
import com.ss.android.service.guide.FeatureGuideController
import com.ss.android.service.guide.recordFeatureGuideDiagnostic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job

/**
 * 候选失效时的收尾回调。
 *
 * 等待 [awaitInvalidated] 返回后，若引导尚未结束则上报 entry_invalidated：
 * pager 已挂 → 调用 controller.dismiss()；
 * pager 未挂 → 释放弹窗占位并直接以 Failed 收尾。
 */
internal class InvalidatedGuideHandler(
    private val awaitInvalidated: suspend () -> Unit,
    private val finished: Ref.BooleanRef,
    private val checkId: Long,
    private val presented: Ref.BooleanRef,
    private val pagerHandle: Ref.ObjectRef<FeatureGuideController?>,
    private val invalidationJob: Ref.ObjectRef<Job?>,
    private val reportJob: Ref.ObjectRef<Job?>,
    private val presenter: FeatureGuidePresenter,
    private val continuation: CancellableContinuation<CandidateSnapshot>,
    private val onNotPresented: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        awaitInvalidated()
        // A guide that ended during the wait is neither reported nor closed a second time.
        if (finished.element) return
        // The third argument is true when the guide was never presented.
        FeatureGuideTracker.reportEntry(checkId, "entry_invalidated", !presented.element, "")
        recordFeatureGuideDiagnostic(
            phase = "queue",
            result = "entry_invalidated",
            checkId = checkId,
            detail = EntryInvalidatedLogger(presented),
        )
        // pager 已挂 → 走 controller.dismiss()
        val handle = pagerHandle.element
        if (handle != null) {
            handle.dismiss()
        } else {
            // With no controller to dismiss, the homeFeatureGuide hold is released and the guide
            // finishes here with Failed.
            PopManager.releaseHold("homeFeatureGuide")
            FeatureGuidePresenter.finishGuide(finished, invalidationJob, pagerHandle, presented, reportJob, presenter, checkId, continuation, onNotPresented, CandidateSnapshot.Failed)
        }
    }
}
