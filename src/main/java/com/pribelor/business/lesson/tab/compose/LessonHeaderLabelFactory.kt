/*
 * Creates a LessonTabTextView from the context with no further setup.
 */
package com.pribelor.business.lesson.tab.compose

import android.content.Context

object LessonHeaderLabelFactory {
    operator fun invoke(context: Context): LessonTabTextView = LessonTabTextView(context)
}
