/*
 * Defines a composable lambda that draws the lesson course loading skeleton. When the changed bits
 * show nothing to recompose and the composer is skipping, it skips the group instead of redrawing.
 */
package com.pribelor.business.lesson.tab.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.j_2
import com.pribelor.business.lesson.tab.compose.LessonMyCourseLoadingSkeletonContent

val lessonLynxPageViewLambda = ComposableLambdaImpl(
    2076162924,
    { composer: Composer, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            val localValue: b1_2 = j_2.a
            LessonMyCourseLoadingSkeletonContent(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    },
    false
)
