/*
 * Passes a caller's suspended continuation, which expects a ControlAction, on to
 * controlActionFlow.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import com.bytedance.rpc.model.kotlin.ControlAction
import kotlinx.coroutines.CancellableContinuation

/**
 * 发送指令给长通讯
 */
internal suspend fun ElsaZoTutorViewModel.emitControlAction(continuation: CancellableContinuation<ControlAction>) {
    // Suspends until the flow accepts the continuation, which is not resumed here.
    controlActionFlow.emit(continuation)
}
