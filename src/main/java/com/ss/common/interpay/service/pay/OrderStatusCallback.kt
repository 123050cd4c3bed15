/*
 * Adapts an RPC callback to a suspended coroutine so that a caller can await an order-status query
 * as a nullable result.
 */
package com.ss.common.interpay.service.pay

import com.bytedance.rpc.RpcException
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER.GetOrderStatusResp
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import com.bytedance.rpc.callback.RpcCallback

class OrderStatusCallback(
    private val continuation: CancellableContinuation<GetOrderStatusResp?>
) : RpcCallback<GetOrderStatusResp> {

    override fun onSuccess(data: GetOrderStatusResp) {
        // The activity check keeps a cancelled or already resumed continuation from being resumed
        // a second time, which would throw.
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }

    override fun onError(exception: RpcException) {
        if (continuation.isActive) {
            // Errors resume with null, so the awaiting caller gets no error details and sees only
            // that the query failed.
            continuation.resume(null)
        }
    }
}
