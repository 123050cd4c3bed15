/*
 * Hands each view action straight to the view model's reduce, adding no logic of its own.
 */
package com.pribelor.business.fullpage.query.viewmodel

import app.dispatch.ViewAction

class CopilotViewRepoActionHandler(private val viewModel: QueryResultViewModel) : (ViewAction) -> Unit {
    override fun invoke(action: ViewAction) {
        viewModel.reduce(action)
    }
}
