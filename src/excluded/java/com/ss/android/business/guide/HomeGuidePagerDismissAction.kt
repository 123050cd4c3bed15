/*
 * Closes the guide with CandidateSnapshot.Dismissed as the reason, passing the shared states and
 * callbacks to dismissAndReport. As a plain () -> Unit it can be handed straight to a click
 * handler.
 */
package com.ss.android.business.guide

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ss.android.service.guide.CandidateSnapshot
import kotlinx.coroutines.CoroutineScope

/** 以关闭为原因结束引导。 */
private class HomeGuidePagerDismissAction(
    private val scope: CoroutineScope,
    private val finishReason: MutableState<CandidateSnapshot?>,
    private val pagerAdapter: MutableState<HomeGuidePagerAdapter?>,
    private val onInteraction: (String, CandidateSnapshot) -> Unit,
    private val sheetState: SheetState,
    private val onFinished: (CandidateSnapshot) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The reason is fixed here, while the finish action builds its reason from the current
        // page.
        scope.dismissAndReport(
            finishReason, pagerAdapter, onInteraction, sheetState, onFinished,
            reason = CandidateSnapshot.Dismissed
        )
    }
}
