/*
 * Kind of a polled lesson notification: generating, succeeded but unlearned, or failed.
 */
package com.pribelor.business.lesson.ugc.status

enum class LessonUgcStatusType {
    GENERATING,
    SUCCEEDED_UNLEARNED,
    FAILED,
}
