package base.common.core.kit.page.state

/**
 * Paging position of one list: the next page to ask for (from 1), whether the server has more,
 * and whether a load is in flight.
 */
class PageState {
    var pageNum = 1L
    var hasMore = true
    var isLoading = false

    fun getPageSize() = PAGE_SIZE

    /**
     * A refresh keeps fetching until a page's worth of items is gathered; a load of more stops at
     * the first page that gives any.
     */
    fun isPageEnough(count: Int, fullUpdate: Boolean) = if (fullUpdate) count >= PAGE_SIZE else count > 0

    companion object {
        const val PAGE_SIZE = 20L
    }
}
