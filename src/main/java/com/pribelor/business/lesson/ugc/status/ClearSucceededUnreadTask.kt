/*
 * Forwards the source snapshot unchanged to updateSnapshot, with no filtering here.
 */
package com.pribelor.business.lesson.ugc.status

/**
 * 清除成功未读时，在协程中用来源快照更新状态。
 */
internal suspend fun LessonUgcStatusManager.clearSucceededUnreadTask(sourceSnapshot: LessonUgcStatusSnapshot) {
    updateSnapshot(sourceSnapshot)
}
