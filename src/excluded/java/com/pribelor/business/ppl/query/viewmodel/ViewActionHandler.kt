/*
 * Passes each view action straight to the view model's reduce, as a function object.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIAction

internal class ViewActionHandler(private val model: QueryResultViewModel) : (BaseMVIUIAction) -> Unit {
    override fun invoke(action: BaseMVIUIAction): Unit = model.reduce(action)
}
