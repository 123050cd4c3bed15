package com.pribelor.business.lesson.tab.model

import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * “我的课程”移除课程项 lambda 包装。
 */
internal class RemoveMyCourseItemLambda(
    private val reducer: LessonTabStateReducer,
    private val targetKeys: Set<String>,
) : (LessonSegmentUiState) -> LessonSegmentUiState {
    override fun invoke(segmentState: LessonSegmentUiState): LessonSegmentUiState {
        // A course item is removed if any of its trimmed, non-blank keys is in targetKeys;
        // non-course items are kept.
        val nextItems =
            segmentState.items.filterNot { item ->
                item is LessonItem.CourseItem &&
                    LessonTabStateReducer.extractKeys(item).any(targetKeys::contains)
            }
        // With MY_COURSE, an empty list results once no course item remains, even if other items
        // were left. The page then becomes Empty with no cursor and no more paging.
        val finalItems = reducer.moveMyCourseItemsLast(segment = LessonSegment.MY_COURSE, items = nextItems)
        return segmentState.copy(
            items = finalItems,
            loadStatus = if (finalItems.isEmpty()) CommonLoadState.Empty else CommonLoadState.Content,
            cursor = if (finalItems.isEmpty()) null else segmentState.cursor,
            hasMore = finalItems.isNotEmpty() && segmentState.hasMore,
            isRefreshing = false,
            loadingMore = false,
            lastErrorMessage = null,
        )
    }
}
