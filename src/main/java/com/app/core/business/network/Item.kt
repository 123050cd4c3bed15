package com.app.core.business.network

import com.bytedance.rpc.RpcRequest
import com.bytedance.rpc.transport.TransportRequest
import com.bytedance.rpc.transport.TransportResult

/**
 * One entry of the debug network history: the request, the RPC request built for it, and, once it
 * has answered, the result and its log id. A part not yet known stays uninitialized.
 */
class Item {
    lateinit var request: TransportRequest
    lateinit var rawRequest: RpcRequest
    lateinit var response: TransportResult
    lateinit var logId: String

    /** One line for each part known: the method and URL, the status, the log id. */
    override fun toString(): String {
        val lines = mutableListOf(if (this::request.isInitialized) "${request.method} ${request.url}" else "?")
        if (this::response.isInitialized) lines.add("status ${response.statusCode}")
        if (this::logId.isInitialized) lines.add("log id $logId")
        return lines.joinToString("\n")
    }
}
