/*
 * Emits a bare Unit event on the model's pageReadyFlow; it must be called from a coroutine.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

suspend fun requestStatusReadyEmit(model: ElsaZoTutorViewModel){
    model.pageReadyFlow.emit(Unit)
}
