/*
 * Signals the view model's connect flow by emitting a single Unit into it.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

internal suspend fun ElsaZoTutorViewModel.connectWebsocketSignal() {
    connectFlow.emit(Unit)
}
