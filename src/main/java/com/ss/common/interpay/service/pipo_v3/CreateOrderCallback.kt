/*
 * Turns the RPC reply to a create-order request into the result of a suspended coroutine. On
 * success it builds an OrderInfo through PipoOrderMapper and resumes the continuation with it. On
 * failure it resumes the continuation with a CreateOrderError. Both callbacks return at once if
 * the continuation is no longer active, so a cancelled coroutine is never resumed.
 */
package com.ss.common.interpay.service.pipo_v3

import com.bytedance.rpc.RpcException
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER
import com.ss.common.interpay.service.pay.CreateOrderError
import com.ss.common.interpay.service.pay.fromBaseResp
import com.ss.common.interpay.service.pay.fromRpcException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.constants.OrderInfo
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.common.utility.GsonUtils

/**
 * 创建订单回调
 *
 * 处理 RPC 回调并转换为业务结果。
 *
 * @property continuation 协程延续，用于恢复挂起的协程
 * @property currency 币种
 */
class CreateOrderCallback(
    private val continuation: CancellableContinuation<OrderInfo>,
    private val requestTime: Long,
    private val currency: String,
    private val payload: Any?,
    private val originPriceAmountMicros: Long = 0L,
) : RpcCallback<PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp> {
    
    override fun onSuccess(rsp: PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp?) {
        // Skips all work once the coroutine has been cancelled or already resumed.
        if (!continuation.isActive) return
        
        val pipoContext = rsp?.pipoContext
        // A null response or missing baseResp counts as failure; only ResponseChecker decides
        // success when baseResp is present.
        val isSuccess = rsp?.baseResp?.let { ResponseChecker.isSuccess(it) } ?: false
        
        // Success also needs a pipoContext, so a successful baseResp without one takes the error
        // branch; the rsp null check lets rsp be used as non-null below.
        if (isSuccess && pipoContext != null && rsp != null) {
            // The pipoContext JSON string is parsed into a string map, and the original price in
            // micros is carried through unchanged.
            val orderInfo = PipoOrderMapper.fromResponse(
                rsp = rsp,
                requestTime = requestTime,
                currency = currency,
                pipoContext = GsonUtils.fromJsonToStringMap(pipoContext),
                priceMicros = originPriceAmountMicros
            )
            continuation.resume(orderInfo)
        } else {
            // With a baseResp the error is built from it plus the payload's string form; if there
            // is no baseResp, including a null response, a default CreateOrderError is used.
            val error = if (rsp?.baseResp != null) {
                rsp.baseResp.fromBaseResp(payload.toString())
            } else {
                CreateOrderError()
            }
            continuation.resumeWithException(error)
        }
    }
    
    override fun onFailure(rpcException: RpcException) {
        if (!continuation.isActive) return
        // Transport-level failures are turned into the same error type through fromRpcException.
        continuation.resumeWithException(rpcException.fromRpcException())
    }
}
