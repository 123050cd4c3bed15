/*
 * Carries the inputs for one page solve call; every field has a default, and requestId is built
 * from the current time in milliseconds.
 */
package com.pribelor.business.fullpage.pagesolve.data

data class PageSolveRequest(
    val pageId: String? = null,
    val imageUri: String? = null,
    val pageImageUrl: String? = null,
    val queryActionType: Int? = null,
    val requestId: String = "mock_page_solve_${System.currentTimeMillis()}",
    val isFromHistory: Boolean = false,
    val extraParams: Map<String, String> = emptyMap()
)
