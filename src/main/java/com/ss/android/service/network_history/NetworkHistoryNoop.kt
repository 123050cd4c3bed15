/*
 * Implements the network history service with calls that do nothing: addResult drops its arguments
 * and both addRequest overloads return null, so no request is ever recorded.
 */
package com.ss.android.service.network_history

import androidx.annotation.Keep
import com.bytedance.rpc.RpcRequest
import rpc.RpcRequestSpec
import networkhistory.INetworkHistoryService
import network.NetworkRequest
import network.NetworkResponse

@Keep
class NetworkHistoryNoop : INetworkHistoryService {
    override fun addResult(response: NetworkResponse, request: NetworkRequest) {
    }

    fun addRequest(requestId: Int, arguments: Array<Any>): RpcRequest? = null

    override fun <T : Any> addRequest(clz: Class<T>, request: RpcRequestSpec): RpcRequest? = null
}
