/*
 * Common base for action handlers, holding the shared repository contract and the UI-event
 * emitter.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelContract
import app.dispatch.UiEvent

abstract class BaseHandler(
    val repository: QueryViewModelContract,
    val emit: (UiEvent) -> Unit
) : ActionHandler
