package com.pribelor.business.lesson.tab.model

import com.melsatro.ailesson.api.v1.AiLessonUgc

public data class LessonTabUiState(
    val selectedTabIndex: Int = 0,
    /** Page state (list/pagination/refreshing) stored separately per tab index. */
    val nativePageStates: Map<Int, LessonSegmentUiState> = emptyMap(),
    val contentGeneration: Int = 0,
    /** MyCourse tab red dot number (0 means no). */
    val myCourseRedDotCount: Int = 0,
    val pendingUgcCreateScrollToTopKey: String? = null,
    val pendingLessonScroll: Pair<Int, String>? = null,
    val subjectTabs: List<AiLessonUgc.AILessonSubjectTab> = emptyList(),
) {
    /**
     * The default for a missing tab is not written back into nativePageStates.
     */
    public fun pageStateAt(index: Int): LessonSegmentUiState = nativePageStates[index] ?: LessonSegmentUiState()

    public fun currentPageState(): LessonSegmentUiState = pageStateAt(selectedTabIndex)

    /**
     * Null when selectedTabIndex is outside subjectTabs or that tab's style is not 1.
     */
    public fun selectedSegment(): LessonSegment? = subjectTabs.getOrNull(selectedTabIndex)?.toLessonSegment()

    /**
     * Null when no tab maps to MY_COURSE, since indexOfFirst returns -1.
     */
    /** Asks the view to scroll the tab at [tabIndex] to [item]. */
    public fun markLocateTarget(tabIndex: Int, item: LessonItem.CourseItem): LessonTabUiState =
        copy(pendingLessonScroll = tabIndex to item.displayId)

    /** Clears the pending scroll only if it is the one consumed, so a newer request survives. */
    public fun clearLocateTarget(itemKey: String): LessonTabUiState =
        if (pendingLessonScroll?.second == itemKey) copy(pendingLessonScroll = null) else this

    public fun myCourseTabIndex(): Int? =
        subjectTabs.indexOfFirst { it.toLessonSegment() == LessonSegment.MY_COURSE }
            .takeIf { it >= 0 }
}
