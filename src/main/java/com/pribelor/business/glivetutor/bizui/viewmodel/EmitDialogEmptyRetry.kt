/*
 * Emits the same ImageLoadState.Empty value on dialogFlow that emitDialogEmpty emits.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

internal suspend fun ElsaZoTutorViewModel.emitDialogEmptyRetry() {
    dialogFlow.emit(ImageLoadState.Empty)
}
