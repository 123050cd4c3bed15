/*
 * Keys each index using the caller's key function and that item.
 */
package com.pribelor.business.lesson.tab.compose

class LessonSubjectTabsItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) {
    operator fun invoke(i: Int): Any = key(i, items[i])
}
