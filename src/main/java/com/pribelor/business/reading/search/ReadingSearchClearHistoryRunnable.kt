/*
 * Clears the search history for the current country code, saves the whole history map back to
 * ReadingSp, and trims the on-screen list up to the first title item that does not belong to
 * history.
 */
package com.pribelor.business.reading.search

import com.pribelor.business.reading.ReadingSp
import com.pribelor.business.reading.itemview.ReadingSearchTitleItem
import com.ss.android.common.utility.GsonUtils
import app.debug3.DebugSettings

class ReadingSearchClearHistoryRunnable(private val a: ReadingSearchActivity) : Runnable {
    override fun run() {
        // The key is kept with a null value rather than removed, so the map is serialized with
        // that key still present.
        a.historyManager.searchHistoryQueue[DebugSettings.countryCode] = null
        val res =
            GsonUtils.toJsonString(a.historyManager.searchHistoryQueue)
        ReadingSp.searchHistoryList = res
        a.items.forEachIndexed { index, feedItem ->
            if (feedItem is ReadingSearchTitleItem && !feedItem.isHistory && index >= 0 && index < a.items.size) {
                // Padding is turned off on the title, which then becomes the first item.
                feedItem.highPadding = false
                // Drops the history entries in front of this title
                a.items = a.items.drop(index).toMutableList()
                // The adapter receives the trimmed list straight away.
                a.feedAdapter.value.updatePartially(a.items)
            }
        }
    }
}
