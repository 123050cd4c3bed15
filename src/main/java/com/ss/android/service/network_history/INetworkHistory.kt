package com.ss.android.service.network_history

import com.bytedance.rpc.RpcRequest
import network.NetworkRequest
import network.NetworkResponse
import rpc.RpcRequestSpec

interface INetworkHistory {

    /**
     * Both overloads may return null, so callers must handle a missing request.
     */
    fun addRequest(requestId: Int, arguments: Array<Any?>): RpcRequest?
    fun addRequest(clazz: Class<Any?>, requestInfo: RpcRequestSpec?): RpcRequest?
    fun addResult(request: NetworkRequest?, response: NetworkResponse?)
}
