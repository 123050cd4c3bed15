/*
 * Emits Unit on retryFlow, a signal that carries no data to its collectors.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

internal suspend fun ElsaZoTutorViewModel.emitRetry() {
    retryFlow.emit(Unit)
}
