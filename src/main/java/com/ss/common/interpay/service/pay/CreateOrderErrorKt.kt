/*
 * Converts a failed server response or an RPC exception into a CreateOrderError with a code and
 * message.
 */
package com.ss.common.interpay.service.pay

import com.bytedance.rpc.RpcException
import com.welsato.h.comm_base.proto.PB_Base.BaseResp

fun BaseResp.fromBaseResp(orderInfo: String): CreateOrderError {
    // A response without an error object yields code -1.
    val code = this.error?.code ?: -1
    val message = (this.error?.eMessage ?: "dataError ") + orderInfo
    val logId = this.logId
    return CreateOrderError(code, message, logId)
}

fun RpcException.fromRpcException(): CreateOrderError {
    val code = this.code
    val message = this.message + " " + null
    return CreateOrderError(code, message)
}
