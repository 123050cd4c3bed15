/*
 * Emits a payload-free Unit event on the model's initDoneFlow from a coroutine.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

suspend fun doInitFirstEmit(model: ElsaZoTutorViewModel){
    model.initDoneFlow.emit(Unit)
}
