/*
 * Signals that the page has loaded with a bare Unit event that carries no data.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

internal suspend fun ElsaZoTutorViewModel.emitPageLoaded() {
    pageFlow.emit(Unit)
}
