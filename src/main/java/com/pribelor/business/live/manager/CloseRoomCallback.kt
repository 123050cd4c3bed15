/*
 * Receives the result of the close-room request sent by ProcessStateManager.closeRoom. It runs the
 * caller's callbacks only while the shared live state is still LIVING or JOINING, so a session
 * already ended elsewhere is not acted on twice.
 */
package com.pribelor.business.live.manager

import com.bytedance.rpc.RpcException
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO
import com.ss.android.service.live.LiveProcessState
import com.bytedance.rpc.callback.RpcCallback

internal class CloseRoomCallback(private val successCallback: (() -> Unit)?, private val failureCallback: (() -> Unit)?) :
    RpcCallback<PB_TUTORPRO.CloseTutorProRoomResp> {

    override fun onFailure(e: RpcException) {
        // A failure that arrives outside those two states is dropped without calling any callback.
        if (ProcessStateManager.liveState.value == LiveProcessState.LIVING || ProcessStateManager.liveState.value == LiveProcessState.JOINING) {
            failureCallback?.invoke()
        }
    }

    override fun onSuccess(resp: PB_TUTORPRO.CloseTutorProRoomResp?) {
        resp as PB_TUTORPRO.CloseTutorProRoomResp?
        if (ProcessStateManager.liveState.value == LiveProcessState.LIVING || ProcessStateManager.liveState.value == LiveProcessState.JOINING) {
            ProcessStateManager.reportClassEnd("student")
            ProcessStateManager.stopSession()
            successCallback?.invoke()
        }
    }
}
