/*
 * Handles each reply to the classroom status poll. On success it copies the reply into
 * ProcessStateManager's shared fields and live data. In both outcomes it clears the requesting
 * flag and asks for the next poll, which keeps the loop going until inLooping is turned off.
 */
package com.pribelor.business.live.manager

import com.bytedance.rpc.RpcException
import com.pribelor.business.live.utils.TutorProLogWrapper
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO
import network.isSuccess
import com.ss.android.common.utility.extension.safeSetValue
import com.bytedance.rpc.callback.RpcCallback

internal class GetStatusCallback : RpcCallback<PB_TUTORPRO.GetTutorProClassroomResp> {
    override fun onFailure(e: RpcException) {
        TutorProLogWrapper.log("ProcessStateManager", "get status onFailure, code: ${e.code}, msg:${e.message}")
        // requesting must be cleared before scheduling, or the next requestStatus call would
        // return at once and the loop would stall.
        ProcessStateManager.requesting = false
        if (!ProcessStateManager.inLooping) {
            return
        }
        ProcessStateManager.scheduleNextRequest()
    }

    override fun onSuccess(respObj: PB_TUTORPRO.GetTutorProClassroomResp?) {
        val resp = respObj as PB_TUTORPRO.GetTutorProClassroomResp?
        if (!ProcessStateManager.inLooping) {
            TutorProLogWrapper.log("ProcessStateManager", "get tutor pro classroom succeed, but not inLooping. return!")
            ProcessStateManager.requesting = false
            return
        }
        TutorProLogWrapper.log("ProcessStateManager", "ClassroomData:solutionId=${resp?.solutionID},status=${resp?.status},lastChargeTime=${resp?.classroom?.lastChargeTime},endType=${resp?.classroom?.endType},logId=${resp?.baseResp?.logId}")
        // The reply is ignored while the short intercept window is active or when its base
        // response is not a success; the poll still continues below.
        if (!ProcessStateManager.intercepting && resp != null && resp.baseResp?.isSuccess() == true) {
            ProcessStateManager.estimatedMatchTime = resp.estimateMatchTime
            ProcessStateManager.classroomInfo = resp.classroom
            ProcessStateManager.matchResult = resp.result
            ProcessStateManager.liveState.safeSetValue(ProcessStateManager.toLiveState(resp.status))
            resp.classroom?.let {
                ProcessStateManager.lastChargeTime.safeSetValue(it.lastChargeTime)
            }
        }
        ProcessStateManager.requesting = false
        ProcessStateManager.scheduleNextRequest()
    }

}
