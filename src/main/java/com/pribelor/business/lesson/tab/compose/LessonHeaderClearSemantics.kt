/*
 * Semantics block that sets no properties on its receiver.
 */
package com.pribelor.business.lesson.tab.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object LessonHeaderClearSemantics {
    operator fun invoke(scope: SemanticsPropertyReceiver) = Unit
}
