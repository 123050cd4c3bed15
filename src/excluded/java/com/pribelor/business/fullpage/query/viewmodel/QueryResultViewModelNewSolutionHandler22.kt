/*
 * Predicate that delegates to the view model's shouldUseInitialAnswerForCurrentModel for the given
 * answer wrapper and returns that result unchanged.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.uilayer.contract.AnswerWrapper

internal class QueryResultViewModelNewSolutionHandler22(
    private val viewModel: QueryResultViewModel,
) : Function1<AnswerWrapper, Boolean> {
    override fun invoke(p: AnswerWrapper): Boolean {
        return viewModel.shouldUseInitialAnswerForCurrentModel(p)
    }
}
