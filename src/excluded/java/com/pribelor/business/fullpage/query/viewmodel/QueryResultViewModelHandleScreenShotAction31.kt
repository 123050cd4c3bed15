/*
 * Appends one solution id to PageStateData and returns a copy of that state.
 */
package com.pribelor.business.fullpage.query.viewmodel

internal class QueryResultViewModelHandleScreenShotAction31(
    private val solutionId: Long,
) : Function1<QueryResultViewModel.PageStateData, QueryResultViewModel.PageStateData> {
    override fun invoke(updateVMData: QueryResultViewModel.PageStateData): QueryResultViewModel.PageStateData {
        val solutionIds = updateVMData.solutionIds
        // The id goes into the incoming state's own list. Because copy() is shallow, the returned
        // state shares that same list object.
        solutionIds.add(solutionId)
        return updateVMData.copy(solutionIds = solutionIds)
    }
}
