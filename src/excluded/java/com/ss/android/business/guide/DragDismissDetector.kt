/*
 * Watches pointer input on the Initial pass, before child handlers see it, and records a swipe
 * dismissal in the shared dismissSource. When the gesture ends with that flag set, it launches
 * DismissSettler on the given scope.
 */
package com.ss.android.business.guide

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import com.ss.android.service.guide.CandidateSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Marks a gesture as a swipe dismissal once it moves along the dominant vertical axis past the touch slop, and
 * checks the bottom sheet after all pointers are released.
 */
internal class DragDismissDetector(
    private val scope: CoroutineScope,
    private val dismissSource: MutableState<CandidateSnapshot?>,
    private val sheetState: SheetState,
) {
    suspend fun AwaitPointerEventScope.detect() {
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        // Each new gesture starts cleared, so a flag from an earlier gesture cannot carry over.
        dismissSource.value = null
        do {
            val event = awaitPointerEvent(pass = PointerEventPass.Initial)
            // Only the first finger is tracked; events without it are skipped while the loop
            // continues as long as any pointer is pressed.
            val change = event.changes.firstOrNull { it.id == down.id }
            if (change != null) {
                // Measured from the down position, e.g. a move of (3, 20) with slop 8 counts,
                // since 20 > 8 and 20 > 3.
                val totalDelta = change.position - down.position
                if (Math.abs(totalDelta.y) > viewConfiguration.touchSlop &&
                    Math.abs(totalDelta.y) > Math.abs(totalDelta.x)
                ) {
                    // Nothing in this loop resets the flag, even if the finger moves back.
                    dismissSource.value = CandidateSnapshot.SwipeDismiss
                }
            }
        } while (event.changes.any { it.pressed })
        if (dismissSource.value == CandidateSnapshot.SwipeDismiss) {
            scope.launch { DismissSettler(sheetState, dismissSource).run() }
        }
    }
}
