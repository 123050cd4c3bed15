package com.ss.common.ehiaccount.provider

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp
import com.welsato.h.service.proto.Pb_I_Service
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** The membership requests the equity state rests on. */
object EhiPlusRequestUtil {
    /** The user's equity summary; a failed call throws its RpcException. */
    suspend fun requestSummary(): GetUserEquitySummaryV3Resp = suspendCancellableCoroutine { cont ->
        Pb_I_Service.getUserEquitySummaryV3Async(
            GetUserEquitySummaryV3Req(),
            object : RpcCallback<GetUserEquitySummaryV3Resp> {
                override fun onSuccess(response: GetUserEquitySummaryV3Resp) {
                    if (cont.isActive) cont.resume(response)
                }

                override fun onError(error: RpcException) {
                    if (cont.isActive) cont.resumeWithException(error)
                }
            }
        )
    }
}
