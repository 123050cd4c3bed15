/*
 * Shared base that gives each action handler the view model and the UiEvent emitter.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import app.dispatch.UiEvent
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel

abstract class BaseHandler(
    val repo: QueryResultViewModel,
    val emit: (event: UiEvent) -> Unit,
) : ActionHandler {
}
