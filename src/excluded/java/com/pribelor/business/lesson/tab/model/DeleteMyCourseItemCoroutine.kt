package com.pribelor.business.lesson.tab.model

import com.pribelor.business.lesson.ugc.status.LessonUgcStatusManager

/**
 * Deletes on the server, then, only if the request is still current, updates local state and
 * refills the page.
 */
internal suspend fun LessonTabViewModel.deleteMyCourseItemCoroutine(
    lessonId: String,
    requestGeneration: Int,
    tabIndex: Int,
    item: LessonItem.CourseItem,
) {
    val error = try {
        deleteCourseWithRetrySilently(lessonId, requestGeneration)
    } finally {
        // Runs on success, failure or exception, so the id is always released and the item can be
        // deleted again.
        deletingCourseIds.remove(lessonId)
    }
    // Skip local updates when the delete failed or a newer request generation has started.
    if (error != null || requestGeneration != this.requestGeneration.get()) {
        return
    }

    // Taken before the local removal so the item counts can be compared afterwards.
    val beforeState = _innerUiState.value.pageStateAt(tabIndex)
    requestVersions[tabIndex] = (requestVersions[tabIndex] ?: 0) + 1
    LessonUgcStatusManager.onCourseStatusDeleted(lessonId)
    ugcStatusItemsByTab.replaceAll { _, items -> items.removeLoadedMyCourseStatusItem(lessonId) }
    publishUgcStatus()
    updateState { state -> state.removeMyCourseItemLocally(item, tabIndex) }
    val afterState = _innerUiState.value.pageStateAt(tabIndex)

    // Refill the page when the deletion shrank it: reload from scratch if it became empty,
    // otherwise load the next page if more items are available.
    val beforeCount = myCourseItemCount(beforeState)
    val afterCount = myCourseItemCount(afterState)
    // Example: 5 items to 0 gives REFRESH_FIRST_PAGE; 5 to 4 with hasMore and a non-blank cursor
    // gives LOAD_MORE; 5 to 4 without a cursor gives NONE.
    val action = if (afterCount < beforeCount) {
        if (afterCount == 0) {
            LessonMyCourseDeleteFollowUpAction.REFRESH_FIRST_PAGE
        } else if (afterState.hasMore && !afterState.cursor.isNullOrBlank()) {
            LessonMyCourseDeleteFollowUpAction.LOAD_MORE
        } else {
            LessonMyCourseDeleteFollowUpAction.NONE
        }
    } else {
        LessonMyCourseDeleteFollowUpAction.NONE
    }

    when (action) {
        LessonMyCourseDeleteFollowUpAction.REFRESH_FIRST_PAGE -> loadTabIfIdle(tabIndex)
        LessonMyCourseDeleteFollowUpAction.LOAD_MORE -> refreshTab(tabIndex)
        LessonMyCourseDeleteFollowUpAction.NONE -> Unit
    }
}
