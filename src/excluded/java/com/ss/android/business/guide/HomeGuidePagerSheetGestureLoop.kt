/*
 * Checks each touch on the guide sheet at its first down. Once a dismiss reason is set and the
 * sheet is heading to Expanded, it starts hiding the sheet on the given scope.
 */
package com.ss.android.business.guide

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.ss.android.service.guide.CandidateSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在引导 Sheet 上逐个处理手势。
 */
internal suspend fun PointerInputScope.awaitDismissGesture(
    scope: CoroutineScope,
    dismissSource: MutableState<CandidateSnapshot?>,
    sheetState: SheetState
) {
    awaitEachGesture {
        // requireUnconsumed = false lets a down that child content has already consumed still
        // count.
        awaitFirstDown(requireUnconsumed = false)
        val snapshot = dismissSource.value
        if (snapshot != null && sheetState.targetValue == SheetValue.Expanded) {
            // hide suspends, so it runs in a separate coroutine and does not hold up the gesture
            // loop.
            scope.launch { sheetState.hide() }
        }
    }
}
