/*
 * Fires a data-free Unit event on wsErrorFlow, and its collectors decide how to react.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

internal suspend fun ElsaZoTutorViewModel.emitStatusRefresh() {
    wsErrorFlow.emit(Unit)
}
