package com.quanotec.business.query.inputpage.datalayer

import com.quanotec.business.query.inputpage.datalayer.RecentSearchSP.RecentSearch
import com.ss.android.common.utility.GsonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RecentSearchStore {
    val recentSearchesState =
        MutableStateFlow(RecentSearchSP.loadRecentSearches())

    val recentSearchesFlow = recentSearchesState.asStateFlow()

    fun addRecentSearch(recentSearch: String) {
        val recentSearches = RecentSearchSP.loadRecentSearches().toMutableList()

        val existingEntry: RecentSearch? =
            recentSearches.find { it.content.equals(recentSearch) }
        if (existingEntry != null) {
            recentSearches.remove(existingEntry)
        }

        val newEntry = RecentSearch(System.currentTimeMillis(), recentSearch)

        recentSearches.add(0, newEntry)

        // Keeps at most 20 entries. Index 0 is the newest, so the oldest are trimmed from the end.
        while (recentSearches.size > 20) {
            recentSearches.removeAt(recentSearches.size - 1)
        }

        val recentSearchesJson = recentSearches.map { GsonUtils.toJsonString(it) }.toSet()
        RecentSearchSP.recentSearchHistory = recentSearchesJson
        // Re-read so observers see the stored list, sorted by timestamp.
        recentSearchesState.value = RecentSearchSP.loadRecentSearches()
    }
}
