package com.ss.android.business.guide

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import com.ss.android.service.guide.CandidateSnapshot

/** After the next frame, clears the dismiss source unless the bottom sheet has become hidden. */
internal class DismissSettler(private val sheetState: SheetState, private val dismissSource: MutableState<CandidateSnapshot?>) {
    suspend fun run() {
        withFrameNanos {}
        // A sheet that is not hidden after a frame was not dismissed by the swipe, so the mark is
        // dropped.
        if (sheetState.c.g() != SheetValue.Hidden) {
            dismissSource.value = null
        }
    }
}
