/*
 * Handles the reply to a save-age RPC and updates AgeGateViewModel state. A response that passes
 * ResponseChecker either uses up one remaining attempt (action 1) or completes the gate. A failed
 * response or an RPC error sets dialogVisible to 3. Every path reports through
 * AgeGateTracker.trackSaveResult.
 */
package com.ss.android.business.intelligence.agegate

import com.bytedance.rpc.RpcException
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD.SaveAgeResp
import com.ss.android.business.flutter.splash.SplashSPUtil
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback
import logging.Logger

class SaveAgeCallback(private val viewModel: AgeGateViewModel, private val age: Int) :
    RpcCallback<SaveAgeResp> {
    override fun onSuccess(result: SaveAgeResp?) {
        // A null result or a null baseResp counts as failure and takes the else branch.
        if (result != null && result.baseResp != null && ResponseChecker.isSuccess(result.baseResp)) {
            Logger.d("age_gate_eh_splash", "save age success: $age - action: ${result.action} - ")
            // Action 1 is tracked as unsuccessful even though the response passed the check. Every
            // other action value is treated as accepted.
            if (result.action == 1) {
                AgeGateTracker.trackSaveResult(false, null, null, result.baseResp?.logId)
                viewModel.consumeRemainingCount()
            } else {
                AgeGateTracker.trackSaveResult(true, null, null, result.baseResp?.logId)
                viewModel.firstLaunch = true
                // Completing the gate clears ageDisCount, zeroes the remaining count and sets
                // dialogVisible to 0.
                SplashSPUtil.ageDisCount = 0
                viewModel.remainingCount.value = 0
                viewModel.dialogVisible.value = 0
            }
        } else {
            // error may be null, and the tracker then gets null for both message and code.
            val error = result?.baseResp?.error
            Logger.d("age_gate_eh_splash", "save age failed: $age - action: ${error?.code}")
            AgeGateTracker.trackSaveResult(
                false,
                error?.eMessage,
                error?.code,
                result?.baseResp?.logId
            )
            viewModel.dialogVisible.value = 3
        }
    }

    override fun onError(e: RpcException) {
        // An RpcException carries no baseResp, so no logId is tracked.
        AgeGateTracker.trackSaveResult(false, e.message, e.code, null)
        viewModel.dialogVisible.value = 3
        Logger.d("age_gate_eh_splash", "save age exp: ${e.code}")
    }

}
