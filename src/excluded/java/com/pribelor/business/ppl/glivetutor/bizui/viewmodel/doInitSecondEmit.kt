/*
 * Emits a bare Unit event on the model's initReadyFlow; it must be called from a coroutine.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

suspend fun doInitSecondEmit(model: ElsaZoTutorViewModel){
    model.initReadyFlow.emit(Unit)
}
