/*
 * Wraps a single course item as an immutable value with data-class equality.
 */
package app.scene

import com.pribelor.business.lesson.tab.model.LessonItem

data class LessonGenerationUpdatePayload(val data: LessonItem.CourseItem)
