/*
 * Takes a GButton and returns Unit without changing it.
 */
package com.pribelor.business.lesson.tab.compose

import com.bytedance.android.ehi.ui.view.button.GButton

object LessonGButtonNoOp {
    operator fun invoke(button: GButton) = Unit
}
