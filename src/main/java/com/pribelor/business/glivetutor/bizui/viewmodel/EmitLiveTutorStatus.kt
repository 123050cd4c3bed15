/*
 * Emits Unit on liveTutorStatusFlow, a signal that carries no data to its collectors.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

internal suspend fun ElsaZoTutorViewModel.emitLiveTutorStatus() {
    liveTutorStatusFlow.emit(Unit)
}
