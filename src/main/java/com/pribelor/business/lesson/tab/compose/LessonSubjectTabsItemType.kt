package com.pribelor.business.lesson.tab.compose

class LessonSubjectTabsItemType(private val items: List<Any?>) {
    // Items have no content type; the item is still looked up by index.
    operator fun invoke(i: Int): Any? {
        // Kept so an out-of-range index throws here too.
        items[i]
        return null
    }
}
