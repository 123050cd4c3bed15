/*
 * Ends the guide with a PageFinished reason that carries the name of the page currently shown, and
 * passes it with the shared states and callbacks to dismissAndReport.
 */
package com.ss.android.business.guide

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ss.android.service.guide.CandidateSnapshot
import kotlinx.coroutines.CoroutineScope

/** 以当前页为原因结束引导。 */
private class HomeGuidePagerFinishAction(
    private val pagerAdapter: MutableState<HomeGuidePagerAdapter?>,
    private val scope: CoroutineScope,
    private val finishReason: MutableState<CandidateSnapshot?>,
    private val onInteraction: (String, CandidateSnapshot) -> Unit,
    private val sheetState: SheetState,
    private val onFinished: (CandidateSnapshot) -> Unit
) : () -> Unit {
    override fun invoke() {
        // If there is no adapter or current page, this returns without reporting anything or
        // calling dismissAndReport.
        val guideId = readPagerAdapter(pagerAdapter)?.currentContent?.name ?: return
        scope.dismissAndReport(
            finishReason, pagerAdapter, onInteraction, sheetState, onFinished,
            reason = CandidateSnapshot.PageFinished(guideId)
        )
    }
}
