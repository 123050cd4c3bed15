package com.ss.android.business.main

/**
 * Picks the first tab to show: the routed tag, then the saved tag, then the saved index, then the
 * tutor default tag; the first tab when none of them is among the tabs.
 */
internal object InitialTabIndexResolver {
    fun resolve(
        tabTags: List<String>,
        selectTabId: String?,
        savedTag: String?,
        savedIndex: Int?,
        defaultTag: String?,
    ): Int {
        selectTabId?.let { tabTags.indexOf(it) }?.takeIf { it >= 0 }?.let { return it }
        savedTag?.let { tabTags.indexOf(it) }?.takeIf { it >= 0 }?.let { return it }
        savedIndex?.takeIf { it in tabTags.indices }?.let { return it }
        defaultTag?.let { tabTags.indexOf(it) }?.takeIf { it >= 0 }?.let { return it }
        return 0
    }
}
