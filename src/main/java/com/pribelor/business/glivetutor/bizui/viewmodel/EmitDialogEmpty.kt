/*
 * Suspending extension that pushes ImageLoadState.Empty onto dialogFlow for its collectors.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

internal suspend fun ElsaZoTutorViewModel.emitDialogEmpty() {
    dialogFlow.emit(ImageLoadState.Empty)
}
