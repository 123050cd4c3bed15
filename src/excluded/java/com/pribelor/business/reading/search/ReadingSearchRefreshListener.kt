/*
 * Pull-to-refresh listener that reloads search results with an empty query, flagged as a refresh
 * rather than a new search.
 */
package com.pribelor.business.reading.search

import refresh.layout.RefreshKernel
import refreshlistener.OnRefreshListener

class ReadingSearchRefreshListener(private val a: ReadingSearchActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshKernel) {
        a.loadSearchResult("", isSearch = false, isRefresh = true)
    }
}
