/*
 * Forwards the given CommonDownwardData to collectors of resultFlow without changing it.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

internal suspend fun ElsaZoTutorViewModel.emitResult(data: CommonDownwardData) {
    resultFlow.emit(data)
}
