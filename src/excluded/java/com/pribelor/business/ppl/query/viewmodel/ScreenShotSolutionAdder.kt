package com.pribelor.business.ppl.query.viewmodel

/**
 * Reducer that appends solutionId to the screenshot solution ids; duplicates are appended again,
 * not filtered.
 */
class ScreenShotSolutionAdder(private val solutionId: Long) :
    Function1<QueryResultViewModel.ViewStateData, QueryResultViewModel.ViewStateData> {
    override fun invoke(updateVMData: QueryResultViewModel.ViewStateData): QueryResultViewModel.ViewStateData {
        // The existing list is extended in place and handed to the copy.
        return updateVMData.copy(
            screenShotSolutionIds = updateVMData.screenShotSolutionIds.also {
                it.add(solutionId)
            }
        )
    }

}
