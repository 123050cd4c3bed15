/*
 * Builds the common tracker parameters from the view model on each call, returning the mutable map
 * CardTypeResolver produces.
 */
package com.pribelor.business.fullpage.query.viewmodel

class CommonTrackerEventParamsProvider(private val viewModel: QueryResultViewModel) : () -> MutableMap<String, Any?> {
    override fun invoke(): MutableMap<String, Any?> {
        return CardTypeResolver.CommonTrackerParams.getCommonTrackerEventParams(viewModel)
    }
}
