package com.quanotec.business.query.inputpage.datalayer

import com.google.gson.annotations.SerializedName
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.common.utility.kv.UserIdSharedPreferences
import com.ss.android.service.account.IAccountService
import app.servicelocator.ServiceLocator
import java.io.Serializable

/**
 * Storage is keyed per user; an account id that doesn't parse as a Long falls back to 0L, so all
 * such users share one bucket.
 */
object RecentSearchSP : UserIdSharedPreferences("recent_search_sp", {
    ServiceLocator.loadFirst(IAccountService::class.java, "com/ss/android/service/account/IAccountService")
        .odinId.toLongOrNull() ?: 0L
}) {
    private val recentSearchPref =
        SharedPreferenceDelegate<Set<String>>(this, "recent_search_history", LinkedHashSet<String>())
    var recentSearchHistory: Set<String> by recentSearchPref

    fun loadRecentSearches(): List<RecentSearch> {
        // Stored strings that fail to parse are skipped. The set's order is not relied on, so
        // entries are re-sorted by timestamp on every load.
        return recentSearchHistory.mapNotNull { jsonString ->
            GsonUtils.fromJsonOrNull(jsonString, RecentSearch::class.java)
        }.sortedWith(TimeStampComparator())
    }

    class RecentSearch(
        @SerializedName("time_stamp")
        val timeStamp: Long,
        @SerializedName("content")
        val content: String
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    // Newest entries first
    private class TimeStampComparator : Comparator<RecentSearch> {
        override fun compare(o1: RecentSearch, o2: RecentSearch): Int {
            return compareValues(o2.timeStamp, o1.timeStamp)
        }
    }
}
