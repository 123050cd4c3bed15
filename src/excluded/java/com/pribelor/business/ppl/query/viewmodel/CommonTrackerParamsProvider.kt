/*
 * Returns getStateMap for the view model, queried afresh on each call, as a zero-argument
 * function.
 */
package com.pribelor.business.ppl.query.viewmodel

internal class CommonTrackerParamsProvider(
    private val model: QueryResultViewModel,
) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(model)
}
