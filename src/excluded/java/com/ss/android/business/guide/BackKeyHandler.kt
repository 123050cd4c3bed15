/*
 * Handles key events for the guide. Any back key event is consumed, and only a release that was
 * not canceled calls dismissAndReport with the BackPressed reason. The shared finish state, pager
 * adapter, sheet state and callbacks are passed through unchanged.
 */
package com.ss.android.business.guide

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import com.ss.android.service.guide.CandidateSnapshot
import kotlinx.coroutines.CoroutineScope

/** Consumes the back key and dismisses the guide when the key is released. */
internal class BackKeyHandler(
    private val scope: CoroutineScope,
    private val finishReason: MutableState<CandidateSnapshot?>,
    private val pagerAdapter: MutableState<HomeGuidePagerAdapter?>,
    private val onInteraction: (String, CandidateSnapshot) -> Unit,
    private val sheetState: SheetState,
    private val onFinished: (CandidateSnapshot) -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        // Other keys return false so other handlers still receive them.
        if (nativeEvent.keyCode != NativeKeyEvent.KEYCODE_BACK) return false
        // Because only an uncanceled ACTION_UP acts, the down event alone or a canceled press
        // never dismisses.
        if (nativeEvent.action == NativeKeyEvent.ACTION_UP && !nativeEvent.isCanceled) {
            dismissAndReport(
                scope = scope,
                finishReason = finishReason,
                pagerAdapter = pagerAdapter,
                onInteraction = onInteraction,
                sheetState = sheetState,
                onFinished = onFinished,
                reason = CandidateSnapshot.BackPressed,
            )
        }
        // Both down and up of a back press are consumed.
        return true
    }
}
