/*
 * Wraps a UiEvent sink so RPC callbacks like LiveTutorStatusHandler can emit events.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import app.dispatch.UiEvent

class ActionEmitter(
    val emit: (UiEvent) -> Unit
) {
    companion object
}
