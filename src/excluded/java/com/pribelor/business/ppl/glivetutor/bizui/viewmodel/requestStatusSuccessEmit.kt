/*
 * Emits a bare Unit event on statusSuccessFlow; the call suspends if the emit suspends.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

suspend fun requestStatusSuccessEmit(model: ElsaZoTutorViewModel){
    model.statusSuccessFlow.emit(Unit)
}
