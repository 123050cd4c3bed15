/*
 * Pairs a loading flag with a nullable list of streamed items.
 */
package com.pribelor.business.fullpage.requester.single

internal data class SSEDateWithLoadingState<U>(
    val loading: Boolean,
    val dataList: List<U>?
)
