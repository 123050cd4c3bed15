/*
 * Function object that, when invoked, has the fragment's view model refresh one solution for a
 * model type, passing true.
 */
package com.pribelor.business.ppl.question.answer

internal class ErrorRefreshInvoker(
        private val fragment: CommonAnswerFragment, private val modelType: String, private val solutionId: String
    ) : () -> Unit {
        override fun invoke() {
            fragment.solvingViewModel.refreshSolution(modelType, solutionId, true)
        }
    }
