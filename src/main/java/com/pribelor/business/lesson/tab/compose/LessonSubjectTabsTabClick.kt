/*
 * Forwards a tab click by index, but only when the tab is not already selected.
 */
package com.pribelor.business.lesson.tab.compose

class LessonSubjectTabsTabClick(
    private val selected: Boolean,
    private val onTabClick: (Int) -> Unit,
    private val index: Int,
) {
    operator fun invoke() {
        if (!selected) onTabClick(index)
    }
}
