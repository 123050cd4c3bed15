package com.ss.android.service.network_history

import app.net.history.RpcRequestInfo
import app.net.history.record.RequestRecord
import app.net.history.record.ResponseRecord
import com.bytedance.rpc.RpcCaller

interface INetworkHistory {

    /**
     * Both overloads may return null, so callers must handle a missing RpcCaller.
     */
    fun addRequest(requestId: Int, arguments: Array<Any?>): RpcCaller<*>?
    fun addRequest(clazz: Class<Any?>, requestInfo: RpcRequestInfo?): RpcCaller<*>?
    fun addResult(request: RequestRecord?, response: ResponseRecord?)
}
