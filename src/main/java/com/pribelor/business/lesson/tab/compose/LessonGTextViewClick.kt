/*
 * Adapts a no-argument callback to a View click, ignoring the view.
 */
package com.pribelor.business.lesson.tab.compose

import android.view.View

class LessonGTextViewClick(private val click: () -> Unit) {
    operator fun invoke(view: View) = click()
}
