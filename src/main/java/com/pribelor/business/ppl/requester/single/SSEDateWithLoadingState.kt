/*
 * Pairs an SSE data list, which may be null, with a loading flag.
 */
package com.pribelor.business.ppl.requester.single

data class SSEDateWithLoadingState<T>(
    val isLoading: Boolean,
    val dataList: List<T>?
)
