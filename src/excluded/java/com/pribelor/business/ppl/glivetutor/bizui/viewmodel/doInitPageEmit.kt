/*
 * Emits a bare Unit event on the model's pageFlow; it must be called from a coroutine.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

suspend fun doInitPageEmit(model: ElsaZoTutorViewModel){
    model.pageFlow.emit(Unit)
}
