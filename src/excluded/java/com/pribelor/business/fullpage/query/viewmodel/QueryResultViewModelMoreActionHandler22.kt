/*
 * Supplier that reads the view model's counter count on every call, rather than a value captured
 * at construction.
 */
package com.pribelor.business.fullpage.query.viewmodel

internal class QueryResultViewModelMoreActionHandler22(
    private val viewModel: QueryResultViewModel,
) : Function0<Int> {
    override fun invoke(): Int {
        return viewModel.counter.count
    }
}
