/*
 * Holds one segment's list state: load status, items, paging cursor, refresh and load-more flags,
 * and the last error. By default the state is an empty list that is loading, with no cursor and no
 * further pages.
 */
package com.pribelor.business.lesson.tab.model

import com.ss.commonbusiness.context.load.CommonLoadState

public data class LessonSegmentUiState(
    val loadStatus: CommonLoadState = CommonLoadState.Loading,
    val items: List<LessonItem> = emptyList(),
    val cursor: String? = null,
    val hasMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val lastErrorMessage: String? = null,
)
