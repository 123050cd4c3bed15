/*
 * Keeps invitation-code state in a process-wide object and sends codes to the server through a
 * blocking invitation RPC moved onto the IO dispatcher.
 */
package com.ss.android.business.intelligence

import com.bytedance.rpc.RpcException
import com.welsato.h.invitation.proto.PB_Invitation
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.commonbusiness.context.track.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ActivationManager {
    var invitationCode: String = ""
    /** The code the start page's field holds, once complete. */
    var code: String = ""
    var appsFlyerEnabled = false
    var isMainCreated = false

    /**
     * Returns the error code from the reply's base response. It returns null if the reply or any
     * link in that chain is null, or if an RpcException is thrown; other exceptions reach the
     * caller.
     */
    suspend fun bindActivationResult(code: String, skip: Boolean): Int? {
        val bindReq = PB_Invitation.BindInvitationCodeReq()
        bindReq.invitationCode = code
        bindReq.skip = skip
        bindReq.entrance = 1
        return withContext(Dispatchers.IO) {
            try {
                return@withContext Pb_I_Service.bindInvitationCodeSync(bindReq)?.baseResp?.error?.code
            } catch (ee: RpcException) {
                return@withContext null
            }
        }
    }

    fun handleAppsFlyerCode(code: String) {
        ActivationManager.invitationCode = code
        EventTracker.logEvent("af_sdk", null, arrayOf(Pair("invite_code", code)), false)
        // The bind runs only when appsFlyerEnabled is set. It reads the field rather than the
        // parameter, is skipped for an empty code, and its result is ignored.
        if (appsFlyerEnabled) MainScope().launch {
            if (invitationCode.isNotEmpty()) {
                bindActivationResult(invitationCode, false)
            }
        }
    }
}
