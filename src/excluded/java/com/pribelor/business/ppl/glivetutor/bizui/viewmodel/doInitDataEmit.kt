/*
 * Suspends until the given downward data is emitted on the model's dataFlow.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

suspend fun doInitDataEmit(model: ElsaZoTutorViewModel,data : CommonDownwardData){
    model.dataFlow.emit(data)
}
