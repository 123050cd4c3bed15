/*
 * Suspending extension that emits Unit on connectFlow as a payload-free signal to its collectors.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

internal suspend fun ElsaZoTutorViewModel.emitConnect() {
    connectFlow.emit(Unit)
}
