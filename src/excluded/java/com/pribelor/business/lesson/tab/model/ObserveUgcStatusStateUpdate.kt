package com.pribelor.business.lesson.tab.model

import com.pribelor.business.lesson.ugc.status.LessonUgcStatusState

/**
 * Applies the latest UGC status to the UI state: updates the red-dot count and replaces the
 * items of pages that were not changed since [base] was taken.
 */
internal class ObserveUgcStatusStateUpdate(
    private val base: LessonTabUiState,
    private val viewModel: LessonTabViewModel,
    private val statusState: LessonUgcStatusState,
    private val mergedPages: Map<Int, List<LessonItem>>,
) : (LessonTabUiState) -> LessonTabUiState {
    override fun invoke(state: LessonTabUiState): LessonTabUiState {
        // A different content generation means the state was reset after base was taken, so the
        // whole update is dropped.
        if (state.contentGeneration != base.contentGeneration) {
            return state
        }

        var next = state.copy(
            myCourseRedDotCount = statusState.snapshot.redDotCount.coerceAtLeast(0)
        )
        for ((index, loaded) in mergedPages) {
            val current = state.pageStateAt(index)
            val basePage = base.pageStateAt(index)
            // Pages edited since base are kept to avoid overwriting local edits; pages already
            // equal to loaded need no copy.
            if (current.items != basePage.items || current.items == loaded) {
                continue
            }
            next = next.copy(
                nativePageStates = next.nativePageStates + (
                    index to current.copy(items = loaded)
                    )
            )
        }
        return next
    }
}
