/*
 * Passes the source snapshot through unchanged to the manager's updateSnapshot.
 */
package com.pribelor.business.lesson.ugc.status

/**
 * 更新已加载的我的课程状态项时，在协程中用来源快照更新状态。
 */
internal suspend fun LessonUgcStatusManager.updateLoadedMyCourseStatusItemsTask(sourceSnapshot: LessonUgcStatusSnapshot) {
    updateSnapshot(sourceSnapshot)
}
