/*
 * Ends a feature guide when it is dismissed. State lives in shared Ref holders, so values changed
 * elsewhere are read here at call time. With no pager handle it settles the guide itself through
 * FeatureGuidePresenter.finishGuide. Otherwise it only asks the controller to dismiss.
 */
package com.ss.android.business.guide.feature

import com.ss.android.business.pop.PopManager
import com.ss.android.service.guide.CandidateSnapshot
import com.ss.android.service.guide.FeatureGuideController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job

/**
 * 关闭引导时的收尾回调。
 *
 * 先取消失效监听任务，然后：
 * - pager 未挂：释放弹窗占位并直接以 Failed 收尾。
 * - pager 已挂：调用 controller.dismiss()。
 */
internal class DismissGuideHandler(
    private val finished: Ref.BooleanRef,
    private val invalidationJob: Ref.ObjectRef<Job?>,
    private val pagerHandle: Ref.ObjectRef<FeatureGuideController?>,
    private val presented: Ref.BooleanRef,
    private val reportJob: Ref.ObjectRef<Job?>,
    private val presenter: FeatureGuidePresenter,
    private val checkId: Long,
    private val continuation: CancellableContinuation<CandidateSnapshot>,
    private val onNotPresented: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        // Once the guide is finished, later calls return at once and do nothing.
        if (finished.element) return
        // The invalidation job is cancelled before either path runs, so it cannot also end the
        // guide.
        invalidationJob.element?.cancel(null)
        val handle = pagerHandle.element
        if (handle == null) {
            PopManager.releaseHold("homeFeatureGuide")
            FeatureGuidePresenter.finishGuide(finished, invalidationJob, pagerHandle, presented, reportJob, presenter, checkId, continuation, onNotPresented, CandidateSnapshot.Failed)
            return
        }
        // The guide is not finished here; this path relies on the controller's dismissal to
        // complete it.
        handle.dismiss()
    }
}
