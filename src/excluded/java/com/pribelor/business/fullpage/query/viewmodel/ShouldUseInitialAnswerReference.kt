/*
 * Exposes the view model's shouldUseInitialAnswerForCurrentModel check as a plain (AnswerWrapper)
 * -> Boolean function that forwards each answer unchanged.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.uilayer.contract.AnswerWrapper

internal class ShouldUseInitialAnswerReference(
    private val viewModel: QueryResultViewModel,
) : (AnswerWrapper) -> Boolean {
    override fun invoke(raw: AnswerWrapper): Boolean {
        return viewModel.shouldUseInitialAnswerForCurrentModel(raw)
    }
}
