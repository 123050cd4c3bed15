/*
 * Hands a suspended continuation to statusFlow so a collector can resume it with a ControlAction.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import com.bytedance.rpc.model.kotlin.ControlAction
import kotlinx.coroutines.CancellableContinuation

suspend fun ElsaZoTutorViewModel.emitPageReady(continuation: CancellableContinuation<ControlAction>) {
    statusFlow.emit(continuation)
}
