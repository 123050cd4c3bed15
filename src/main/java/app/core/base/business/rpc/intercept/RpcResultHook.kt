package app.core.base.business.rpc.intercept

import com.bytedance.rpc.transport.ResultInterceptor
import com.bytedance.rpc.transport.TransportRequest
import com.bytedance.rpc.transport.TransportResult

/** Hands each RPC result, with its request, to the network diagnosis tool. */
class RpcResultHook(private val hook: (TransportResult, TransportRequest) -> Unit) : ResultInterceptor {
    override fun onResult(result: TransportResult, request: TransportRequest) = hook(result, request)
}
